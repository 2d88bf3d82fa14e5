package base.common.utils;

import java.util.Collection;
import java.util.List;

/**
 * Helpers for lists that may be null.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The item at index, or null for a null list or an index out of range. */
    public static <T> T getItem(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
