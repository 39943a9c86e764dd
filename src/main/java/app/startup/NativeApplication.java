package app.startup;

import android.app.Application;
import android.content.Context;

public class NativeApplication extends Application {

    static {
        // Runs once at class load, before the constructor calls resetState.
        System.loadLibrary("lpmkuld");
    }

    public NativeApplication() {
        // The static block has already loaded the library when this runs.
        resetState();
    }

    private static native void resetState();

    @Override
    public native void attachBaseContext(Context base);
}
