package base.common.utils;

/**
 * Null-safe questions about arrays.
 */
public class ArrayUtils {

    /** The array's length, 0 for null. */
    public static <T> int count(T[] array) {
        return array == null ? 0 : array.length;
    }

    public static <T> int getLength(T[] array) {
        return count(array);
    }

    /** The int array's length, 0 for null. */
    public static int length(int[] array) {
        return array == null ? 0 : array.length;
    }

    /** Whether the int array is null or has no element. */
    public static boolean isEmpty(int[] array) {
        return length(array) == 0;
    }
}
