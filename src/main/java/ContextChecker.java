import android.content.Context;

/**
 * Two checks return a boolean; close returns nothing to inspect.
 */
public class ContextChecker {

    public static native boolean hasCaches();

    public static native boolean isActive(Context ctx);

    public static native void close(Context ctx);
}
