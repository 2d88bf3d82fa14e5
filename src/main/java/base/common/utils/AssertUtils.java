package base.common.utils;

/** Checks that the callers' arguments hold what they need. */
public class AssertUtils {

    /** Fails with a NullPointerException when the object is null. */
    public static void assertNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("AssertUtils.assertNotNull: null");
        }
    }
}
