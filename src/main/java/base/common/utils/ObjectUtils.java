/*
 * Static predicates the app calls to test values for null, emptiness, positive ids and equality
 * before using them. Many methods are synonyms that route to one core check: the all-not-null
 * family to isAllNotNull, the text checks to isEmptyString or isBlank, the collection checks to
 * isEmptyCollection and size, and the equality calls to Objects.equals or TextUtils.equals.
 * isEmpty(Object) dispatches on the runtime type, so one call covers text, collections, maps,
 * arrays and JSON nodes.
 */
package base.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.lang.reflect.Array;

import base.common.json.JsonWrapper;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * Null, empty and id checks shared by the whole app.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * With one argument, Java picks isNotNull(Object) as the more specific overload. With two or
     * more arguments this varargs one is chosen, and it is true only when every argument is
     * non-null.
     */
    public static boolean isNotNull(Object... objects) {
        return isAllNotNull(objects);
    }

    public static boolean nonNull(Object obj) {
        return obj != null;
    }

    public static boolean notNull(Object obj) {
        return obj != null;
    }

    public static boolean isValid(Object obj) {
        return obj != null;
    }

    public static boolean isPresent(Object obj) {
        return obj != null;
    }

    public static boolean hasValue(Object obj) {
        return obj != null;
    }

    /** A view binding is bound while it is held. */
    public static boolean isBound(Object binding) {
        return binding != null;
    }

    /** A JSON node is valid when it is there and not JSON null. */
    public static boolean isValidNode(JsonWrapper node) {
        // Both checks are needed: a node that is present can still hold a JSON null value.
        return node != null && node.isNotNull();
    }

    public static boolean isAllNotNull(Object... objects) {
        // A null array counts as failing, so isAllNotNull((Object[]) null) is false. A call with
        // no arguments passes an empty array and returns true.
        if (objects == null) {
            return false;
        }
        for (Object obj : objects) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean allNotNull(Object... objects) {
        return isAllNotNull(objects);
    }

    public static boolean areNotNull(Object... objects) {
        return isAllNotNull(objects);
    }

    public static boolean allNonNull(Object... objects) {
        return isAllNotNull(objects);
    }

    /** Null, or an empty text, collection, map, array or JSON node. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // The first matching branch decides. A value that matches none of the types, such as an
        // Integer, is never empty, even when it is 0.
        if (obj instanceof JsonWrapper) {
            return ((JsonWrapper) obj).isEmpty();
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Arrays of any element type, primitives included, are measured reflectively. new int[0]
        // is empty; new int[]{0} is not.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isEmptyString(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmptyString(CharSequence text) {
        return !isEmptyString(text);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmptyString(text);
    }

    public static boolean isNotEmptyText(CharSequence text) {
        return !isEmptyString(text);
    }

    /** Null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        // getTrimmedLength ignores leading and trailing characters up to the space character, so a
        // string of spaces and tabs is blank while "a " is not.
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmptyCollection(Collection<?> collection) {
        return !isEmptyCollection(collection);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmptyCollection(list);
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return !isEmptyCollection(list);
    }

    /** The number of items; 0 for null. */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int sizeOf(Collection<?> collection) {
        return size(collection);
    }

    public static int getSize(Collection<?> collection) {
        return size(collection);
    }

    public static boolean isZero(long value) {
        return value == 0;
    }

    public static boolean isZero(int value) {
        return value == 0;
    }

    /** Ids (uids, family ids, room ids) are positive. */
    public static boolean isInvalidId(long id) {
        // Zero and negative values both fail, so an unset 0 and a sentinel -1 are treated alike.
        // isEmptyId, by contrast, rejects only 0.
        return id <= 0;
    }

    public static boolean isInvalid(long value) {
        return value <= 0;
    }

    public static boolean isInvalid(int value) {
        return value <= 0;
    }

    public static boolean isEmptyId(long id) {
        return id == 0;
    }

    public static boolean isInvalidUin(long uin) {
        return uin <= 0;
    }

    public static boolean isInvalidTime(long time) {
        return time <= 0;
    }

    public static boolean isEmptyTime(long time) {
        return time == 0;
    }

    public static boolean isInvalidResId(int resId) {
        // Android never assigns 0 as a resource id, so 0 marks that no resource is given.
        return resId == 0;
    }

    /** 0 stands for "no colour given". */
    public static boolean hasColor(int color) {
        // Fully transparent black, 0x00000000, therefore cannot be told apart from no colour.
        return color != 0;
    }

    public static boolean isValidCode(CharSequence code) {
        return !isBlank(code);
    }

    public static boolean isValidBitmap(Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so it fails the check just as null does.
        return bitmap != null && !bitmap.isRecycled();
    }

    public static boolean isEqual(Object a, Object b) {
        // Objects.equals is true for two nulls and false when only one side is null. Otherwise it
        // calls a.equals(b).
        return Objects.equals(a, b);
    }

    public static boolean isEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqualString(String a, String b) {
        // TextUtils.equals compares by content, and it is also true for two nulls.
        return TextUtils.equals(a, b);
    }

    public static boolean equalString(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** True when some activity on the device answers the intent. */
    public static boolean canStartActivity(Context context, Intent intent) {
        // resolveActivity returns null when no activity matches the intent. Starting such an
        // intent with startActivity would throw ActivityNotFoundException.
        return context != null && intent != null
                && intent.resolveActivity(context.getPackageManager()) != null;
    }
}
