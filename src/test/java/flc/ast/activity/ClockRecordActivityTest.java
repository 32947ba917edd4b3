/*
 * Robolectric tests for the check-in calendar. They seed CLOCK_RECORD remarks and build
 * ClockRecordActivity. They then compare its 42-cell month grid, its today and record flags, the
 * month strip's selection and the remark text against java.time values for the current year.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import el.xmds.lj.R;
import flc.ast.TestUtil;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.MoonAdapter;
import flc.ast.bean.MyCalendarBean;
import flc.ast.bean.MyMoonBean;
import flc.ast.bean.MyRemarkBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class ClockRecordActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests use the real current date, so the expected cells shift with the day they run.
     */
    private final LocalDate now = LocalDate.now();
    private ClockRecordActivity act;

    private void store(MyRemarkBean... records) {
        SPUtil.putString(app, "CLOCK_RECORD", GsonUtils.toJson(Arrays.asList(records)));
    }

    private void tap(int id, int position) {
        RecyclerView rv = act.findViewById(id);
        // Scrolls first, so that rows past the first screen, such as late days, are laid out and
        // have a view holder.
        rv.scrollToPosition(position);
        TestUtil.layOut(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<MyCalendarBean> cells() {
        return ((CalendarAdapter) ((RecyclerView) act.findViewById(R.id.rvCalendarList)).getAdapter()).getData();
    }

    private String remark() {
        return ((TextView) act.findViewById(R.id.tvClockRecordRemark)).getText().toString();
    }

    private int assertGrid(YearMonth month) {
        // The offset is Monday-first, and day d sits in cell offset + d. For example, a month
        // starting on a Wednesday has offset 2, so day 1 is cell 3 and cells 0 to 2 are blank.
        int offset = month.atDay(1).getDayOfWeek().getValue() - 1;
        // The grid is six rows of seven cells, and any cell outside the month must have empty day
        // text.
        assertEquals(42, cells().size());
        for (int i = 0; i < 42; i++) {
            int day = i - offset;
            assertEquals(day >= 1 && day <= month.lengthOfMonth() ? "" + day : "", cells().get(i).getDay());
        }
        return offset;
    }

    @Test // 12. Check-in calendar: month strip, grid, marks, a day's remark, another month
    public void calendar() {
        // Picks another day from 1 to 28, which exists in every month and always differs from
        // today. For example, the 28th gives 1 and the 5th gives 6.
        int other = now.getDayOfMonth() % 28 + 1;
        store(new MyRemarkBean("", "Walked", now.getYear() + "-" + now.getMonthValue() + "-" + other),
                new MyRemarkBean("", "", now.getYear() + "-" + now.getMonthValue() + "-" + now.getDayOfMonth()));
        act = Robolectric.buildActivity(ClockRecordActivity.class).setup().get();
        List<MyMoonBean> months = ((MoonAdapter) ((RecyclerView) act.findViewById(R.id.rvMoonList)).getAdapter()).getData();
        for (int m = 0; m < 12; m++) {
            // On open, only the current month is selected in the strip.
            assertEquals(m == now.getMonthValue() - 1, months.get(m).isSelected);
        }
        int offset = assertGrid(YearMonth.from(now));
        for (int i = 0; i < 42; i++) {
            assertEquals(i == offset + now.getDayOfMonth(), cells().get(i).isToday);
            assertEquals(i == offset + other, cells().get(i).hasRecord);
        }
        // The cell for day d is offset + d, matching the hasRecord check above.
        tap(R.id.rvCalendarList, offset + other);
        assertEquals("Walked", remark());
        tap(R.id.rvCalendarList, offset + now.getDayOfMonth());
        assertEquals(app.getString(R.string.no_remark), remark());
        // Position monthValue % 12 is next month, with December wrapping to January at position 0.
        // The grid below checks that month in the same year.
        tap(R.id.rvMoonList, now.getMonthValue() % 12);
        assertTrue(months.get(now.getMonthValue() % 12).isSelected);
        assertGrid(YearMonth.of(now.getYear(), now.getMonthValue() % 12 + 1));
    }

    @Test // each month's length (leap February) and Monday-based offset; padded dates match
    public void everyMonth() {
        act = Robolectric.buildActivity(ClockRecordActivity.class).setup().get();
        for (int m = 0; m < 12; m++) {
            // Visiting every month also checks February's length, leap years included, through
            // lengthOfMonth.
            tap(R.id.rvMoonList, m);
            assertGrid(YearMonth.of(now.getYear(), m + 1));
        }
        // This is stored after the activity is built. Tapping January again must pick it up, so a
        // zero-padded date still marks day 5.
        store(new MyRemarkBean("", "padded", now.getYear() + "-01-05"));
        tap(R.id.rvMoonList, 0);
        int offset = assertGrid(YearMonth.of(now.getYear(), 1));
        assertTrue(cells().get(offset + 5).hasRecord);
        tap(R.id.rvCalendarList, offset + 5);
        assertEquals("padded", remark());
    }
}
