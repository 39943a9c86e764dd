/**
 * Three native numeric calls over short and long values, holding no Java state.
 */
public class NativeMath {

    public static native short aichei5Aik3chahw(short value, int shift);

    public static native long ohcaJ5oghael0hae(long seed);

    public static native long zoo7Ookaewuriegh(long value);
}
