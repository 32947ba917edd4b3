/*
 * Lists File objects in item_sel_file rows through one item provider of view type 1, added after a
 * StkSingleSpanProvider built with 65. Each row shows the file's name, its length as a readable
 * size from ConvertUtils.byte2FitMemorySize, and its folder from FileUtils.getDirName. The length
 * is read from disk on every bind, so it reflects the file at that moment.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import el.xmds.lj.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelFileAdapter extends StkProviderMultiAdapter<File> {
    public SelFileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new SelFileItemProvider());
    }

    public class SelFileItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            File file = (File) o;
            // getName gives only the last path element, so files with equal names in different
            // folders look alike except for the location line.
            baseViewHolder.setText(R.id.tvSelFileItemName, file.getName());
            // For a file that does not exist, length() gives 0, which byte2FitMemorySize shows.
            baseViewHolder.setText(R.id.tvSelFileItemSize, ConvertUtils.byte2FitMemorySize(file.length()));
            // getDirName is passed the File itself, not its name or path string.
            baseViewHolder.setText(R.id.tvSelFileItemLocation, FileUtils.getDirName(file));
        }
    }
}
