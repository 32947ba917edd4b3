/*
 * Robolectric tests for the add-book screen, which stores a book only once it has a cover picked
 * from media, a chosen file and a name. Helpers answer each picker by clicking its button, taking
 * the intent that was started and feeding back a result. A small content provider registered under
 * the media authority answers the cover query with a single path.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.ProviderInfo;
import android.database.*;
import android.net.Uri;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import el.xmds.lj.R;
import flc.ast.TestUtil;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class AddBookActivityTest {

    /**
     * Answers every query with one row holding a fixed path, so it suits a single-column
     * projection. The other operations change nothing.
     */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"/sdcard/cover.png"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Null data reports RESULT_CANCELED, as when the user backs out, and anything else reports
     * RESULT_OK. The started intent is returned so that callers can check its action.
     */
    private static Intent answer(Activity a, int id, Intent data) {
        a.findViewById(id).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(started, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return started;
    }

    private static void cover(Activity a) {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(Media.class).create(info);
        // Grants the media read permissions before the pick, so the screen has them when it reads
        // the chosen image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Uri uri = Uri.parse("content://media/external/images/media/1");
        assertEquals(Intent.ACTION_PICK, answer(a, R.id.tvAddBookAddIcon, new Intent().setData(uri)).getAction());
    }

    private static void save(Activity a, String name) {
        ((EditText) a.findViewById(R.id.etAddBookName)).setText(name);
        a.findViewById(R.id.ivAddBookSave).performClick();
    }

    public static void addBook(Activity a, String name, File f) {
        cover(a);
        // The file picker's answer carries the File under the FilePath extra.
        answer(a, R.id.ivAddBookSelFile, new Intent().putExtra("FilePath", f));
        save(a, name);
        // Advances the main looper by 600 ms, so any delayed work after saving has run before the
        // test checks storage.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    private static Activity start() {
        // selMarkId is static and is set before the activity is built, as the shelf does, so the
        // saved book is filed under Poems.
        AddBookActivity.selMarkId = "Poems";
        return Robolectric.buildActivity(AddBookActivity.class).setup().get();
    }

    // Job 5: a book with cover, file and name is stored under the mark.
    @Test
    public void addsBookUnderMark() throws Exception {
        Activity a = start();
        File f = File.createTempFile("story", ".txt");
        addBook(a, "Story", f);
        assertEquals(f.getName(), ((TextView) a.findViewById(R.id.tvAddBookFileName)).getText().toString());
        String data = SPUtil.getString(a, "BOOK_DATA", "");
        // Checks raw JSON fragments: the mark, the cover path and the name as consecutive
        // serialized fields, plus the file's path.
        for (String s : new String[]{"\"Poems\",\"b\":\"/sdcard/cover.png\",\"c\":\"Story\"", f.getPath()}) {
            assertTrue(data, data.contains(s));
        }
        assertTrue(a.isFinishing());
    }

    // A missing cover, name or file (the file screen left with back) shows its toast and stores nothing.
    @Test
    public void missingPartsShowToastAndStoreNothing() {
        Activity a = start();
        int[] toasts = {R.string.please_sel_icon, R.string.please_input_book_name, R.string.please_sel_file};
        for (int i = 0; i < 3; i++) {
            // Each pass supplies one more part: first no cover, then a cover with an empty name,
            // then a cancelled file pick. For example, at i = 2 the cover and the name "Story" are
            // present, so the toast must be please_sel_file.
            if (i == 1) cover(a);
            if (i == 2) answer(a, R.id.ivAddBookSelFile, null);
            save(a, i == 1 ? "" : "Story");
            assertEquals(a.getString(toasts[i]), TestUtil.latestToast());
        }
        // Nothing was written, so the default empty string comes back.
        assertEquals("", SPUtil.getString(a, "BOOK_DATA", ""));
    }
}
