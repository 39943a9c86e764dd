import android.content.Context;

/**
 * Two checks return a boolean; zoo7Ookaewuriegh returns nothing to inspect.
 */
public class ContextChecker {

    public static native boolean aichei5Aik3chahw();

    public static native boolean ohcaJ5oghael0hae(Context ctx);

    public static native void zoo7Ookaewuriegh(Context ctx);
}
