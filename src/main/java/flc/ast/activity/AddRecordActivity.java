/*
 * Edits one text record, made of a title and content, stored in a JSON list in shared preferences
 * under "RECORD_DATA". The mode comes from the static isEdit and editBean, which callers set
 * before launching. In new mode, the two menu buttons append a record with its folder flag set to
 * false or true. In edit mode, the same buttons update or delete the stored record whose id
 * matches editId. A popup overlay holds these actions and sharing, and a TextWatcher keeps a
 * character counter for the content.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import el.xmds.lj.R;

import flc.ast.BaseAc;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityAddRecordBinding;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class AddRecordActivity extends BaseAc<ActivityAddRecordBinding> {

    /**
     * Copied from editBean in initData and compared with stored ids by editRecord and
     * deleteRecord.
     */
    private String editId = "";
    // true when an existing record (editBean) is opened for editing
    public static boolean isEdit = false;
    /**
     * Read only in initData, so it must be set before the activity starts. This class never resets
     * it or isEdit, so both keep their values for later launches.
     */
    public static MyRecordBean editBean = null;

    @Override
    public int onCreate() {
        return R.layout.activity_add_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivAddRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivAddRecordMore.setOnClickListener(this);
        mDataBinding.rlAddRecordDialog.setOnClickListener(this);
        mDataBinding.tvAddRecordSave.setOnClickListener(this);
        mDataBinding.tvAddRecordSaveToFolder.setOnClickListener(this);
        mDataBinding.tvAddRecordShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Edit mode fills both fields and relabels the second menu button, which deletes in this
        // mode.
        if (isEdit && editBean != null) {
            mDataBinding.etAddRecordTitle.setText(editBean.title);
            mDataBinding.etAddRecordContent.setText(editBean.content);
            editId = editBean.getId();
            mDataBinding.tvAddRecordSaveToFolder.setText(R.string.delete_record);

            // The counter shows the character count of the content followed by the byte_text
            // string; for example, content "hello" shows 5 and then that text.
            int count = mDataBinding.etAddRecordContent.getText().length();
            mDataBinding.tvAddRecordCount.setText(count + getString(R.string.byte_text));
        } else {
            mDataBinding.tvAddRecordCount.setText("0" + getString(R.string.byte_text));
        }

        // The watcher is added after the prefill, so that setText does not trigger it; this is why
        // the count above is set by hand.
        mDataBinding.etAddRecordContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = mDataBinding.etAddRecordContent.getText().length();
                mDataBinding.tvAddRecordCount.setText(count + getString(R.string.byte_text));
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The "more" button shows the overlay, and tapping the overlay itself hides it again.
            case R.id.ivAddRecordMore:
                mDataBinding.rlAddRecordDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.rlAddRecordDialog:
                mDataBinding.rlAddRecordDialog.setVisibility(View.GONE);
                break;
            // Each of these two buttons acts by mode: Save runs editRecord or saveRecord(false),
            // and the second button runs deleteRecord or saveRecord(true).
            case R.id.tvAddRecordSave://保存到本地
                if (isEdit) {
                    editRecord();
                } else {
                    saveRecord(false);
                }
                break;
            case R.id.tvAddRecordSaveToFolder://保存到分组
                if (isEdit) {
                    deleteRecord();
                } else {
                    saveRecord(true);
                }
                break;
            case R.id.tvAddRecordShare://分享
                mDataBinding.rlAddRecordDialog.setVisibility(View.GONE);
                String recordName = mDataBinding.etAddRecordTitle.getText().toString();
                String recordContent = mDataBinding.etAddRecordContent.getText().toString();
                if (TextUtils.isEmpty(recordName)) {
                    ToastUtils.showShort(R.string.please_input_title);
                } else if (TextUtils.isEmpty(recordContent)) {
                    ToastUtils.showShort(R.string.please_input_content);
                } else {
                    // Title and content are joined with no separator, so "Hi" and "there" are
                    // shared as "Hithere".
                    shareText(recordName + recordContent);
                }
                break;
        }
    }

    /**
     * Loads the stored list, removes entries whose id equals editId, writes the list back and
     * closes after 500 ms. When nothing is stored, it returns without any message and the screen
     * stays open.
     */
    private void deleteRecord() {
        String string = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(string)) return;
        Type type = new TypeToken<List<MyRecordBean>>() {
        }.getType();
        List<MyRecordBean> myRecordBeanList = GsonUtils.fromJson(string, type);
        if (myRecordBeanList != null && myRecordBeanList.size() > 0) {
            showDialog(getString(R.string.delete_ing));

            for (int i = 0; i < myRecordBeanList.size(); i++) {
                if (myRecordBeanList.get(i).getId().equals(editId)) {
                    myRecordBeanList.remove(i);
                }
            }
            String s = GsonUtils.toJson(myRecordBeanList);
            SPUtil.putString(mContext, "RECORD_DATA", s);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    finish();
                }
            }, 500);
        }
    }

    /**
     * Validates like saveRecord, then changes title, time and content in place on every stored
     * entry with the matching id, leaving the id and folder flag as they were. The activity closes
     * after the delay even when no stored list exists.
     */
    private void editRecord() {
        mDataBinding.rlAddRecordDialog.setVisibility(View.GONE);
        String recordName = mDataBinding.etAddRecordTitle.getText().toString();
        String recordContent = mDataBinding.etAddRecordContent.getText().toString();
        if (TextUtils.isEmpty(recordName)) {
            ToastUtils.showShort(R.string.please_input_title);
        } else if (TextUtils.isEmpty(recordContent)) {
            ToastUtils.showShort(R.string.please_input_content);
        } else {
            showDialog(getString(R.string.save_ing));
            String string = SPUtil.getString(mContext, "RECORD_DATA", "");
            if (!TextUtils.isEmpty(string)) {
                Type type = new TypeToken<List<MyRecordBean>>() {
                }.getType();
                List<MyRecordBean> myRecordBeanList = GsonUtils.fromJson(string, type);
                if (myRecordBeanList != null && myRecordBeanList.size() > 0) {
                    for (MyRecordBean bean : myRecordBeanList) {
                        if (bean.getId().equals(editId)) {
                            bean.title = recordName;
                            // The time is refreshed to the minute-precision pattern yyyy/MM/dd
                            // HH:mm used when records are created.
                            bean.time = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm"));
                            bean.content = recordContent;
                        }
                    }
                    String s = GsonUtils.toJson(myRecordBeanList);
                    SPUtil.putString(mContext, "RECORD_DATA", s);
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    finish();
                }
            }, 500);
        }
    }

    /**
     * isFolder records which menu button was used: false for the local save button and true for
     * the save-to-group button.
     */
    private void saveRecord(boolean isFolder) {
        mDataBinding.rlAddRecordDialog.setVisibility(View.GONE);
        String recordName = mDataBinding.etAddRecordTitle.getText().toString();
        String recordContent = mDataBinding.etAddRecordContent.getText().toString();
        if (TextUtils.isEmpty(recordName)) {
            ToastUtils.showShort(R.string.please_input_title);
        } else if (TextUtils.isEmpty(recordContent)) {
            ToastUtils.showShort(R.string.please_input_content);
        } else {
            showDialog(getString(R.string.save_ing));

            List<MyRecordBean> datas = new ArrayList<>();
            // The current time is taken twice: once in TimeUtils' default format and once in the
            // minute-precision display pattern.
            datas.add(new MyRecordBean(TimeUtils.getNowString(), recordName, TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm")), recordContent, isFolder));

            String string = SPUtil.getString(mContext, "RECORD_DATA", "");
            // This follows the same load–append–store pattern as book saving: the record is
            // appended to a non-empty stored list, and otherwise a one-element list is written.
            if (!TextUtils.isEmpty(string)) {
                Type type = new TypeToken<List<MyRecordBean>>() {
                }.getType();
                List<MyRecordBean> myRecordBeanList = GsonUtils.fromJson(string, type);
                if (myRecordBeanList != null && myRecordBeanList.size() > 0) {
                    myRecordBeanList.addAll(datas);
                    String s = GsonUtils.toJson(myRecordBeanList);
                    SPUtil.putString(mContext, "RECORD_DATA", s);
                } else {
                    String s = GsonUtils.toJson(datas);
                    SPUtil.putString(mContext, "RECORD_DATA", s);
                }
            } else {
                String s = GsonUtils.toJson(datas);
                SPUtil.putString(mContext, "RECORD_DATA", s);
            }

            // The delay only keeps the progress dialog visible, because the data was already
            // written above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    finish();
                }
            }, 500);
        }
    }

    private void shareText(String text) {
        // Sends plain text through the system chooser, titled "Share", so the user picks the
        // receiving app.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
