/*
 * Static helpers only; the class is never instantiated. Size and emptiness calls answer 0 or true
 * for null, and the add and set calls do nothing on a null target. setAll clears the target before
 * it delegates to addAll, so replace and setAll leave the target empty when the source is null.
 */
package base.common.utils;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;

/**
 * Null-safe collection helpers: a null collection is empty, and a null source adds nothing.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(@Nullable int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmpty(@Nullable T[] array) {
        return array == null || array.length == 0;
    }

    public static int getSize(@Nullable Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(@Nullable Collection<?> collection) {
        return getSize(collection);
    }

    /**
     * A target that rejects additions, such as an unmodifiable list, throws from addAll. A null on
     * either side is skipped silently.
     */
    public static <T> void addAll(@Nullable Collection<T> target, @Nullable Collection<? extends T> source) {
        if (target != null && source != null) {
            target.addAll(source);
        }
    }

    @SafeVarargs
    public static <T> void addAll(@Nullable Collection<T> target, @Nullable T... source) {
        // Collections.addAll copies each array element in order, null elements included, and the
        // target may reject them.
        if (target != null && source != null) {
            Collections.addAll(target, source);
        }
    }

    /**
     * Makes target hold what source holds; a null source empties it.
     */
    public static <T> void setAll(@Nullable Collection<T> target, @Nullable Collection<? extends T> source) {
        if (target != null) {
            // Clearing comes first, so a null source leaves the target empty. Passing the same
            // collection as target and source also empties it, because the source is cleared
            // before it is read.
            target.clear();
            addAll(target, source);
        }
    }

    public static <T> void replace(@Nullable Collection<T> target, @Nullable Collection<? extends T> source) {
        setAll(target, source);
    }
}
