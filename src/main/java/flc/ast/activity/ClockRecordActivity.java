/*
 * Shows a month calendar with a horizontal month picker, marks days that have a stored clock-in
 * remark and shows the remark for the selected day. Records come from a JSON list of MyRemarkBean
 * kept under the "CLOCK_RECORD" preference key. They are matched to grid cells by parsing both
 * dates with the shared "yyyy-M-d" format. selYear, selMoon and selDate hold the current
 * selection. setDay rebuilds the grid, setShowNowDay marks today, showRecord flags days that have
 * remarks and showNowRecord fills the remark text; month taps and onResume rerun this chain.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import el.xmds.lj.R;

import flc.ast.BaseAc;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.MoonAdapter;
import flc.ast.bean.MyCalendarBean;
import flc.ast.bean.MyMoonBean;
import flc.ast.bean.MyRemarkBean;
import flc.ast.databinding.ActivityClockRecordBinding;
import flc.ast.utils.CenterLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class ClockRecordActivity extends BaseAc<ActivityClockRecordBinding> {

    /**
     * The pattern has no zero padding, so it parses strings built by plain concatenation of
     * selYear + "-" + selMoon + "-" + selDate; month 3 and day 7 stay "3" and "7", not "03" and
     * "07".
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");

    private MoonAdapter moonAdapter;
    private CalendarAdapter calendarAdapter;
    /**
     * Selected year and 1-based month (January is 1). The matching moonAdapter position is selMoon
     * - 1.
     */
    private int selYear;
    private int selMoon;

    /**
     * 0-based index of the highlighted month item, kept so the next month tap can clear its flag.
     */
    private int oldMoonPos = 0;
    /**
     * Grid index (0 to 41) of the selected or today cell, cleared when another day is tapped.
     */
    private int oldCalendarPos = 0;
    /**
     * Day-of-month text of the selection, such as "7"; it is joined with selYear and selMoon
     * before parsing.
     */
    private String selDate = "";

    private CenterLayoutManager centerLayoutManager;

    /**
     * Returns the length of a month given as 1 to 12, and any other value falls to the default of
     * 30. For example, 4 gives 30 and 8 gives 31.
     */
    private int getDayNum(int month) {
        int day = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            default:
                day = 30;
                break;
            case 2: {
                // February length is decided by the current year
                Date date = TimeUtils.string2Date(TimeUtils.getNowString(format), format);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);
                // This is the Gregorian leap rule: divisible by 4 but not by 100, or divisible by
                // 400. So 2000 gives 29 and 1900 gives 28.
                if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                    day = 29;
                } else {
                    day = 28;
                }
            }
            break;
        }
        return day;
    }

    // Offset of the month's first day in the grid, Monday being 0
    private int getWeekNum(int month, int year) {
        Date fDate = TimeUtils.string2Date(year + "-" + month + "-1", format);
        int num = 0;
        // Locale.CHINA makes the "E" pattern produce the Chinese short weekday names that the
        // comparisons below expect. Any other result leaves num at 0.
        SimpleDateFormat dateFm = new SimpleDateFormat("E", Locale.CHINA);
        String strDate = dateFm.format(fDate);
        if (strDate.equals("周一")) {
            num = 0;
        } else if (strDate.equals("周二")) {
            num = 1;
        } else if (strDate.equals("周三")) {
            num = 2;
        } else if (strDate.equals("周四")) {
            num = 3;
        } else if (strDate.equals("周五")) {
            num = 4;
        } else if (strDate.equals("周六")) {
            num = 5;
        } else if (strDate.equals("周日")) {
            num = 6;
        }
        return num;
    }

    /**
     * Builds the 42-cell grid for the given month and passes it to the adapter, which replaces the
     * old cells together with their today, selected and record flags.
     */
    private void setDay(int month, int year) {
        int dayNum = getDayNum(month);
        int weekNum = getWeekNum(month, year);
        List<MyCalendarBean> calendarList = new ArrayList<>();
        // Six weeks of seven days; cells outside the month stay blank
        for (int i = 0; i < 6 * 7; i++) {
            // Cells 0 through weekNum, and those past dayNum + weekNum, are blank; every other
            // cell gets day i - weekNum. For example, with weekNum 2 and dayNum 30, day 1 sits at
            // index 3, day 30 at index 32, and indices 33 to 41 stay blank.
            if (i <= weekNum || i > dayNum + weekNum) {
                calendarList.add(new MyCalendarBean("", i, false, false, false));
            } else {
                calendarList.add(new MyCalendarBean("" + (i - weekNum), i, false, false, false));
            }
        }
        calendarAdapter.setList(calendarList);
    }

    /**
     * Finds the first cell whose inTime prefix ("year-month-") plus its day text equals today's
     * string, then marks it as today and makes it the selection. If the shown month is not the
     * current one, no cell matches and selDate and oldCalendarPos keep their previous values.
     */
    private void setShowNowDay(String inTime) {
        List<MyCalendarBean> data = calendarAdapter.getValidData();
        for (int i = 0; i < data.size(); i++) {
            MyCalendarBean item = data.get(i);
            if (!TextUtils.isEmpty(item.getDay())) {
                String str = inTime + item.getDay();
                String nowStr = TimeUtils.getNowString(format);
                if (str.equals(nowStr)) {
                    selDate = item.getDay();
                    oldCalendarPos = item.position;
                    item.isToday = true;
                    break;
                }
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the remark for selYear-selMoon-selDate. Dates are compared as parsed milliseconds,
     * so stored text that differs only in zero padding still matches.
     */
    private void showNowRecord() {
        long selTime = TimeUtils.string2Millis(selYear + "-" + selMoon + "-" + selDate, format);
        String record = SPUtil.getString(mContext, "CLOCK_RECORD", "");
        // When nothing is stored, tvRemark keeps whatever text it already had.
        if (TextUtils.isEmpty(record)) {
            return;
        }
        List<MyRemarkBean> myRecordList = GsonUtils.fromJson(record, new com.google.gson.reflect.TypeToken<List<MyRemarkBean>>() {
        }.getType());
        if (myRecordList != null && myRecordList.size() > 0) {
            for (MyRemarkBean remarkBean : myRecordList) {
                // Each entry before a match sets the no-remark text. The first match overwrites it
                // and ends the loop, so with a non-empty list and no match the text ends as
                // no_remark.
                if (TimeUtils.string2Millis(remarkBean.date, format) == selTime) {
                    String remark = remarkBean.remark;
                    if (TextUtils.isEmpty(remark)) {
                        mDataBinding.tvRemark.setText(R.string.no_remark);
                    } else {
                        mDataBinding.tvRemark.setText(remark);
                    }
                    // The selected day's record is shown
                    break;
                } else {
                    mDataBinding.tvRemark.setText(R.string.no_remark);
                }
            }
        }
    }

    /**
     * Recomputes hasRecord for every cell. The flags are cleared first, and a cell is flagged when
     * some stored entry has the same parsed date and a non-empty remark.
     */
    private void showRecord() {
        for (MyCalendarBean item : calendarAdapter.getValidData()) {
            item.hasRecord = false;
        }
        String inTime = selYear + "-" + selMoon + "-";
        String record = SPUtil.getString(mContext, "CLOCK_RECORD", "");
        if (TextUtils.isEmpty(record)) {
            return;
        }
        List<MyRemarkBean> myRecordList = GsonUtils.fromJson(record, new com.google.gson.reflect.TypeToken<List<MyRemarkBean>>() {
        }.getType());
        if (myRecordList != null && myRecordList.size() > 0) {
            for (MyRemarkBean remarkBean : myRecordList) {
                for (MyCalendarBean calendarItem : calendarAdapter.getValidData()) {
                    String str = inTime + calendarItem.getDay();
                    if (TimeUtils.string2Millis(remarkBean.date, format) == TimeUtils.string2Millis(str, format)) {
                        String remark = remarkBean.remark;
                        // There is no break here, so when several entries share a date, the last
                        // one in the stored list decides the flag.
                        calendarItem.hasRecord = !TextUtils.isEmpty(remark);
                    }
                }
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_clock_record;
    }

    /**
     * Relies on moonAdapter and calendarAdapter having been created in initView. Remarks are not
     * loaded here; onResume calls showRecord and showNowRecord.
     */
    @Override
    public void initData() {
        selYear = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        selMoon = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("M")));
        mDataBinding.tvYear.setText(selYear + "");
        List<MyMoonBean> moonList = new ArrayList<>();
        moonList.add(new MyMoonBean("January", false));
        moonList.add(new MyMoonBean("February", false));
        moonList.add(new MyMoonBean("March", false));
        moonList.add(new MyMoonBean("April", false));
        moonList.add(new MyMoonBean("May", false));
        moonList.add(new MyMoonBean("June", false));
        moonList.add(new MyMoonBean("July", false));
        moonList.add(new MyMoonBean("August", false));
        moonList.add(new MyMoonBean("September", false));
        moonList.add(new MyMoonBean("October", false));
        moonList.add(new MyMoonBean("November", false));
        moonList.add(new MyMoonBean("December", false));
        moonAdapter.setList(moonList);
        // Month M is item M - 1. The same index is stored in oldMoonPos so the next month tap can
        // clear it.
        moonAdapter.getItem(selMoon - 1).isSelected = true;
        moonAdapter.notifyItemChanged(selMoon - 1);
        oldMoonPos = selMoon - 1;
        // The grid must exist before setShowNowDay searches it. selDate is preset to today's day
        // number so the selection has a value before the search runs.
        setDay(selMoon, selYear);
        selDate = TimeUtils.getNowString(new SimpleDateFormat("d"));
        setShowNowDay(selYear + "-" + selMoon + "-");
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The month strip uses CenterLayoutManager so a tapped month can be brought into view with
        // a smooth scroll.
        centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mDataBinding.rvMonth.setLayoutManager(centerLayoutManager);
        moonAdapter = new MoonAdapter();
        mDataBinding.rvMonth.setAdapter(moonAdapter);
        // Both adapters report taps to onItemClickCallback, which tells them apart by comparing
        // adapter identity.
        moonAdapter.setOnItemClickListener(this);
        // Seven columns, one per weekday, turn the 42 cells into six rows.
        mDataBinding.rvCalendar.setLayoutManager(new GridLayoutManager(mContext, 7));
        calendarAdapter = new CalendarAdapter();
        mDataBinding.rvCalendar.setAdapter(calendarAdapter);
        calendarAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View clickView, int position) {
        if (adapter == moonAdapter) {
            moonAdapter.getItem(oldMoonPos).isSelected = false;
            moonAdapter.notifyItemChanged(oldMoonPos);
            oldMoonPos = position;
            RecyclerView.State state = new RecyclerView.State();
            centerLayoutManager.smoothScrollToPosition(mDataBinding.rvCalendar, state, position);
            moonAdapter.getItem(position).isSelected = true;
            moonAdapter.notifyItemChanged(position);
            // Switching month rebuilds the grid and resets selDate to today's day number. For
            // example, tapping March when today is the 15th loads the remark for March 15, and the
            // today mark appears only if March is the current month.
            selMoon = position + 1;
            setDay(selMoon, selYear);
            selDate = TimeUtils.getNowString(new SimpleDateFormat("d"));
            setShowNowDay(selYear + "-" + selMoon + "-");
            // showRecord must run after setDay, because the cells of the new grid start with
            // hasRecord false.
            showRecord();
            showNowRecord();
        } else if (adapter == calendarAdapter) {
            // Blank padding cells have no day text, so taps on them are ignored.
            if (TextUtils.isEmpty(calendarAdapter.getItem(position).getDay())) {
                return;
            }
            // Only the selection flag moves; the isToday mark set by setShowNowDay is a separate
            // flag and stays in place.
            calendarAdapter.getItem(oldCalendarPos).isSelected = false;
            calendarAdapter.notifyItemChanged(oldCalendarPos);
            oldCalendarPos = position;
            calendarAdapter.getItem(position).isSelected = true;
            calendarAdapter.notifyItemChanged(position);
            selDate = calendarAdapter.getItem(position).getDay();
            showNowRecord();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showRecord();
        showNowRecord();
    }
}
