/*
 * Robolectric tests for the note editor. Each test opens it as the notes page does: it hosts
 * RecordFragment in a bare activity, clicks either the add button or the first note, and builds
 * AddRecordActivity from the intent that click started. Notes are seeded into RECORD_DATA and read
 * back from it, and each menu action is reached by opening the more menu first.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import el.xmds.lj.R;

import flc.ast.TestUtil;
import flc.ast.bean.MyRecordBean;
import flc.ast.fragment.RecordFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class AddRecordActivityTest {
    // Opens the editor from the notes page: its add button, or a tap on the first note
    private static AddRecordActivity open(boolean edit, MyRecordBean... notes) {
        // Notes are seeded only when some are given, so a later open without notes sees whatever
        // the previous save stored.
        if (notes.length > 0) {
            SPUtil.putString(RuntimeEnvironment.getApplication(), "RECORD_DATA", GsonUtils.toJson(Arrays.asList(notes)));
        }
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment synchronously, so its list exists for the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordFragment()).commitNow();
        RecyclerView rv = host.findViewById(R.id.rvRecordList);
        // Lays the list out so that its first row exists as a child view before it is clicked.
        TestUtil.layOut(rv);
        (edit ? rv.getChildAt(0).findViewById(R.id.llRecordItemView) : host.findViewById(R.id.ivRecordAdd)).performClick();
        return Robolectric.buildActivity(AddRecordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity a, String title, String content) {
        ((TextView) a.findViewById(R.id.etAddRecordTitle)).setText(title);
        ((TextView) a.findViewById(R.id.etAddRecordContent)).setText(content);
    }

    private static void menu(Activity a, int id) {
        a.findViewById(R.id.ivAddRecordMore).performClick();
        a.findViewById(id).performClick();
        // Runs 600 ms of main-looper time, so delayed work after the menu tap has run before the
        // test checks anything.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // The stored notes as "title,content,inFolder,time unchanged;"
    private static String stored() {
        String s = "";
        // Falls back to an empty JSON array when nothing is stored, which gives an empty result
        // string.
        List<MyRecordBean> list = GsonUtils.fromJson(SPUtil.getString(RuntimeEnvironment.getApplication(), "RECORD_DATA", "[]"),
                GsonUtils.getListType(MyRecordBean.class));
        for (MyRecordBean b : list) {
            // The last field records whether time still equals the seeded "t". For example, an
            // edited note reads "X,xx,false,false;" because saving gave it a new time.
            s += b.title + "," + b.content + "," + b.inFolder + "," + b.time.equals("t") + ";";
        }
        return s;
    }

    @Test // the count follows the typing; save stores the note, save to folder stores one in the folder
    public void writeAndSave() {
        AddRecordActivity a = open(false);
        assertEquals("0 characters", text(a, R.id.tvAddRecordTextNum));
        type(a, "T1", "C12");
        // Only the content is counted: "C12" gives 3, and the title "T1" is not included.
        assertEquals("3 characters", text(a, R.id.tvAddRecordTextNum));
        menu(a, R.id.tvAddRecordSave);
        assertTrue(a.isFinishing());
        a = open(false);
        type(a, "T2", "C2");
        menu(a, R.id.tvAddRecordSaveToFolder);
        // Both notes are stored in order, the second with inFolder true.
        assertEquals("T1,C12,false,false;T2,C2,true,false;", stored());
    }

    @Test // share starts a chooser with an ACTION_SEND of title and content
    public void share() {
        AddRecordActivity a = open(false);
        type(a, "T", "C");
        menu(a, R.id.tvAddRecordShare);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND, chooser.getAction() + send.getAction());
        // The shared text holds the title before the content.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("T.*C"));
    }

    @Test // an empty title or content shows its toast and stores or shares nothing
    public void emptyFieldsRefused() {
        AddRecordActivity a = open(false);
        type(a, "", "C");
        menu(a, R.id.tvAddRecordSave);
        // The title is checked first, so with an empty title its toast shows even though content
        // is set.
        assertEquals("Please enter a title", TestUtil.latestToast());
        type(a, "T", "");
        menu(a, R.id.tvAddRecordSaveToFolder);
        assertEquals("Please enter some content", TestUtil.latestToast());
        // Sharing with empty content is also refused; the checks below confirm that nothing was
        // stored or started.
        menu(a, R.id.tvAddRecordShare);
        assertEquals("", stored());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test // editing shows the note; saving updates its title, content and time; delete_record removes it
    public void editSavesAndDeletes() {
        // Note A is the first row, so open(true) edits it. Note B keeps time "t" to show it was
        // left untouched.
        AddRecordActivity a = open(true, new MyRecordBean("1", "A", "t", "aa", false), new MyRecordBean("2", "B", "t", "b", false));
        assertEquals("A", text(a, R.id.etAddRecordTitle));
        assertEquals("aa", text(a, R.id.etAddRecordContent));
        type(a, "X", "xx");
        menu(a, R.id.tvAddRecordSave);
        assertEquals("X,xx,false,false;B,b,false,true;", stored());
        // No notes are passed, so the list from the previous save stays and row 0 is now X.
        a = open(true);
        // In edit mode the save-to-folder item removes the note, which leaves only B and finishes
        // the editor.
        menu(a, R.id.tvAddRecordSaveToFolder);
        assertEquals("B,b,false,true;", stored());
        assertTrue(a.isFinishing());
    }
}
