/*
 * Checks JsonWrapper's lenient getters against small literal documents: numbers sent as strings or
 * beyond the int range, JSON null, missing keys and mistyped values, nested nodes and arrays,
 * invalid top-level text, and URL-decoded strings.
 */
package base.common.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lenient reading: missing and JSON-null fields give defaults, nodes and arrays walk safely. */
@RunWith(RobolectricTestRunner.class)
public class JsonWrapperTest {

    @Test
    public void fieldsReadWithDefaultsForMissingNullAndMistyped() {
        JsonWrapper json = new JsonWrapper(
                "{\"uid\":12345678901,\"n\":\"7\",\"ok\":true,\"name\":null,\"s\":\"x\",\"bad\":\"x1\"}");
        // 12345678901 is larger than an int can hold, so getLong must keep the full value; n is
        // the string 7, yet it reads as the int 7.
        assertEquals(12345678901L, json.getLong("uid"));
        assertEquals(7, json.getInt("n"));
        assertTrue(json.getBoolean("ok"));
        // A JSON null reads as the empty string, not as the text null.
        assertEquals("", json.getString("name"));
        assertEquals("d", json.getString("missing", "d"));
        // The text x1 is not a number, so the given default 5 comes back; a missing key read
        // without a default gives 0.
        assertEquals(5, json.getInt("bad", 5));
        assertEquals(0, json.getInt("missing"));
        assertFalse(json.getBoolean("s", false));
    }

    @Test
    public void nodesAndArraysWalkAndMissingOnesAreEmpty() {
        JsonWrapper json = new JsonWrapper(
                "{\"list\":[{\"id\":1},{\"id\":2}],\"tags\":[\"a\",\"b\"],\"user\":{\"name\":\"Ann\"}}");
        JsonWrapper list = json.getJsonNode("list");
        assertTrue(list.isArray());
        assertEquals(2, list.size());
        assertEquals(2, list.getArrayNode(1).getInt("id"));
        assertEquals(2, json.getJsonNodeList("list").get(1).getInt("id"));
        assertEquals(Arrays.asList("a", "b"), json.getStringList("tags"));
        assertEquals("Ann", json.getNode("user").get("name"));
        JsonWrapper missing = json.getJsonNode("nothing");
        assertTrue(missing.isNull());
        // A missing node still answers: indexing it gives another empty node whose fields read as
        // their defaults.
        assertEquals(0, missing.getArrayNode(3).getInt("id"));
        assertTrue(json.getJsonNodeList("nothing").isEmpty());
    }

    @Test
    public void textThatIsNoObjectOrArrayIsAnEmptyNode() {
        assertFalse(new JsonWrapper("not json").isValid());
        // A bare number is valid JSON but neither an object nor an array, so it counts as invalid,
        // while an empty array is valid.
        assertFalse(new JsonWrapper("42").isValid());
        assertFalse(new JsonWrapper((String) null).isValid());
        assertTrue(new JsonWrapper("[]").isValid());
    }

    @Test
    public void decodedStringUndoesUrlEncodingAndKeepsPlainText() {
        JsonWrapper json = new JsonWrapper("{\"a\":\"Bank%20of%20%E4%B8%AD\",\"b\":\"100%\"}");
        assertEquals("Bank of \u4e2d", json.getDecodedString("a"));
        // 100% contains no valid percent escape, so it comes back unchanged instead of failing.
        assertEquals("100%", json.getDecodedString("b"));
    }
}
