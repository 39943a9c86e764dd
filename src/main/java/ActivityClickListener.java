/*
 * Passes view clicks to native code, keeping the activity in a final field so the native onClick
 * can reach it.
 */
import android.app.Activity;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(View view);
}
