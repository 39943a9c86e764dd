import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Static native entry points that take an activity; this class keeps no Java state.
 */
public class ActivityController {

    /**
     * Takes no activity, so its answer cannot come from an argument.
     */
    public static native boolean Eoqu9Aephaf8yayu();

    public static native void Ile1eshaehuseu3O(Activity activity);

    public static native void Iu9ae2queevi2ooG(Activity activity, int value);

    public static native void Ko5aiboh2loh3eeB(Activity activity);

    public static native void Pie6aiw0vaidoosi(Activity activity, View view);

    public static native void Xee7weeh1eiwulae(Activity activity);

    public static native void aef1cheMaduyowah(Activity activity);

    public static native void aeth2QuoCi8ahza2(Activity activity, int value);

    public static native void ahl1ahzooFiech9p(Activity activity, boolean enabled);

    public static native void aichei5Aik3chahw(Activity activity, int value);

    public static native void avoh7iv5ivohThoo(Activity activity);

    public static native void eHi3ooph3johch1t(Activity activity);

    /**
     * Accepts any Context, not only an Activity, unlike most methods here.
     */
    public static native boolean hohtaoMauqui2eje(Context ctx);

    public static native void oaK5iethe5OoDee3(Activity activity);

    public static native void ohcaJ5oghael0hae(Activity activity);

    public static native void raiPahB7aiveiCh6(Activity activity, String text);

    public static native void va6uHom4Aechu4ya(Activity activity);

    public static native void xiaGeijahv7zut5p(Activity activity);

    public static native void zoo7Ookaewuriegh(Activity activity, View view);

    /**
     * Every TextWatcher callback is native; the watcher itself keeps only its activity.
     */
    public static class ActivityTextWatcher implements TextWatcher {

        public final Activity activity;

        public ActivityTextWatcher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public native void afterTextChanged(Editable s);

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);

        /**
         * Invoked on every text change, so this native work runs each edit.
         */
        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
