/**
 * Two native calls take a string table; MASK has the low thirteen bits set.
 */
public class NativeBits {

    public static final int MASK = (1 << 13) - 1;

    public static native String aichei5Aik3chahw(long id, String[] table);

    public static native long ohcaJ5oghael0hae(int index, String[] table, long seed);
}
