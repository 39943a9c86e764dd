public class NativeCounter {

    /**
     * Takes no arguments; the returned int comes entirely from native code.
     */
    public static native int ohcaJ5oghael0hae();
}
