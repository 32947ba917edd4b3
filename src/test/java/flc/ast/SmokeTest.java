package flc.ast;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void startsAll() {
        assertNotNull(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(AddBookActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(AddRecordActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(ClockRecordActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(RecordFolderActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(SelFileActivity.class).setup().get());
    }
}
