/*
 * Shows a horizontally scrolling list of books fetched from a remote resource API, lets the user
 * filter it by name, collect or uncollect a book, and read it. The fetched page lives in listAll,
 * and the filtered subset listShow is what the adapter displays. The collection is a JSON list of
 * MyBookBean kept in shared preferences under BOOK_DATA, and isColl rebuilds every item's selected
 * flag from it by name. Book text is saved as a .txt file named after the book in a private myBook
 * folder. Reading opens that file in the novel reader, downloading it first when it is absent, and
 * an ACTION_BOOK broadcast makes the screen re-apply the saved collection.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.novelreader.NovelReaderStarter;

import el.xmds.lj.R;

import flc.ast.adapter.BookAdapter2;
import flc.ast.bean.MyBookBean;
import flc.ast.databinding.FragmentBookBinding;
import flc.ast.utils.CenterLayoutManager;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

public class BookFragment extends BaseNoModelFragment<FragmentBookBinding> {

    private BookAdapter2 bookAdapter;
    /**
     * Folder for downloaded books. Each book is path/<name>.txt, the same name built by bookFile,
     * the collect branch and the read branch.
     */
    private String path = PathUtils.getInternalAppFilesPath() + "/myBook";
    /**
     * listAll keeps the full fetched page. listShow is rebuilt from it by each search and is the
     * list handed to the adapter.
     */
    private List<StkResBean> listAll = new ArrayList<>();
    private List<StkResBean> listShow = new ArrayList<>();
    private CenterLayoutManager centerLayoutManager;

    /**
     * Registered in initData and unregistered in onDestroyView. Each ACTION_BOOK broadcast
     * re-applies the stored collection to the visible items.
     */
    private BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isColl();
        }
    };

    /**
     * Appends one entry to the BOOK_DATA JSON list, starting a new list when nothing, or an empty
     * list, is stored. Names are not checked for duplicates, so collecting the same name twice
     * stores two entries. The file size is read from bookPath at the moment of the call.
     */
    private void addCollBook(String bookName,String bookPath,String bookImg) {
        List<MyBookBean> bookList = new ArrayList<>();
        bookList.add(new MyBookBean(bookName,getString(R.string.home_subtitle2), bookImg,bookName, FileUtils.getSize(bookPath),FileUtils.getFileByPath(bookPath)));
        // 获取已保存的书籍收藏列表
        String oldBookData = SPUtil.getString(mContext, "BOOK_DATA", "");
        if (!TextUtils.isEmpty(oldBookData)) {
            List<MyBookBean> oldBookList = GsonUtils.fromJson(oldBookData, new TypeToken<List<MyBookBean>>() {
            }.getType());
            if (oldBookList != null && oldBookList.size() > 0) {
                oldBookList.addAll(bookList);
                String updatedBookData = GsonUtils.toJson(oldBookList);
                SPUtil.putString(mContext, "BOOK_DATA", updatedBookData);
            } else {
                String updatedBookData = GsonUtils.toJson(bookList);
                SPUtil.putString(mContext, "BOOK_DATA", updatedBookData);
            }
        } else {
            String newBookData = GsonUtils.toJson(bookList);
            SPUtil.putString(mContext, "BOOK_DATA", newBookData);
        }
    }

    private void cancelCollBook(String bookName) {
        // 获取已保存的书籍收藏列表
        String oldBookData = SPUtil.getString(mContext, "BOOK_DATA", "");
        if (TextUtils.isEmpty(oldBookData)) {
            return;
        }
        List<MyBookBean> oldBookList = GsonUtils.fromJson(oldBookData, new TypeToken<List<MyBookBean>>() {
        }.getType());
        if (oldBookList != null && oldBookList.size() > 0) {
            // 遍历查找指定书籍名称的项，并删除
            for (int i = 0; i < oldBookList.size(); i++) {
                // Deletes every entry with a matching name. i steps back after each removal so the
                // element shifted into slot i is also checked; for example, removing A from [A, B,
                // A] leaves [B].
                if (oldBookList.get(i).getName().equals(bookName))
                    oldBookList.remove(i--);
            }
            // The trimmed list is written back even when it ends up empty.
            String updatedBookData = GsonUtils.toJson(oldBookList);
            SPUtil.putString(mContext, "BOOK_DATA", updatedBookData);
        }
    }

    /**
     * Shows a progress dialog and saves the text at urlStr into the book file in the background,
     * then dismisses the dialog and toasts the result. When isSingle is true and the save
     * succeeded, the book also opens in the reader. The collect path passes false, so it only
     * downloads.
     */
    private void downloadFile(String urlStr,String fileName,boolean isSingle) {
        showDialog(getString(R.string.download_book_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean b) {
                BookFragment.this.dismissDialog();
                ToastUtils.showShort(BookFragment.this.getString(b ? R.string.download_suc : R.string.download_def));
                if (b && isSingle) {
                    NovelReaderStarter.start(mContext, FileUtils.getFileByPath(path + "/"+fileName+".txt"));
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                try {
                    // The file is resolved before any request is made. A name that leads out of
                    // the book folder therefore fails with IOException and reports false without
                    // touching the network.
                    File bookFile = bookFile(fileName);
                    URL url = new URL(urlStr);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                         FileWriter writer = new FileWriter(bookFile)) {
                        String line;
                        // Copies the text line by line, so every line, the last one included, ends
                        // with a single \n whatever separator the source used. The reader decodes
                        // with the platform default charset.
                        while ((line = reader.readLine()) != null) {
                            writer.write(line + "\n");
                        }
                    }
                    emitter.onNext(true);
                } catch (IOException e) {
                    // Any IOException emits false, including an error HTTP status thrown by
                    // getInputStream, so accept still runs and dismisses the dialog.
                    emitter.onNext(false);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds path/<fileName>.txt from canonical paths and requires the result to lie inside the
     * book folder. For example, "../x" resolves to x.txt in the parent folder, which does not
     * start with the myBook path plus a separator, so IOException is thrown.
     */
    private File bookFile(String fileName) throws IOException {
        File base = new File(path).getCanonicalFile();
        File file = new File(base, fileName + ".txt").getCanonicalFile();
        if (!file.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid book name: " + fileName);
        }
        return file;
    }

    /**
     * Clears both lists, then requests page 0 with 20 items for a fixed tag. The callback uses
     * bookAdapter, so initView must have created it by the time results arrive.
     */
    private void getData() {
        listAll.clear();
        listShow.clear();
        int page = 0; // 页码
        int size = 20; // 每页大小
        Map<String, Object> paramMap = StkResApi.createParamMap(page, size);
        String tagId = "G7xQ9CL4iLU";
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/" + tagId, paramMap, new stark.common.base.ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                // On a failed request or an empty page the lists stay empty and the views are not
                // touched.
                if (!success || list == null || list.size() == 0) {
                    return;
                }
                listAll.addAll(list);
                listShow.addAll(list);
                bookAdapter.setList(listShow);
                mDataBinding.rvBookList.setVisibility(View.VISIBLE);
                mDataBinding.tvBookNoData.setVisibility(View.GONE);
                // Selection flags come from the saved collection, not from the server, so they are
                // applied again after every load.
                isColl();
            }
        });
    }

    /**
     * Clears every item's selected flag and refreshes, then marks the items whose name equals any
     * saved entry's name and refreshes again. The first refresh matters when nothing is saved: the
     * method returns early, and the cleared flags must still be drawn.
     */
    private void isColl() {
        for (StkResBean bean : bookAdapter.getValidData()) {
            bean.setSelected(false);
        }
        bookAdapter.notifyDataSetChanged();
        String oldBookData = SPUtil.getString(mContext, "BOOK_DATA", "");
        if (TextUtils.isEmpty(oldBookData)) {
            return;
        }
        List<MyBookBean> oldBookList = GsonUtils.fromJson(oldBookData, new TypeToken<List<MyBookBean>>() {
        }.getType());
        if (oldBookList != null && oldBookList.size() > 0) {
            for (MyBookBean myBook : oldBookList) {
                for (StkResBean bean : bookAdapter.getValidData()) {
                    if (myBook.getName().equals(bean.getName())) {
                        bean.setSelected(true);
                    }
                }
            }
            bookAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the book folder in the background and logs whether mkdirs succeeded. An existing
     * folder or an exception logs false.
     */
    private void newBookFile() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean b) {
                Log.i(TAG, "createFile: " + b);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                File file = new File(path);
                try {
                    if (!file.exists()) {
                        emitter.onNext(file.mkdirs());
                    } else {
                        emitter.onNext(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }
        });
    }

    /**
     * Case-sensitive substring filter over listAll. With no match, the adapter is left as it was,
     * the list is hidden and the no-data text is shown.
     */
    private void searchBook(String search_book_name) {
        listShow.clear();
        for (StkResBean stkResBean : listAll) {
            if (stkResBean.getName().contains(search_book_name)) {
                listShow.add(stkResBean);
            }
        }
        if (listShow.size() > 0) {
            bookAdapter.setList(listShow);
            mDataBinding.rvBookList.setVisibility(View.VISIBLE);
            mDataBinding.tvBookNoData.setVisibility(View.GONE);
            isColl();
        } else {
            mDataBinding.rvBookList.setVisibility(View.GONE);
            mDataBinding.tvBookNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Registers the receiver, creates the book folder if it is missing, then loads the list.
        registerBroadcastReceiver();
        //新建缓存文件夹
        if (!FileUtils.isFileExists(path)) {
            newBookFile();
        }
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);

        mDataBinding.tvBookSearchStart.setOnClickListener(this);

        // Kept in a field so that tapping an item can call smoothScrollToPosition on it.
        centerLayoutManager = new CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mDataBinding.rvBookList.setLayoutManager(centerLayoutManager);
        bookAdapter = new BookAdapter2();
        mDataBinding.rvBookList.setAdapter(bookAdapter);
        // The same fragment receives both whole-item clicks and child clicks, and
        // onItemClickCallback tells them apart by view id.
        bookAdapter.addChildClickViewIds(R.id.ivBook2ItemColl, R.id.ivBook2ItemRead,R.id.rlBook2ItemView);
        bookAdapter.setOnItemClickListener(this);
        bookAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvBookSearchStart) {
            String search_book_name = mDataBinding.etBookSearch.getText().toString();
            // An empty query fetches from the API again instead of filtering, which also resets
            // listAll.
            if (TextUtils.isEmpty(search_book_name)) {
                getData();
            } else {
                searchBook(search_book_name);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicks arrive here keyed by view id. The row's root view scrolls the list to the tapped
        // position.
        switch (view.getId()) {
            case R.id.rlBook2ItemView:
                centerLayoutManager.smoothScrollToPosition(mDataBinding.rvBookList, new RecyclerView.State(), position);
                break;
            case R.id.ivBook2ItemColl:
                // Toggles the saved collection. The item's flag flips at once and the BOOK_DATA
                // list is updated. Collecting also starts a download when the book file is absent,
                // with false so the reader stays closed.
                if (bookAdapter.getItem(position).isSelected()) {
                    showDialog(getString(R.string.cancel_coll_ing));
                    //取消收藏
                    bookAdapter.getItem(position).setSelected(false);
                    cancelCollBook(bookAdapter.getItem(position).getName());
                } else {
                    showDialog(getString(R.string.coll_ing));
                    //收藏
                    bookAdapter.getItem(position).setSelected(true);
                    String bookPath = path + "/" + bookAdapter.getItem(position).getName() + ".txt";
                    if (!FileUtils.isFileExists(bookPath)) {
                        downloadFile(bookAdapter.getItem(position).getUrl(), bookAdapter.getItem(position).getName(),false);
                    }
                    addCollBook(bookAdapter.getItem(position).getName(), bookPath, bookAdapter.getItem(position).getThumbUrl());
                }
                // Half a second later the progress dialog is dismissed and only this row is
                // redrawn to show the flipped flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BookFragment.this.dismissDialog();
                        bookAdapter.notifyItemChanged(position);
                    }
                }, 500L);
                break;
            case R.id.ivBook2ItemRead:
                // Opens the local copy when it exists. Otherwise it downloads with isSingle true,
                // so the reader opens after a successful save.
                String bookPath = path + "/" + bookAdapter.getItem(position).getName() + ".txt";
                if (FileUtils.isFileExists(bookPath)) {
                    NovelReaderStarter.start(mContext, FileUtils.getFileByPath(bookPath));
                } else {
                    downloadFile(bookAdapter.getItem(position).getUrl(), bookAdapter.getItem(position).getName(),true);
                }
                break;
        }
    }

    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter("ACTION_BOOK");
        mContext.registerReceiver(mBr, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in initData.
        mContext.unregisterReceiver(mBr);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_book;
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
