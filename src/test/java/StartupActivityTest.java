import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.startup.NativeApplication;
import app.startup.StartupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** start(), run alone, is the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    /** Launches the MAIN/LAUNCHER activity; its title, then each view's id, [text] and enabled state. */
    static String launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        String shown = activity.getTitle().toString();
        for (int id = 1; id <= 3; id++) {
            View view = activity.findViewById(id);
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            shown += "\n" + id + " [" + text + "] " + view.isEnabled();
        }
        return shown;
    }

    @Test
    public void start() throws Exception {
        String shown = launch();
        System.out.println(shown);
        assertTrue(RuntimeEnvironment.getApplication() instanceof NativeApplication);
        assertEquals("app.startup.StartupActivity\n1 [] true\n2 [0] false\n3 [0 0 0 24] true", shown);
    }

    @Test
    public void closesAtOnceWithoutDrawingCaches() {
        NativeDrawing.sBitmapCache = null;
        assertTrue(Robolectric.buildActivity(StartupActivity.class).create().get().isFinishing());
    }
}
