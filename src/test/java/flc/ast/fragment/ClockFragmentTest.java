/*
 * Robolectric checks of the daily check-in page, hosted alone in a plain AppCompatActivity and
 * read back through the "CLOCK_DATE" and "CLOCK_RECORD" preferences. assertCheckedIn compares the
 * visible views with the page's two states. remark goes through the remark dialog, and records
 * parses the stored check-ins. The tests start a check-in, add remarks and seed a check-in from
 * yesterday, checking both the screen and the stored JSON.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import el.xmds.lj.R;
import flc.ast.TestUtil;
import flc.ast.bean.MyRemarkBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class ClockFragmentTest {
    /**
     * The form of the "CLOCK_DATE" value, parsed back so that its day can be compared with today.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Application app = RuntimeEnvironment.getApplication();

    private static String date(LocalDate d) {
        // Month and day are written without leading zeros, matching the "yyyy-M-d" form of
        // MyRemarkBean.date.
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    private View start() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockFragment page = new ClockFragment();
        // commitNow creates the page's view at once, so requireView can return it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    private List<MyRemarkBean> records() {
        return GsonUtils.fromJson(SPUtil.getString(app, "CLOCK_RECORD", ""), new TypeToken<List<MyRemarkBean>>() {
        }.getType());
    }

    private void assertCheckedIn(View page, boolean in) {
        // isShown needs the view and all its ancestors to be visible, so a view inside a hidden
        // container counts as hidden.
        assertEquals(in, page.findViewById(R.id.rlClockView2).isShown());
        assertEquals(in, page.findViewById(R.id.tvClockAddRemark).isShown());
        assertEquals(!in, page.findViewById(R.id.ivClockStart).isShown());
        assertEquals(!in, page.findViewById(R.id.tvClockRank).isShown());
        assertEquals(!in, page.findViewById(R.id.myCpv).isShown());
    }

    private Dialog remark(View page, String text) {
        page.findViewById(R.id.tvClockAddRemark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogAddRemark)).setText(text);
        // The right icon confirms; the dialog is returned so that a test can check whether it
        // stayed open.
        dialog.findViewById(R.id.ivDialogAddRemarkRight).performClick();
        return dialog;
    }

    @Test // 10. Daily check-in: date, rank and ring, start stores it, a new start keeps it
    public void checkIn() {
        LocalDate now = LocalDate.now();
        View page = start();
        assertEquals(now.format(DateTimeFormatter.ofPattern("yyyy/MM/dd  EEEE", Locale.CHINA)),
                ((TextView) page.findViewById(R.id.tvClockDate)).getText().toString());
        // The rank text is the left string, a number from 1 to 10, a space and the right string;
        // Pattern.quote keeps any regex characters in those strings literal.
        assertTrue(((TextView) page.findViewById(R.id.tvClockRank)).getText().toString().matches(Pattern.quote(
                app.getString(R.string.rank_left_text)) + "([1-9]|10) " + Pattern.quote(app.getString(R.string.rank_right_text))));
        assertCheckedIn(page, false);
        page.findViewById(R.id.ivClockStart).performClick();
        assertCheckedIn(page, true);
        assertEquals(now, LocalDateTime.parse(SPUtil.getString(app, "CLOCK_DATE", ""), TIME).toLocalDate());
        assertEquals(1, records().size());
        assertEquals(date(now), records().get(0).date);
        // A second page reads only the stored state, so the check-in must outlast the page that
        // made it.
        assertCheckedIn(start(), true);
    }

    @Test // 11. Remark on today's check-in: empty refused, a remark stored
    public void addRemark() {
        View page = start();
        page.findViewById(R.id.ivClockStart).performClick();
        Dialog dialog = remark(page, "");
        // The refused remark leaves the stored remark empty and the dialog open.
        assertEquals(app.getString(R.string.please_input_remark), TestUtil.latestToast());
        assertEquals("", records().get(0).remark);
        assertTrue(dialog.isShowing());
        remark(page, "Ran 5 km");
        assertEquals(app.getString(R.string.add_remark_suc), TestUtil.latestToast());
        assertEquals("Ran 5 km", records().get(0).remark);
    }

    @Test // yesterday's check-in: not today's, a new one is appended and takes the remark
    public void yesterdayIsKept() {
        LocalDateTime yesterday = LocalDateTime.now().minusDays(1);
        SPUtil.putString(app, "CLOCK_DATE", yesterday.format(TIME));
        // A record from yesterday with an empty time and the remark "old".
        SPUtil.putString(app, "CLOCK_RECORD", GsonUtils.toJson(Collections.singletonList(
                new MyRemarkBean("", "old", date(yesterday.toLocalDate())))));
        View page = start();
        assertCheckedIn(page, false);
        page.findViewById(R.id.ivClockStart).performClick();
        remark(page, "new");
        // The new check-in is appended at index 1 and takes the remark, while yesterday's record
        // keeps "old".
        assertEquals(Arrays.asList("old", "new"), Arrays.asList(records().get(0).remark, records().get(1).remark));
    }
}
