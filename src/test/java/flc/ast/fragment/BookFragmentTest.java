/*
 * Robolectric checks of the online book page as HomeActivity hosts it, fed by a local HTTP server
 * that serves three text books. setUp writes the books, clears the myBook download folder and
 * points the "stk.res.host" property at the server. start then opens the book tab and waits for
 * the list. The tests drive searches, favourite taps and read taps through the row helpers. They
 * check the adapter data, the stored "BOOK_DATA" list, the files written under myBook and the
 * intents started, while tearDown undoes the server, the property and any RxJava scheduler hook.
 */
package flc.ast.fragment;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import el.xmds.lj.R;
import flc.ast.HomeActivity;
import flc.ast.TestUtil;
import flc.ast.adapter.BookAdapter2;
import flc.ast.bean.MyBookBean;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class BookFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private File dir;
    private HomeActivity activity;
    private RecyclerView rv;
    private BookAdapter2 adapter;

    @Before
    public void setUp() throws Exception {
        for (String name : asList("Moon River", "Moon Tale", "Sun Song")) {
            // Each book's content is its name, " text" and a second line, so a downloaded file can
            // be matched to its source.
            FileIOUtils.writeFileFromString(new File(tmp.getRoot(), name + ".txt"), name + " text\nline 2\n");
        }
        dir = new File(PathUtils.getInternalAppFilesPath(), "myBook");
        // Deleted so that a download from an earlier test cannot make a book look already fetched.
        FileUtils.delete(dir);
        // The server class is reached by reflection; port 0 lets the system pick a free port,
        // which is read back below for the host URL.
        server = (HttpServer) Class.forName("ResServer").getMethod("start", File.class, int.class).invoke(null, tmp.getRoot(), 0);
        System.setProperty("stk.res.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("stk.res.host");
        // Undoes the io scheduler hook that one test installs.
        RxJavaPlugins.reset();
    }

    // Job 7: the served list; search keeps matching names, no match shows the no-result view, empty search reloads.
    @Test
    public void listSearchAndReload() {
        start();
        assertEquals(asList("Moon River", "Moon Tale", "Sun Song"), names());
        search("Moon");
        assertEquals(asList("Moon River", "Moon Tale"), names());
        search("zzz");
        View noResult = activity.findViewById(R.id.tvBookNoSearch);
        // Both views are compared at once: the no-result view is visible while the list is gone.
        assertEquals(asList(View.VISIBLE, View.GONE), asList(noResult.getVisibility(), rv.getVisibility()));
        search("");
        // An empty search reloads from the server, so the count is awaited rather than read at
        // once.
        TestUtil.waitFor(() -> names().size() == 3);
        assertEquals(asList(View.GONE, View.VISIBLE), asList(noResult.getVisibility(), rv.getVisibility()));
    }

    // Job 8: favouriting downloads the book and adds a shelf entry; unfavouring removes it.
    @Test
    public void favouriteDownloadsAndStoresEntry() {
        start();
        // Index 1 is "Moon Tale" in served order.
        tapColl(1);
        assertEquals(activity.getString(R.string.download_suc), toast());
        assertEquals("Moon Tale text\nline 2\n", FileIOUtils.readFile2String(new File(dir, "Moon Tale.txt")));
        MyBookBean entry = stored().get(0);
        // The entry is keyed by the book name, and its mark is the home_subtitle2 string.
        assertEquals(asList("Moon Tale", activity.getString(R.string.home_subtitle2)), asList(entry.getName(), entry.markId));
        assertEquals(asList(false, true, false), marks());
        tapColl(1);
        assertEquals(0, stored().size());
        assertEquals(asList(false, false, false), marks());
    }

    // Job 9: reading downloads a missing book, then opens it in the reader; a downloaded one opens at once.
    @Test
    public void readDownloadsThenOpens() {
        start();
        row(2, R.id.ivBook2ItemRead).performClick();
        assertEquals(activity.getString(R.string.download_suc), toast());
        assertReaderOpened("Sun Song");
        // The second tap on the same row finds the file written by the first and must still start
        // the reader with the same path.
        row(2, R.id.ivBook2ItemRead).performClick();
        assertReaderOpened("Sun Song");
    }

    // A name leaving the myBook folder fails the download and writes nothing.
    @Test
    public void readRejectsNameLeavingFolder() {
        start();
        // The added row reuses the first book's URL, so the server has real content to send and
        // the name "../x" is what is under test.
        adapter.addData(GsonUtils.fromJson("{\"name\":\"../x\",\"url\":\"" + adapter.getItem(0).getUrl() + "\"}", StkResBean.class));
        row(3, R.id.ivBook2ItemRead).performClick();
        assertEquals(activity.getString(R.string.download_def), toast());
        // new File(dir, "../x.txt") resolves into dir's parent, which is where an escaping write
        // would land.
        assertFalse(new File(dir.getParentFile(), "x.txt").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Favouriting keeps other shelf entries and does not fetch a book already downloaded.
    @Test
    public void favouriteKeepsOtherEntriesAndDownloadedFile() {
        // A prior entry keyed "1" that favouriting must leave in place.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "BOOK_DATA", "[{\"id\":\"1\",\"markId\":\"m\",\"c\":\"Mine\"}]");
        // A file already in myBook with content the server never serves, so a re-download would
        // overwrite "kept".
        FileIOUtils.writeFileFromString(new File(dir, "Moon River.txt"), "kept");
        // Runs io-scheduled work inline on the calling thread, so the stored list and the file are
        // final when each tap returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        start();
        tapColl(0);
        // The new entry is appended after the existing one.
        assertEquals(asList("1", "Moon River"), storedNames());
        assertEquals("kept", FileIOUtils.readFile2String(new File(dir, "Moon River.txt")));
        tapColl(0);
        assertEquals(asList("1"), storedNames());
    }

    // The marks follow "BOOK_DATA" on loading and after the "ACTION_BOOK" broadcast, heard until the page is gone.
    @Test
    public void marksFollowStoredFavourites() {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "BOOK_DATA", "[{\"id\":\"Sun Song\",\"c\":\"Sun Song\"}]");
        start();
        assertEquals(asList(false, false, true), marks());
        SPUtil.putString(activity, "BOOK_DATA", "[{\"id\":\"Moon River\",\"c\":\"Moon River\"}]");
        activity.sendBroadcast(new Intent("ACTION_BOOK"));
        assertEquals(asList(true, false, false), marks());
        FragmentManager fm = activity.getSupportFragmentManager();
        // "page2" is the tag HomeActivity gives the book page, the second of its four.
        fm.beginTransaction().remove(fm.findFragmentByTag("page2")).commitNow();
        // Once the page is removed, no receiver for "ACTION_BOOK" may remain registered.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("ACTION_BOOK")).size());
    }

    private void start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the book tab shows and resumes the book page, which is held hidden at STARTED
        // until then.
        activity.findViewById(R.id.tvHomeBook).performClick();
        rv = activity.findViewById(R.id.rvBookList);
        adapter = (BookAdapter2) rv.getAdapter();
        // The list is filled from the server off the main thread, so the test waits for all three
        // books.
        TestUtil.waitFor(() -> adapter.getItemCount() == 3);
    }

    private View row(int i, int id) {
        // Drains pending main-thread work so the adapter's latest changes are bound before layout.
        shadowOf(getMainLooper()).idle();
        TestUtil.layOut(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private void tapColl(int i) {
        row(i, R.id.ivBook2ItemColl).performClick();
        // Runs main-looper work due within 600 ms, so whatever the tap posts with a delay has run
        // before the checks.
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
    }

    private String toast() {
        // Toasts appear after background work, so the text is awaited before it is read.
        TestUtil.waitFor(() -> TestUtil.latestToast() != null);
        return TestUtil.latestToast();
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.etBookSearch)).setText(text);
        activity.findViewById(R.id.tvBookSearchStart).performClick();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (StkResBean bean : adapter.getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    private List<Boolean> marks() {
        List<Boolean> marks = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageView icon = (ImageView) row(i, R.id.ivBook2ItemColl);
            boolean sel = adapter.getItem(i).isSelected();
            // Each mark is read from the bean and checked against the icon, sc1 when selected and
            // wsc1 otherwise, so the returned list also proves that the rows show the marks.
            assertEquals(sel ? R.drawable.sc1 : R.drawable.wsc1, shadowOf(icon.getDrawable()).getCreatedFromResId());
            marks.add(sel);
        }
        return marks;
    }

    private List<MyBookBean> stored() {
        // The TypeToken makes Gson build MyBookBean elements, which read the name from the stored
        // "c" key.
        return GsonUtils.fromJson(SPUtil.getString(activity, "BOOK_DATA", ""), new TypeToken<List<MyBookBean>>() {
        }.getType());
    }

    private List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (MyBookBean bean : stored()) {
            names.add(bean.getName());
        }
        return names;
    }

    private void assertReaderOpened(String name) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The reader is identified by its component class name and by the absolute path of the
        // book in myBook, passed in the "file" extra.
        assertEquals("com.stark.novelreader.NovelReaderActivity", intent.getComponent().getClassName());
        assertEquals(new File(dir, name + ".txt").getAbsolutePath(), intent.getStringExtra("file"));
    }
}
