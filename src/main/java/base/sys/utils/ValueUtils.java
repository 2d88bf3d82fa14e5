/*
 * Static checks that forward to ObjectUtils or compare directly, plus two collection fillers; many
 * methods are aliases with the same body, such as isNotNull and nonNull, the four all-not-null
 * names, isEmpty and isNullOrEmpty, and the zero and id checks in pairs.
 */
package base.sys.utils;

import java.util.Collection;

import base.common.utils.ObjectUtils;

/**
 * Null, empty and zero checks, and null-safe list filling.
 */
public final class ValueUtils {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ValueUtils() {
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static boolean nonNull(Object obj) {
        return obj != null;
    }

    public static boolean isAllNotNull(Object... objects) {
        return ObjectUtils.isAllNotNull(objects);
    }

    public static boolean allNotNull(Object... objects) {
        return ObjectUtils.isAllNotNull(objects);
    }

    public static boolean areNotNull(Object... objects) {
        return ObjectUtils.isAllNotNull(objects);
    }

    /** Every one present. */
    public static boolean isValid(Object... objects) {
        return ObjectUtils.isAllNotNull(objects);
    }

    /** Null, or an empty text, collection, map or array. */
    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    /**
     * Exact negation of isEmpty, so for null this returns false.
     */
    public static boolean isNotEmpty(Object obj) {
        return !ObjectUtils.isEmpty(obj);
    }

    public static boolean isNullOrEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isEmptyText(CharSequence text) {
        return ObjectUtils.isEmptyString(text);
    }

    public static boolean isEmptyString(CharSequence text) {
        return ObjectUtils.isEmptyString(text);
    }

    public static boolean isNotEmptyString(CharSequence text) {
        return !ObjectUtils.isEmptyString(text);
    }

    /** Text with something in it besides white space. */
    public static boolean isValidString(CharSequence text) {
        return !ObjectUtils.isBlank(text);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return ObjectUtils.isEmptyCollection(collection);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return ObjectUtils.isEmptyCollection(list);
    }

    /**
     * Overloads are chosen by the argument's static type: an int goes to the int version, while
     * isZeroInt and isZeroLong name the type outright.
     */
    public static boolean isZero(long value) {
        return value == 0;
    }

    public static boolean isZero(int value) {
        return value == 0;
    }

    public static boolean isZeroInt(int value) {
        return value == 0;
    }

    public static boolean isZeroLong(long value) {
        return value == 0;
    }

    /** Ids are positive. */
    public static boolean isNoId(long id) {
        return id <= 0;
    }

    /**
     * Same rule as isNoId: zero and negatives, such as -1 or 0, are not ids.
     */
    public static boolean isInvalidId(long id) {
        return id <= 0;
    }

    /** Makes target hold exactly the items of source (none for null). */
    public static <T> void replaceAll(Collection<T> target, Collection<? extends T> source) {
        // A null target is left alone; nothing is cleared or added.
        if (target == null) {
            return;
        }
        // Cleared first, so with a null source the target ends empty rather than unchanged.
        target.clear();
        addAll(target, source);
    }

    /**
     * Appends without removing, so a List target keeps both copies of an item found in both; a
     * null target or source makes this do nothing.
     */
    public static <T> void addAll(Collection<T> target, Collection<? extends T> source) {
        if (target != null && source != null) {
            target.addAll(source);
        }
    }
}
