/*
 * Declares static native entry points that each take an activity or context, so the screen's work
 * is done outside Java. The nested text watcher keeps an activity and hands all three of its
 * editing callbacks to native code. Only isReady and canShow return a boolean; every other static
 * method returns nothing.
 */
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class ActivityController {

    public static native boolean isReady();

    public static native void buildLayout(Activity activity);

    public static native void showCount(Activity activity, int value);

    public static native void addListeners(Activity activity);

    public static native void handleClick(Activity activity, View view);

    public static native void postInitTask(Activity activity);

    public static native void init(Activity activity);

    public static native void drawBar(Activity activity, int value);

    public static native void setButtonEnabled(Activity activity, boolean enabled);

    public static native void setButtonLabel(Activity activity, int value);

    public static native void postRefresh(Activity activity);

    public static native void refresh(Activity activity);

    /**
     * Takes a plain context rather than an activity, so it can be called where only a context is
     * available.
     */
    public static native boolean canShow(Context ctx);

    public static native void clearField(Activity activity);

    public static native void reset(Activity activity);

    public static native void setTitle(Activity activity, String text);

    public static native void finish(Activity activity);

    public static native void focusField(Activity activity);

    public static native void submit(Activity activity, View view);

    /**
     * Stores the activity once in a final field, so each of the three native callbacks works on
     * the same activity for the watcher's whole life.
     */
    public static class ActivityTextWatcher implements TextWatcher {

        public final Activity activity;

        /**
         * The activity passed here is the only state the watcher carries.
         */
        public ActivityTextWatcher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public native void afterTextChanged(Editable s);

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);

        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
