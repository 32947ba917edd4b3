/*
 * Lists, in a two-column grid, the saved records whose inFolder flag is set, read from the JSON
 * list of MyRecordBean stored under the "RECORD_DATA" preference key. Tapping a card opens
 * AddRecordActivity in edit mode through its static isEdit and editBean fields. Tapping the more
 * icon stores the record's id in selId and opens a bottom sheet. Its move and delete actions each
 * read the whole stored list, change it and write it back as JSON, then reload the folder view
 * after a 500 ms progress dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import el.xmds.lj.R;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityRecordFolderBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class RecordFolderActivity extends BaseAc<ActivityRecordFolderBinding> {

    private RecordAdapter recordAdapter;
    /**
     * Id of the record whose more menu was opened last; move and delete act on this id.
     */
    private String selId = "";

    /**
     * Built once in initView and reused for every tap on a more icon.
     */
    private Dialog myMoreDialog;

    /**
     * Starts from the empty state, so missing or empty storage leaves the placeholder showing. The
     * list appears only when at least one record is in the folder.
     */
    private void getData() {
        mDataBinding.rvRecordList.setVisibility(View.GONE);
        mDataBinding.noDataView.setVisibility(View.VISIBLE);
        String record = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(record)) {
            return;
        }
        List<MyRecordBean> myRecordList = GsonUtils.fromJson(record, new com.google.gson.reflect.TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (myRecordList != null && myRecordList.size() > 0) {
            List<MyRecordBean> dataList = new ArrayList<>();
            for (MyRecordBean recordBean : myRecordList) {
                if (recordBean.inFolder) {
                    dataList.add(recordBean);
                }
            }
            if (dataList.size() > 0) {
                recordAdapter.setList(dataList);
                mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
                mDataBinding.noDataView.setVisibility(View.GONE);
            } else {
                mDataBinding.rvRecordList.setVisibility(View.GONE);
                mDataBinding.noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a dialog anchored to the bottom of the screen and stretched to the full screen width.
     * Its three buttons send their clicks to onClickCallback.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.widthPixels;
        window.setAttributes(params);

        TextView tvDialogMoreMove = inflate.findViewById(R.id.tvDialogMoreMove);
        TextView tvDialogMoreDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);

        tvDialogMoreMove.setText(R.string.move_text1);

        tvDialogMoreMove.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
    }

    /**
     * Removes the stored record whose id equals selId and saves the remaining list. When storage
     * is empty, nothing happens and no progress dialog is shown.
     */
    private void deleteRecord() {
        String record = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(record)) {
            return;
        }
        List<MyRecordBean> myRecordList = GsonUtils.fromJson(record, new com.google.gson.reflect.TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (myRecordList != null && myRecordList.size() > 0) {
            showDialog(getString(R.string.delete_ing));
            for (int i = 0; i < myRecordList.size(); i++) {
                if (myRecordList.get(i).getId().equals(selId)) {
                    myRecordList.remove(i);
                }
            }
            String json = GsonUtils.toJson(myRecordList);
            SPUtil.putString(mContext, "RECORD_DATA", json);
            // The data is already saved at this point; the 500 ms delay only keeps the progress
            // dialog visible before the view is reread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getData();
                }
            }, 500);
        }
    }

    // Takes the selected record out of the folder
    private void moveRecord() {
        String record = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(record)) {
            return;
        }
        List<MyRecordBean> myRecordList = GsonUtils.fromJson(record, new com.google.gson.reflect.TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (myRecordList != null && myRecordList.size() > 0) {
            showDialog(getString(R.string.move_ing));
            for (MyRecordBean recordBean : myRecordList) {
                if (recordBean.getId().equals(selId)) {
                    // Only the flag changes. The record stays in the stored list, so it disappears
                    // from this folder view but is not deleted.
                    recordBean.inFolder = false;
                }
            }
            String json = GsonUtils.toJson(myRecordList);
            SPUtil.putString(mContext, "RECORD_DATA", json);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getData();
                }
            }, 500);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_folder;
    }

    /**
     * Data is loaded in onResume, not here.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvRecordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);
        // The card and the more icon are registered as child views so onItemClickCallback can
        // branch on the clicked view's id.
        recordAdapter.addChildClickViewIds(R.id.llRecordItemView, R.id.ivRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        // The dialog is created here so it exists before any more icon can be tapped.
        moreDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.llRecordItemView) {
            // These static fields hand the record to AddRecordActivity, so they must be set before
            // that activity starts.
            AddRecordActivity.isEdit = true;
            AddRecordActivity.editBean = recordAdapter.getItem(position);
            startActivity(AddRecordActivity.class);
        } else if (id == R.id.ivRecordItemMore) {
            selId = recordAdapter.getItem(position).getId();
            myMoreDialog.show();
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Each choice closes the sheet first; move and delete then act on the stored selId.
        if (id == R.id.tvDialogMoreMove) {
            myMoreDialog.dismiss();
            moveRecord();
        } else if (id == R.id.tvDialogMoreDelete) {
            myMoreDialog.dismiss();
            deleteRecord();
        } else if (id == R.id.tvDialogMoreCancel) {
            myMoreDialog.dismiss();
        }
    }

    /**
     * Reloading here also picks up changes saved in AddRecordActivity after an edit.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
}
