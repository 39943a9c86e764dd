import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * All drawing work is native; only the two static caches live in Java.
 */
public class NativeDrawing {

    /**
     * Typed as Object, so any value may be stored and readers must cast.
     */
    public static Object sBitmapCache;
    public static Object sPaintCache;

    public static native void Ko5aiboh2loh3eeB(Bitmap bitmap, int x, int y, int width, int height);

    public static native void aeth2QuoCi8ahza2(int left, int top, int right, int bottom, boolean firstFlag,
            boolean secondFlag);

    public static native int aichei5Aik3chahw(int value);

    public static native void hohtaoMauqui2eje(Context context);

    public static native String ohcaJ5oghael0hae(Canvas canvas, Paint paint, int left, int top, int right, int bottom,
            boolean firstFlag, boolean secondFlag);

    public static native String va6uHom4Aechu4ya(int value);

    public static native int zoo7Ookaewuriegh(int value, int other);
}
