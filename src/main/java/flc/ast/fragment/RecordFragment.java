/*
 * Shows the records stored as one JSON list under the RECORD_DATA preference key. Records not in
 * the folder are listed in a two-column grid, and the ones that are in the folder are only
 * counted. Each change reads the whole list, edits it, writes it back and then reloads the view
 * through getData after a short progress dialog. A tap on an item's more icon stores its id in
 * selId and opens a shared bottom dialog whose move and delete buttons act on that id. A tap on
 * the item body hands the record to AddRecordActivity through its static fields.
 */
package flc.ast.fragment;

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
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import el.xmds.lj.R;

import flc.ast.activity.AddRecordActivity;
import flc.ast.activity.RecordFolderActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.FragmentRecordBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {
    private RecordAdapter recordAdapter;
    /**
     * Built once in initView and reused for every item; its buttons route to onClickCallback.
     */
    private Dialog myMoreDialog;
    /**
     * Id of the record the more dialog acts on; set when an item's more icon is tapped, read by
     * moveRecord and deleteRecord, and empty before any tap.
     */
    private String selId = "";

    /**
     * Removes the selected record from the stored list; with nothing stored, or JSON that parses
     * to null or an empty list, it returns without showing a dialog or reloading.
     */
    private void deleteRecord() {
        String data = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(data)) return;
        List<MyRecordBean> myRecordBeanList = GsonUtils.fromJson(data, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (myRecordBeanList != null && myRecordBeanList.size() > 0) {
            showDialog(getString(R.string.move_ing));
            for (int i = 0; i < myRecordBeanList.size(); i++) {
                if (myRecordBeanList.get(i).getId().equals(selId)) {
                    myRecordBeanList.remove(i);
                }
            }
            // The edited list replaces the stored JSON in full, so records already in the folder
            // stay stored as well.
            String saveString = GsonUtils.toJson(myRecordBeanList);
            SPUtil.putString(mContext, "RECORD_DATA", saveString);
            // The 500 ms delay keeps the progress dialog visible before it is dismissed and the
            // grid reloaded from storage.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getData();
                }
            }, 500);
        }
    }

    /**
     * Starts from the empty state (grid hidden, placeholder shown, count 0), so a missing or empty
     * store leaves that state in place; otherwise the stored list is split by inFolder.
     */
    private void getData() {
        mDataBinding.rvRecord.setVisibility(View.GONE);
        mDataBinding.tvRecordNoData.setVisibility(View.VISIBLE);
        mDataBinding.tvRecordNum.setText(getString(R.string.record_num_text) + "0");
        String data = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(data)) return;
        List<MyRecordBean> myRecordBeanList = GsonUtils.fromJson(data, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (myRecordBeanList != null && myRecordBeanList.size() > 0) {
            // Only records not moved into the folder are listed here
            List<MyRecordBean> resultList = new ArrayList<>();
            for (MyRecordBean myRecordBean : myRecordBeanList) {
                if (!myRecordBean.inFolder) {
                    resultList.add(myRecordBean);
                }
            }
            // Example: with 5 stored records of which 2 are in the folder, resultList holds 3, the
            // grid is shown and the count reads 2.
            recordAdapter.setList(resultList);

            mDataBinding.rvRecord.setVisibility(resultList.size() > 0 ? View.VISIBLE : View.GONE);
            mDataBinding.tvRecordNoData.setVisibility(resultList.size() > 0 ? View.GONE : View.VISIBLE);
            // Shows how many records are in the folder
            mDataBinding.tvRecordNum.setText(getString(R.string.record_num_text) + (myRecordBeanList.size() - resultList.size()));
        }
    }

    /**
     * Builds the bottom sheet once without showing it; onItemClickCallback shows it for a chosen
     * item.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog spans the full screen width.
        p.width = d.widthPixels;
        window.setAttributes(p);

        TextView tvDialogMoreMove = inflate.findViewById(R.id.tvDialogMoreMove);
        TextView tvDialogMoreDelete = inflate.findViewById(R.id.tvDialogMoreDelete);
        TextView tvDialogMoreCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        tvDialogMoreMove.setText(R.string.move_text2);
        // All three buttons use the fragment as their listener, so their clicks arrive in
        // onClickCallback and are told apart by view id.
        tvDialogMoreMove.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);
        tvDialogMoreCancel.setOnClickListener(this);
    }

    /**
     * Flags the selected record with inFolder instead of deleting it, so after the reload it
     * leaves this grid and adds one to the folder count.
     */
    private void moveRecord() {
        String data = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(data)) return;
        List<MyRecordBean> myRecordBeanList = GsonUtils.fromJson(data, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (myRecordBeanList != null && myRecordBeanList.size() > 0) {
            showDialog(getString(R.string.move_ing));
            for (MyRecordBean myRecordBean : myRecordBeanList) {
                if (myRecordBean.getId().equals(selId)) {
                    myRecordBean.inFolder = true;
                }
            }
            String saveString = GsonUtils.toJson(myRecordBeanList);
            SPUtil.putString(mContext, "RECORD_DATA", saveString);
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
    public void initData() {
        // The pattern writes month and day followed by Chinese unit characters, to sit beside the
        // weekday text set below.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        mDataBinding.tvRecordDate.setText(TimeUtils.getNowString(sdf));
        // getChineseWeek is given the current time as a string, and the replace swaps the short
        // weekday prefix it returns for the longer form before display.
        String week = TimeUtils.getChineseWeek(TimeUtils.getNowString());
        week = week.replace("周", "星期");
        mDataBinding.tvRecordWeek.setText(week);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.ivRecordAdd.setOnClickListener(this);
        mDataBinding.rlRecordFolder.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        // Registering both child ids lets taps on the item body and on the more icon reach the
        // fragment's listener.
        recordAdapter.addChildClickViewIds(R.id.llRecordItemView, R.id.ivRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        // The dialog has to exist before any more icon can be tapped, since onItemClickCallback
        // only calls show on it.
        moreDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRecordAdd:
                // The add button clears editBean and sets isEdit false. Tapping an item sets isEdit
                // true and passes the bean instead, so both fields must be set together before
                // starting the activity.
                AddRecordActivity.isEdit = false;
                AddRecordActivity.editBean = null;
                startActivity(AddRecordActivity.class);
                break;
            case R.id.rlRecordFolder:
                startActivity(RecordFolderActivity.class);
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                deleteRecord();
                break;
            case R.id.tvDialogMoreMove:
                myMoreDialog.dismiss();
                moveRecord();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both registered child views arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.ivRecordItemMore:
                // selId must be set before the dialog opens, because its move and delete buttons
                // carry no record of their own.
                selId = recordAdapter.getItem(position).getId();
                myMoreDialog.show();
                break;
            case R.id.llRecordItemView:
                AddRecordActivity.isEdit = true;
                AddRecordActivity.editBean = recordAdapter.getItem(position);
                startActivity(AddRecordActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the grid and the count in step with the store after
        // returning from the editor or folder screens.
        getData();
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

}
