/*
 * Declares native helpers that take a bitmap, canvas, paint or plain ints, plus an init that takes
 * a context. No method here holds Java logic, so each result comes from native code.
 */
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NativeDrawing {

    /**
     * Held as plain Object, so no Java code here depends on the type of what is cached.
     */
    public static Object sBitmapCache;
    public static Object sPaintCache;

    public static native void clear(Bitmap bitmap, int x, int y, int width, int height);

    public static native void drawOnCache(int left, int top, int right, int bottom, boolean dark,
            boolean antiAlias);

    public static native int dpToPx(int value);

    public static native void init(Context context);

    /**
     * Returns a String, unlike clear and drawOnCache, which return nothing.
     */
    public static native String drawRect(Canvas canvas, Paint paint, int left, int top, int right, int bottom,
            boolean dark, boolean antiAlias);

    public static native String toText(int value);

    public static native int min(int value, int other);
}
