/**
 * Holds no Java state; increment's int result comes wholly from native code.
 */
public class NativeCounter {

    public static native int increment();
}
