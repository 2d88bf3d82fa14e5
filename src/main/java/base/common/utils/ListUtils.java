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

    /** Makes the list hold the items of from (none for a null from). */
    public static <T> void resetAll(List<T> list, Collection<? extends T> from) {
        list.clear();
        addAllSafely(list, from);
    }

    public static void clear(Collection<?> list) {
        if (list != null) {
            list.clear();
        }
    }

    /** Adds the items of from, if there are any. */
    public static <T> void addAllSafely(List<T> list, Collection<? extends T> from) {
        if (list != null && from != null) {
            list.addAll(from);
        }
    }
}
