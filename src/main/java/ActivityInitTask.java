/*
 * Runnable whose run is native; the final activity field gives that code its target.
 */
import android.app.Activity;

public final class ActivityInitTask implements Runnable {
    public final Activity activity;

    public ActivityInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final native void run();
}
