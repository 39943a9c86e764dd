/**
 * EMPTY is a shared zero-length array; strings come from native code by id.
 */
public class NativeStrings {

    public static final String[] EMPTY = new String[0];

    public static native String ohcaJ5oghael0hae(long strId);
}
