/*
 * Activity whose onCreate is native, so all creation work happens outside Java.
 */
package app.startup;

import android.app.Activity;
import android.os.Bundle;

public class StartupActivity extends Activity {

    public StartupActivity() {}

    @Override
    public native void onCreate(Bundle savedInstanceState);
}
