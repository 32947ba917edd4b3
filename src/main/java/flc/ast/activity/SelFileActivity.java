/*
 * Lets the user pick a book file from device storage and returns it to the calling activity.
 * initData asks for all-files storage access. When access is granted,
 * MediaStoreHelper.getAllBookFile supplies a File list that fills a vertical list; a denial or an
 * empty result shows the placeholder instead. A tap puts the chosen File in the "FilePath" extra
 * and finishes with RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.novelreader.book.utils.media.MediaStoreHelper;

import el.xmds.lj.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelFileAdapter;
import flc.ast.databinding.ActivitySelFileBinding;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

public class SelFileActivity extends BaseAc<ActivitySelFileBinding> {

    private SelFileAdapter fileAdapter;

    private void getData() {
        MediaStoreHelper.getAllBookFile(this, new MediaStoreHelper.MediaResultCallback() {
            @Override
            public void onResultCallback(List<File> dataList) {
                if (dataList != null && dataList.size() > 0) {
                    fileAdapter.setList(dataList);
                    mDataBinding.rvFileList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataView.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvFileList.setVisibility(View.GONE);
                    mDataBinding.noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // The get_storage_permission2 text is shown as the reason for the request, and files are
        // queried only from onGranted.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_storage_permission2))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean hasPermanentlyDenied) {
                        ToastUtils.showShort(R.string.no_permission);
                        mDataBinding.rvFileList.setVisibility(View.GONE);
                        mDataBinding.noDataView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvFileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new SelFileAdapter();
        mDataBinding.rvFileList.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent();
        // File is Serializable, so it is stored as a Serializable extra under "FilePath", and the
        // caller must read it back that way.
        intent.putExtra("FilePath", fileAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

}
