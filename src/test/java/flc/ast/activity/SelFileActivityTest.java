/*
 * Robolectric checks of the file picker under both outcomes of the all-files access check. start
 * sets that access through the shadowed app-ops mode and a permission grant before the activity is
 * built. One test lists seeded external-storage files and taps a row. The other refuses access
 * through the request screen that utilcodex opens.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.view.View;

import com.blankj.utilcode.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;

import el.xmds.lj.R;

import flc.ast.*;

@RunWith(RobolectricTestRunner.class)
public class SelFileActivityTest {

    private static SelFileActivity start(boolean access) {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // MODE_DEFAULT leaves the answer to the permission grant below, so the boolean alone
        // decides access.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        if (access) shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SelFileActivity.class).setup().get();
    }

    // Job 6: with access the .txt files are listed and a tapped one is returned.
    @Test
    public void listsTxtFilesAndReturnsTapped() {
        File root = Environment.getExternalStorageDirectory(), b = new File(root, "books/b.txt");
        FileIOUtils.writeFileFromString(b, "hi");
        FileIOUtils.writeFileFromString(new File(root, "c.pdf"), "x");
        SelFileActivity a = start(true);
        View list = a.getWindow().getDecorView();
        // The listing is filled in the background, so the test waits until the first row is bound.
        TestUtil.waitFor(() -> TestUtil.at(list, R.id.rvSelFileList, 0) != null);
        View row = TestUtil.at(list, R.id.rvSelFileList, 0);
        // A second row would mean c.pdf had been listed; the .txt file must be the single row.
        assertNull(TestUtil.at(list, R.id.rvSelFileList, 1));
        assertEquals("b.txt", TestUtil.text(row, R.id.tvSelFileItemName));
        // "hi" is two bytes, shown with three decimals and a B unit.
        assertEquals("2.000B", TestUtil.text(row, R.id.tvSelFileItemSize));
        assertEquals(b.getParent() + File.separator, TestUtil.text(row, R.id.tvSelFileItemLocation));
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(b, shadowOf(a).getResultIntent().getSerializableExtra("FilePath"));
        assertTrue(a.isFinishing());
    }

    // Without all-files access: a toast and the empty view.
    @Test
    public void withoutAccessShowsToastAndEmptyView() {
        SelFileActivity a = start(false);
        // Without access a request activity is started; the test builds it from the application's
        // next started intent.
        Activity t = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Answers the intent that activity started with RESULT_CANCELED, as if access had been
        // refused.
        shadowOf(t).receiveResult(shadowOf(t).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(a.getString(R.string.no_permission), TestUtil.latestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvSelFileData).getVisibility());
        // A visible empty view together with a gone list is the no-data state.
        assertEquals(View.GONE, a.findViewById(R.id.rvSelFileList).getVisibility());
    }
}
