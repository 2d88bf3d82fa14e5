/*
 * Plain JUnit checks, run without Robolectric, of the ObjectUtils predicates for emptiness, nulls,
 * blank text and ids.
 */
package base.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** What counts as empty, present, blank and a valid id. */
public class ObjectUtilsTest {

    @Test
    public void emptyCoversNullTextCollectionsMapsAndArrays() {
        assertTrue(ObjectUtils.isEmpty(null));
        assertTrue(ObjectUtils.isEmpty(""));
        assertTrue(ObjectUtils.isEmpty(Collections.emptyList()));
        assertTrue(ObjectUtils.isEmpty(Collections.emptyMap()));
        assertTrue(ObjectUtils.isEmpty(new int[0]));
        // A single space is not empty, since only zero length counts; blank text is a separate
        // check below.
        assertFalse(ObjectUtils.isEmpty(" "));
        assertFalse(ObjectUtils.isEmpty(Arrays.asList(1)));
        // A plain Object is not considered empty.
        assertFalse(ObjectUtils.isEmpty(new Object()));
        // size treats null as zero rather than failing.
        assertEquals(0, ObjectUtils.size(null));
    }

    @Test
    public void allNotNullFailsOnAnyNull() {
        assertTrue(ObjectUtils.isAllNotNull("a", 1));
        assertFalse(ObjectUtils.isAllNotNull("a", null));
        // isNotNull matches isAllNotNull here: one null argument makes it false.
        assertFalse(ObjectUtils.isNotNull("a", null));
    }

    @Test
    public void blankTextIsOnlyWhiteSpace() {
        assertTrue(ObjectUtils.isBlank(" \t\n"));
        assertFalse(ObjectUtils.isEmptyString(" "));
        assertFalse(ObjectUtils.isBlank(" x "));
    }

    @Test
    public void idsAreValidOnlyWhenPositive() {
        // Zero and negative ids are invalid, while 42 passed as a long is valid.
        assertTrue(ObjectUtils.isInvalidId(0));
        assertTrue(ObjectUtils.isInvalidId(-3));
        assertFalse(ObjectUtils.isInvalidId(42L));
    }
}
