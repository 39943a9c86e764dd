import android.app.Activity;

/**
 * Carries an activity and an int count into the native run method.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int count;

    public ActivityRunnable(Activity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final native void run();
}
