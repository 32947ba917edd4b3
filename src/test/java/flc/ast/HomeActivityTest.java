/*
 * Robolectric tests for the home screen's page bar and its shelf page. Each test seeds BOOK_DATA,
 * starts a local resource server and builds HomeActivity. It then drives the mark strip, book grid
 * and add-mark dialog through their views, checking which rows show, which activity starts and
 * which icons appear. Rows are read through TestUtil.at, which lays each list out first so its
 * rows are bound without a real screen.
 */
package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.stark.novelreader.NovelReaderActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import el.xmds.lj.R;
import flc.ast.activity.*;
import flc.ast.bean.MyBookBean;
import flc.ast.fragment.*;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The server is created by start, which every test calls first, and tearDown stops it.
     */
    private HttpServer server;
    private ActivityController<HomeActivity> home;
    private HomeActivity a;

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void start(MyBookBean... books) throws Exception {
        File dir = Files.createTempDirectory("res").toFile();
        Files.write(new File(dir, "Moon.txt").toPath(), "moon".getBytes());
        // ResServer is loaded by name and called reflectively with the temporary folder and port
        // 0. The port it actually bound is then read back from the server's address and put in the
        // host property.
        server = (HttpServer) Class.forName("ResServer").getMethod("start", File.class, int.class).invoke(null, dir, 0);
        System.setProperty("stk.res.host", "http://127.0.0.1:" + server.getAddress().getPort());
        // The books are written before setup, so the shelf reads them on its first resume. With no
        // arguments, this stores an empty JSON list.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "BOOK_DATA", GsonUtils.toJson(Arrays.asList(books)));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        a = home.get();
    }

    private static MyBookBean book(String name, int mark) throws Exception {
        // The mark is given as a string resource id and stored as its text, so tests can file a
        // book under home_subtitle1 or home_subtitle2. Each book gets a new empty temporary file.
        return new MyBookBean(name, RuntimeEnvironment.getApplication().getString(mark), "", name, "", File.createTempFile(name, ".txt"));
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        // Idles the main looper so that posted work, such as fragment transactions, has run before
        // the test asserts anything.
        shadowOf(getMainLooper()).idle();
    }

    private View at(int rvId, int pos) {
        return TestUtil.at(a.getWindow().getDecorView(), rvId, pos);
    }

    private List<String> shelf(int mark) {
        // A mark click reloads the grid at once, and at() lays the grid out again, so the rows can
        // be read straight afterwards.
        at(R.id.rvShelfMarkList, mark).performClick();
        List<String> names = new ArrayList<>();
        View v;
        // Walks the rows until at() returns null past the end. A real book adds its name and the
        // add slot adds "+", judged by which text view is shown.
        for (int i = 0; (v = at(R.id.rvShelfBookList, i)) != null; i++) {
            TextView t = v.findViewById(R.id.tvBookItemName);
            if (t.isShown()) names.add(t.getText().toString());
            if (v.findViewById(R.id.tvBookItemText).isShown()) names.add("+");
        }
        return names;
    }

    private Dialog addMark(String name) {
        // Row 0 is the add slot only while the shelf is empty and not in edit mode, which holds
        // wherever this helper is used.
        at(R.id.rvShelfBookList, 0).performClick();
        // The dialog is built once in initView, so every call gets the same dialog back.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etDialogAddMarkName)).setText(name);
        d.findViewById(R.id.tvDialogAddMarkAdd).performClick();
        return d;
    }

    private int collIcon() {
        // Reads which drawable resource the favourite icon on the books page's first row was
        // created from, which tells sc1 from wsc1.
        return shadowOf(((ImageView) at(R.id.rvBookList, 0).findViewById(R.id.ivBook2ItemColl)).getDrawable()).getCreatedFromResId();
    }

    // Job 1: the launcher starts on the shelf; each bar item shows its page.
    @Test
    public void barShowsEachPage() throws Exception {
        start();
        int[] tabs = {R.id.tvHomeShelf, R.id.tvHomeBook, R.id.tvHomeClock, R.id.tvHomeRecord};
        Class<?>[] pages = {ShelfFragment.class, BookFragment.class, ClockFragment.class, RecordFragment.class};
        // The loop counts down from 4. At 4 no tab is tapped and i % 4 expects the shelf as the
        // launch page; after that, tabs 3 to 0 are tapped in turn. For example, at i = 1 it taps
        // tvHomeBook and expects only BookFragment to be visible.
        for (int i = 4; i >= 0; i--) {
            if (i < 4) tap(tabs[i]);
            List<Object> shown = new ArrayList<>();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown.add(f.getClass());
            assertEquals(Arrays.asList(pages[i % 4]), shown);
        }
    }

    // Job 2: books saved under a mark show under it and under All; read opens the reader with the file.
    @Test
    public void booksShowUnderTheirMarkAndRead() throws Exception {
        MyBookBean moon = book("Moon", R.string.home_subtitle2);
        start(moon, book("Sun", R.string.home_subtitle1));
        // Under All, both books show in stored order; under home_subtitle2 at index 1, only Moon
        // shows.
        assertEquals(Arrays.asList("Moon", "Sun", "+"), shelf(0));
        assertEquals(Arrays.asList("Moon", "+"), shelf(1));
        // After shelf(1), row 0 is Moon, so the started intent must carry Moon's file path.
        at(R.id.rvShelfBookList, 0).findViewById(R.id.ivBookItemRead).performClick();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(NovelReaderActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(moon.file.getPath(), read.getStringExtra("file"));
    }

    // Job 3: add a mark, choose it from the add slot, add a book; it shows under that mark.
    @Test
    public void addsBookUnderNewMark() throws Exception {
        start();
        Dialog d = addMark("Poems");
        // Dialog row 2 is the new mark, after All and the favourites. Tapping it must dismiss the
        // dialog and start AddBookActivity.
        TestUtil.at(d.getWindow().getDecorView(), R.id.rvDialogAddMarkList, 2).performClick();
        assertFalse(d.isShowing());
        // Home is paused and stopped before AddBookActivity is built, then restarted and resumed,
        // so that onResume reloads the shelf with the saved book.
        home.pause().stop();
        AddBookActivity add = Robolectric.buildActivity(AddBookActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        AddBookActivityTest.addBook(add, "Verse", File.createTempFile("verse", ".txt"));
        home.restart().resume();
        assertEquals(Arrays.asList("Verse", "+"), shelf(2));
        // The favourites mark shows only the add slot, so the new book was filed under Poems
        // alone.
        assertEquals(Arrays.asList("+"), shelf(1));
    }

    // Job 4: edit mode hides the add slot until it ends; delete removes the book and its favourite mark on the books page.
    @Test
    public void editDeletesFavourite() throws Exception {
        start(book("Moon", R.string.home_subtitle2));
        tap(R.id.tvHomeBook);
        TestUtil.waitFor(() -> at(R.id.rvBookList, 0) != null);
        assertEquals(R.drawable.sc1, collIcon());
        tap(R.id.tvHomeShelf);
        // Outside edit mode this delete tap is ignored, which the next check confirms because Moon
        // is still listed.
        at(R.id.rvShelfBookList, 0).findViewById(R.id.ivBookItemDelete).performClick();
        tap(R.id.tvShelfEdit);
        // In edit mode the add slot adds nothing to the list, so only Moon is read.
        assertEquals(Arrays.asList("Moon"), shelf(0));
        at(R.id.rvShelfBookList, 0).findViewById(R.id.ivBookItemDelete).performClick();
        assertEquals(Arrays.asList(), shelf(0));
        tap(R.id.tvShelfEdit);
        // Once edit mode ends, only the add slot is left, since Moon was deleted.
        assertEquals(Arrays.asList("+"), shelf(0));
        tap(R.id.tvHomeBook);
        // After the delete and its broadcast, the books page's first row shows the unfavourited
        // icon.
        assertEquals(R.drawable.wsc1, collIcon());
    }

    // Marks: an empty name is refused; added marks carry the icon; the selected one is highlighted.
    @Test
    public void markRules() throws Exception {
        start();
        Dialog d = addMark("");
        // The empty name is refused with a toast and adds no mark, which the final null check also
        // proves.
        assertEquals(a.getString(R.string.shelf_input_mark), TestUtil.latestToast());
        addMark("Poems");
        // Selects the new mark at index 2, so that only this entry should be highlighted.
        shelf(2);
        for (int i = 0; i < 3; i++) {
            View row = TestUtil.at(d.getWindow().getDecorView(), R.id.rvDialogAddMarkList, i);
            TextView mark = at(R.id.rvShelfMarkList, i).findViewById(R.id.tvBookMarkItemText);
            // Only the added mark at index 2 shows the dialog icon, and only the selected one has
            // white text.
            assertEquals(i == 2, row.findViewById(R.id.ivAddMarkItemLog).isShown());
            assertEquals(i == 2, mark.getCurrentTextColor() == Color.WHITE);
        }
        assertNull(at(R.id.rvShelfMarkList, 3));
    }
}
