/*
 * Robolectric checks of the folder screen, fed by notes written to the "RECORD_DATA" preference
 * before the activity starts. Each test seeds notes with open and reads the screen back through
 * shown, which turns the list into a string of titles. It acts on the first row through row and
 * more. The assertions cover which notes the folder lists, the editor intent a tap starts, and how
 * the more dialog changes both the list and the stored JSON.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import el.xmds.lj.R;

import flc.ast.TestUtil;
import flc.ast.bean.MyRecordBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class RecordFolderActivityTest {
    /**
     * The notes are stored first because the activity reads "RECORD_DATA" while it is being set
     * up.
     */
    private static RecordFolderActivity open(MyRecordBean... notes) {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "RECORD_DATA", GsonUtils.toJson(Arrays.asList(notes)));
        return Robolectric.setupActivity(RecordFolderActivity.class);
    }

    // The titles of the shown rows, or "none" with the empty view
    private static String shown(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rvRecordFolderList);
        TestUtil.layOut(rv);
        String s = a.findViewById(R.id.tvRecordFolderNoData).getVisibility() == View.VISIBLE ? "none" : "";
        // Rows are read only while the list is visible, so a hidden list adds nothing; the layout
        // step above is what makes its children present.
        for (int i = 0; rv.getVisibility() == View.VISIBLE && i < rv.getChildCount(); i++) {
            s += ((TextView) rv.getChildAt(i).findViewById(R.id.tvRecordItemTitle)).getText();
        }
        return s;
    }

    private static View row(Activity a, int id) {
        // Called for its layout step, so the first child exists before it is read.
        shown(a);
        return ((RecyclerView) a.findViewById(R.id.rvRecordFolderList)).getChildAt(0).findViewById(id);
    }

    private static void more(Activity a, int id) {
        row(a, R.id.ivRecordItemMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Runs main-looper work due within 600 ms, so whatever the dialog tap posts with a delay
        // has finished before the next check.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test // the folder's notes; a tap opens one in the editor; the more dialog moves one out or deletes it
    public void listsOpensMovesAndDeletes() {
        // Only B and C are marked as in the folder, so A must stay out of the list.
        RecordFolderActivity a = open(new MyRecordBean("1", "A", "t", "a", false), new MyRecordBean("2", "B", "t", "b", true),
                new MyRecordBean("3", "C", "t", "c", true));
        assertEquals("BC", shown(a));
        row(a, R.id.llRecordItemView).performClick();
        Activity editor = Robolectric.buildActivity(AddRecordActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("B", ((TextView) editor.findViewById(R.id.etAddRecordTitle)).getText().toString());
        // Moving B out and then deleting C leaves A and B stored: three notes minus the one
        // deleted gives the size 2 checked below.
        more(a, R.id.tvDialogMoreMove);
        assertEquals("C", shown(a));
        more(a, R.id.tvDialogMoreDelete);
        assertEquals("none", shown(a));
        assertEquals(2, GsonUtils.fromJson(SPUtil.getString(a, "RECORD_DATA", ""), List.class).size());
    }

    @Test // no notes stored: the empty view
    public void emptyView() {
        // Nothing is written to "RECORD_DATA" in this test, so only the empty view shows.
        assertEquals("none", shown(Robolectric.setupActivity(RecordFolderActivity.class)));
    }
}
