package app.startup;

import android.app.Application;
import android.content.Context;

public class NativeApplication extends Application {

    static {
        // Runs once at class load, before the constructor calls mgb3y0.
        System.loadLibrary("lpmkuld");
    }

    public NativeApplication() {
        // The static block has already loaded the library when this runs.
        mgb3y0();
    }

    private static native void mgb3y0();

    @Override
    public native void attachBaseContext(Context base);
}
