package flc.ast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Shared steps of the screen tests. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Lays the list out on a 1080 x 1920 screen, so that its rows are bound. */
    public static void layOut(RecyclerView rv) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The row at this position of the laid-out list, or null past its end. */
    public static View at(View root, int rvId, int pos) {
        RecyclerView rv = root.findViewById(rvId);
        layOut(rv);
        return pos < rv.getAdapter().getItemCount() ? rv.findViewHolderForAdapterPosition(pos).itemView : null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of the latest toast: utilcodex shows its own view, whose android.R.id.message holds the text. */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView text = view == null ? null : view.findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper, and lets background work post to it, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
