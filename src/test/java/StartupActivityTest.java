/*
 * Drives StartupActivity under Robolectric and checks its screen through one text snapshot built
 * by shown(), which holds the title and the text and enabled state of views 1 to 3. The tests type
 * into view 1, click views 2 and 3, and compare the snapshot afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import app.startup.StartupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** start(), run alone, is the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly set-up activity.
     */
    final Activity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
    final TextView field = activity.findViewById(1);

    /** The title, then each view's id, [text] and enabled state, with the main thread idle. */
    String shown() {
        // Runs any work queued on the main thread first, so the snapshot includes updates that
        // setText or performClick scheduled.
        ShadowLooper.idleMainLooper();
        String shown = activity.getTitle().toString();
        for (int id = 1; id <= 3; id++) {
            View view = activity.findViewById(id);
            // Views that are not TextViews are read through their content description.
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            shown += "\n" + id + " [" + text + "] " + view.isEnabled();
        }
        return shown;
    }

    @Test
    public void start() {
        System.out.println(shown());
        assertEquals("app.startup.StartupActivity\n1 [] true\n2 [0] false\n3 [0 0 0 24] true", shown());
    }

    @Test
    public void typing() {
        field.setText("a");
        assertTrue(shown().contains("2 [0] true"));
        field.setText("");
        assertTrue(shown().contains("2 [0] false"));
    }

    @Test
    public void submitAndReset() {
        for (String word : new String[] {"one", "two"}) {
            field.setText(word);
            activity.findViewById(2).performClick();
        }
        // After two submits, the title shows the last word, view 1 is cleared and view 2 is
        // disabled again.
        assertEquals("two\n1 [] true\n2 [2] false\n3 [0 0 16 24] true", shown());
        activity.findViewById(3).performClick();
        // Clicking view 3 brings views 2 and 3 back to their start values.
        assertTrue(shown().endsWith("2 [0] false\n3 [0 0 0 24] true"));
    }
}
