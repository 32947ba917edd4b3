/*
 * Robolectric checks of the notes page, added to a plain AppCompatActivity and fed through the
 * "RECORD_DATA" preference. show stores the notes before the page is added. shown lays the list
 * out and joins the row titles with the folder count, and more acts on the first row through its
 * dialog. One test covers the header labels, listing, moving and deleting; the other covers the
 * empty state and the reload after a pause and resume.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import el.xmds.lj.R;

import flc.ast.TestUtil;
import flc.ast.bean.MyRecordBean;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    /**
     * There is one controller per test instance, so pause and resume act on the same host that
     * show set up.
     */
    private final ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
    private View v;

    private void show(MyRecordBean... notes) {
        store(notes);
        // The notes are stored before this line, so the page finds them when it first loads.
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();
        v = host.get().findViewById(android.R.id.content);
    }

    private static void store(MyRecordBean... notes) {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "RECORD_DATA", GsonUtils.toJson(Arrays.asList(notes)));
    }

    // The titles of the shown rows (or "none" with the empty view), then the folder count
    private String shown() {
        RecyclerView rv = v.findViewById(R.id.rvRecordList);
        TestUtil.layOut(rv);
        String s = v.findViewById(R.id.tvRecordNoData).getVisibility() == View.VISIBLE ? "none" : "";
        for (int i = 0; rv.getVisibility() == View.VISIBLE && i < rv.getChildCount(); i++) {
            s += TestUtil.text(rv.getChildAt(i), R.id.tvRecordItemTitle);
        }
        return s + "|" + TestUtil.text(v, R.id.tvRecordFolderNum);
    }

    private void more(int id) {
        shown();
        ((RecyclerView) v.findViewById(R.id.rvRecordList)).getChildAt(0).findViewById(R.id.ivRecordItemMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Runs main-looper work due within 600 ms, so the dialog's changes are on screen before
        // the next check.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test // date, weekday, the notes outside the folder, the count; the more dialog moves one to the folder or deletes it
    public void listsMovesAndDeletes() {
        show(new MyRecordBean("1", "A", "t", "a", false), new MyRecordBean("2", "B", "t", "b", true), new MyRecordBean("3", "C", "t", "c", false));
        assertEquals(new SimpleDateFormat("MM月dd日").format(new java.util.Date()), TestUtil.text(v, R.id.tvRecordDate));
        // Calendar's DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes the seven
        // characters starting at Sunday; Wednesday is 4 and picks the fourth character.
        assertEquals("星期" + "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1), TestUtil.text(v, R.id.tvRecordWeek));
        // B is already in the folder, so A and C are listed with a count of 1.
        assertEquals("AC|Notes in folder: 1", shown());
        more(R.id.tvDialogMoreMove);
        // A has moved into the folder, leaving C listed and a count of 2; the delete below leaves
        // the count at 2.
        assertEquals("C|Notes in folder: 2", shown());
        more(R.id.tvDialogMoreDelete);
        assertEquals("none|Notes in folder: 2", shown());
    }

    @Test // no notes: the empty view and a count of 0; notes written elsewhere show on return
    public void emptyThenReloadsOnResume() {
        show();
        assertEquals("none|Notes in folder: 0", shown());
        store(new MyRecordBean("1", "A", "t", "a", false));
        // The pause and resume reach the page, which reloads the notes written in the meantime;
        // the count stays 0 because A is not in the folder.
        host.pause().resume();
        assertEquals("A|Notes in folder: 0", shown());
    }
}
