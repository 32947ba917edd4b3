// Stand-in for the book reader library's file finder: the .txt files under external storage.
package com.stark.novelreader.book.utils.media;

import android.app.Activity;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class MediaStoreHelper {

    /** Walks external storage off the main thread; calls back on it (an empty list when none). */
    public static void getAllBookFile(Activity activity, MediaResultCallback callback) {
        RxUtil.create(new RxUtil.Callback<List<File>>() {
            @Override
            public void doBackground(ObservableEmitter<List<File>> emitter) {
                emitter.onNext(FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(),
                        file -> file.isFile() && file.getName().endsWith(".txt"), true));
            }

            @Override
            public void accept(List<File> list) {
                callback.onResultCallback(list);
            }
        });
    }

    public interface MediaResultCallback {
        void onResultCallback(List<File> list);
    }
}
