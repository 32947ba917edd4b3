/*
 * Runs a daily check-in screen. Tapping the start button stores the current time under CLOCK_DATE
 * and appends a record with today's date to a JSON list under CLOCK_RECORD. On each load, initData
 * checks whether CLOCK_DATE falls on today to choose between the checked-in view and the start
 * view, which shows a random rank and progress. After checking in, the user can open a bottom
 * dialog to add a remark, and addRemark writes it into every record dated today. The dialog is
 * built once in initView, and its buttons report to the same onClickCallback as the screen's own
 * views.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import el.xmds.lj.R;

import flc.ast.activity.ClockRecordActivity;
import flc.ast.bean.MyRemarkBean;
import flc.ast.databinding.FragmentClockBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class ClockFragment extends BaseNoModelFragment<FragmentClockBinding> {

    /**
     * Built once by addRemarkDialog and reused. dialogRemark is its input field and is cleared
     * before each show.
     */
    private Dialog myAddRemarkDialog;
    private EditText dialogRemark;

    /**
     * Appends one record holding the full current time, an empty remark and the date as yyyy-M-d,
     * with month and day unpadded; addRemark must match that same format. A missing or empty
     * stored list is replaced by a list holding only the new record.
     */
    private void addRecord() {
        List<MyRemarkBean> remarkList = new ArrayList<>();
        //获取当前日期
        String currentDate1 = TimeUtils.getNowString();
        // 定义日期格式
        String currentDate2 = TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-d"));
        remarkList.add(new MyRemarkBean(currentDate1, "",currentDate2));
        // 获取已保存的打卡记录列表
        String oldRemarkData = SPUtil.getString(mContext, "CLOCK_RECORD", "");
        if (!TextUtils.isEmpty(oldRemarkData)) {
            List<MyRemarkBean> oldRemarkList = GsonUtils.fromJson(oldRemarkData, new TypeToken<List<MyRemarkBean>>() {
            }.getType());
            if (oldRemarkList != null && oldRemarkList.size() > 0) {
                oldRemarkList.addAll(remarkList);
                String updatedRemarkData = GsonUtils.toJson(oldRemarkList);
                SPUtil.putString(mContext, "CLOCK_RECORD", updatedRemarkData);
            } else {
                String newRemarkData = GsonUtils.toJson(remarkList);
                SPUtil.putString(mContext, "CLOCK_RECORD", newRemarkData);
            }
        } else {
            String newRemarkData = GsonUtils.toJson(remarkList);
            SPUtil.putString(mContext, "CLOCK_RECORD", newRemarkData);
        }
    }

    /**
     * Sets the remark on every record whose date equals today, so repeated check-ins on one day
     * all get the same remark. With nothing stored it returns without a toast. When records exist
     * but none match, it still rewrites the list and shows the success toast.
     */
    private void addRemark(String remarkName) {
        // 今天的日期，用于查找今天的打卡记录
        String currentDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-M-d"));
        // 获取已保存的打卡记录列表
        String oldRemarkData = SPUtil.getString(mContext, "CLOCK_RECORD", "");
        if (TextUtils.isEmpty(oldRemarkData)) {
            return;
        }
        List<MyRemarkBean> oldRemarkList = GsonUtils.fromJson(oldRemarkData, new TypeToken<List<MyRemarkBean>>() {
        }.getType());
        if (oldRemarkList != null && oldRemarkList.size() > 0) {
            for (MyRemarkBean bean : oldRemarkList) {
                if (bean.date.equals(currentDate)) {
                    bean.remark = remarkName;
                }
            }
            String updatedRemarkData = GsonUtils.toJson(oldRemarkList);
            SPUtil.putString(mContext, "CLOCK_RECORD", updatedRemarkData);
            ToastUtils.showShort(R.string.add_remark_suc);
        }
    }

    /**
     * Bottom-aligned dialog stretched to the full screen width. Both buttons use this fragment as
     * their listener, so their clicks arrive in onClickCallback.
     */
    private void addRemarkDialog() {
        myAddRemarkDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_remark, null);
        myAddRemarkDialog.setContentView(inflate);
        myAddRemarkDialog.setCancelable(true);
        Window window = myAddRemarkDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = d.widthPixels; // 宽度为屏幕宽度
        window.setAttributes(lp);

        dialogRemark = inflate.findViewById(R.id.etDialogAddRemark);
        ImageView dialogCancel = inflate.findViewById(R.id.ivDialogAddRemarkCancel);
        ImageView dialogRight = inflate.findViewById(R.id.ivDialogAddRemarkRight);
        dialogCancel.setOnClickListener(this);
        dialogRight.setOnClickListener(this);
    }

    private int getRandom(int max, int min) {
        Random random = new Random();
        // Requires max > 0 and max - min + 1 != 0. For example, (100, 30) gives nextInt 0..99,
        // then mod 71 gives 0..70, plus 30 gives 30..100. Likewise (10, 1) gives 1..10.
        return random.nextInt(max) % (max - min + 1) + min;
    }

    @Override
    public void initData() {
        // Header text: the date as yyyy/MM/dd, two spaces, then the weekday name.
        String currentDate1 = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        String currentDate2 = TimeUtils.getChineseWeek(TimeUtils.getNowString()).replace("周","星期");
        mDataBinding.tvClockDate.setText(currentDate1 + "  "+ currentDate2);
        String clockDate = SPUtil.getString(mContext, "CLOCK_DATE", "");
        // Counts as checked in when the stored time falls on today's date. An empty value always
        // shows the not-yet-checked-in state.
        if (!TextUtils.isEmpty(clockDate) && TimeUtils.isToday(clockDate)) {
            //打卡过
            mDataBinding.rlClockView1.setVisibility(View.GONE);
            mDataBinding.ivClockStart.setVisibility(View.GONE);
            mDataBinding.rlClockView2.setVisibility(View.VISIBLE);
            mDataBinding.tvClockAddRemark.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rlClockView1.setVisibility(View.VISIBLE);
            mDataBinding.ivClockStart.setVisibility(View.VISIBLE);
            mDataBinding.rlClockView2.setVisibility(View.GONE);
            mDataBinding.tvClockAddRemark.setVisibility(View.GONE);
            // percent lies in 30..100 and rank in 1..10; the text shows the rank, the progress ring the percent.
            int percent = getRandom(100, 30);
            int rank = getRandom(10, 1);
            mDataBinding.tvClockRank.setText(getString(R.string.rank_left_text) + rank + " " + getString(R.string.rank_right_text));
            mDataBinding.myCpv.setProgress(percent);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.tvClockRecord.setOnClickListener(this);
        mDataBinding.ivClockStart.setOnClickListener(this);
        mDataBinding.tvClockAddRemark.setOnClickListener(this);
        addRemarkDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvClockRecord:
                startActivity(ClockRecordActivity.class);
                break;
            case R.id.tvClockAddRemark:
                // Clears the earlier input before showing the reused dialog.
                dialogRemark.setText("");
                myAddRemarkDialog.show();
                break;
            case R.id.ivDialogAddRemarkCancel:
                //取消
                myAddRemarkDialog.dismiss();
                break;
            case R.id.ivDialogAddRemarkRight:
                //完成
                String printName = dialogRemark.getText().toString();
                // An empty remark keeps the dialog open and stores nothing.
                if (TextUtils.isEmpty(printName)) {
                    ToastUtils.showShort(R.string.please_input_remark);
                    return;
                }
                myAddRemarkDialog.dismiss();
                addRemark(printName);
                break;
            case R.id.ivClockStart:
                // Stored in TimeUtils' default format, the same form that initData passes to
                // isToday.
                SPUtil.putString(mContext, "CLOCK_DATE",TimeUtils.getNowString());
                mDataBinding.rlClockView1.setVisibility(View.GONE);
                mDataBinding.ivClockStart.setVisibility(View.GONE);
                mDataBinding.rlClockView2.setVisibility(View.VISIBLE);
                mDataBinding.tvClockAddRemark.setVisibility(View.VISIBLE);
                // Each tap appends a new record. Hiding the start button here, and in initData
                // while CLOCK_DATE is today, keeps later taps from reaching this branch.
                addRecord();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_clock;
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
