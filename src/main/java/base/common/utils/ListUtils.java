package base.common.utils;

import java.util.Collection;

/**
 * Helpers for lists that may be null.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
