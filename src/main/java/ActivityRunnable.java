import android.app.Activity;

/**
 * Carries an activity and an int code into the native run method.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int code;

    public ActivityRunnable(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final native void run();
}
