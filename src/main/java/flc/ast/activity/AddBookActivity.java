/*
 * Collects an icon image, a book name and a chosen file, then appends one book entry to a JSON
 * list kept in shared preferences under "BOOK_DATA". The icon path runs from a tap, through a
 * permission request and the image picker (request 1001), to onActivityResult, which resolves the
 * file path through MediaStore and previews it with Glide. The file comes back from
 * SelFileActivity (request 1002) as a File extra. Saving needs the static selMarkId to be
 * non-empty and all three inputs to be set; it then loads, appends to and rewrites the stored
 * list, and closes after a short delay.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import el.xmds.lj.R;

import flc.ast.BaseAc;
import flc.ast.bean.MyBookBean;
import flc.ast.databinding.ActivityAddBookBinding;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AddBookActivity extends BaseAc<ActivityAddBookBinding> {

    /**
     * Static and never assigned in this class, so its value comes from other code. While it is
     * empty, a save tap does nothing; otherwise it is stored as the mark id of the saved book.
     */
    public static String selMarkId = "";
    /**
     * Set from the picker result; while it is empty, saving is refused with a toast.
     */
    private String iconPath = "";
    /**
     * Stays null until SelFileActivity returns a File; its size is read only when the book is
     * saved.
     */
    private File bookFile = null;

    @Override
    public int onCreate() {
        return R.layout.activity_add_book;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivAddBookBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These three views share onClickCallback, which dispatches on the view id.
        mDataBinding.tvAddBookAddIcon.setOnClickListener(this);
        mDataBinding.ivAddBookSelFile.setOnClickListener(this);
        mDataBinding.ivAddBookSave.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match those passed in getPermission (1001) and onClickCallback (1002);
        // cancelled or other results leave the current selection untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            iconPath = getImagePath(data);
            Glide.with(this).load(iconPath).into(mDataBinding.ivAddBookIcon);
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            // A result without a File under "FilePath" keeps the earlier file choice.
            File file = (File) data.getSerializableExtra("FilePath");
            if (file != null) {
                bookFile = file;
                mDataBinding.tvAddBookFileName.setText(file.getName());
                mDataBinding.tvAddBookFileName.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAddBookSave://保存
                // Returns silently, with no toast, when no mark id has been provided.
                if (TextUtils.isEmpty(selMarkId)) return;
                saveBook();
                break;
            case R.id.ivAddBookSelFile://选择文件
                startActivityForResult(new Intent(this, SelFileActivity.class), 1002);
                break;
            case R.id.tvAddBookAddIcon://选择图标
                getPermission();
                break;
        }
    }

    /**
     * Queries the content resolver for the MediaStore DATA column of the returned URI and reads it
     * from the first row. A null intent yields "", which keeps saving blocked.
     */
    private String getImagePath(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            String[] columns = new String[]{MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, columns, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(columns[0]);
            String mImagePath = cursor.getString(columnIndex);
            cursor.close();
            return mImagePath;
        } else {
            return "";
        }
    }

    private void getPermission() {
        // On grant the image picker opens with request code 1001, which onActivityResult matches;
        // on denial only a toast is shown.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(this.getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        IntentUtil.pickImage(AddBookActivity.this, 1001);
                    }

                    @Override
                    public void onDenied(boolean isPermanent) {
                        ToastUtils.showShort(R.string.no_permission);
                    }
                })
                .request();
    }

    private void saveBook() {
        String bookName = mDataBinding.etAddBookName.getText().toString();
        // Checks run in the order icon, name, file, and only the first missing input is reported.
        if (TextUtils.isEmpty(iconPath)) {
            ToastUtils.showShort(R.string.please_sel_icon);
        } else if (TextUtils.isEmpty(bookName)) {
            ToastUtils.showShort(R.string.please_input_book_name);
        } else if (bookFile == null) {
            ToastUtils.showShort(R.string.please_sel_file);
        } else {
            showDialog(getString(R.string.save_ing));

            List<MyBookBean> datas = new ArrayList<>();
            // The entry gets the current time string from TimeUtils, the mark id, the icon path,
            // the name, the file size in FileUtils' size format and the file itself.
            datas.add(new MyBookBean(TimeUtils.getNowString(), selMarkId, iconPath, bookName, FileUtils.getSize(bookFile), bookFile));

            String string = SPUtil.getString(mContext, "BOOK_DATA", "");
            // Load–append–store: a non-empty stored list gets the new entry added at its end, so
            // earlier books keep their order. If nothing usable is stored, a list holding only the
            // new entry is written instead.
            if (!TextUtils.isEmpty(string)) {
                Type type = new TypeToken<List<MyBookBean>>() {
                }.getType();
                List<MyBookBean> myBookBeanList = GsonUtils.fromJson(string, type);
                if (myBookBeanList != null && myBookBeanList.size() > 0) {
                    myBookBeanList.addAll(datas);
                    String s = GsonUtils.toJson(myBookBeanList);
                    SPUtil.putString(mContext, "BOOK_DATA", s);
                } else {
                    String s = GsonUtils.toJson(datas);
                    SPUtil.putString(mContext, "BOOK_DATA", s);
                }
            } else {
                String s = GsonUtils.toJson(datas);
                SPUtil.putString(mContext, "BOOK_DATA", s);
            }

            // The preference write has already happened synchronously; the 500 ms delay only keeps
            // the progress dialog visible before the activity closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    finish();
                }
            }, 500);
        }
    }
}
