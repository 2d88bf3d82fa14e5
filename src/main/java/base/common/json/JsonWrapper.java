package base.common.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A JSON node (object, array or nothing) read leniently: a missing or JSON-null field gives the
 * default (0, false, "" or an empty node) instead of an error.
 */
public class JsonWrapper {

    private final Object node;

    /** Parses a JSON object or array; text that is neither gives an empty (null) node. */
    public JsonWrapper(String json) {
        this.node = parse(json);
    }

    public JsonWrapper(JSONObject jsonObject) {
        this.node = jsonObject;
    }

    public JsonWrapper(JSONArray jsonArray) {
        this.node = jsonArray;
    }

    private static Object parse(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray ? value : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static JsonWrapper wrap(Object value) {
        if (value instanceof JSONObject) {
            return new JsonWrapper((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonWrapper((JSONArray) value);
        }
        return new JsonWrapper((JSONObject) null);
    }

    public boolean isNull() {
        return node == null;
    }

    public boolean isNotNull() {
        return node != null;
    }

    public boolean isValid() {
        return node != null;
    }

    public boolean isArray() {
        return node instanceof JSONArray;
    }

    /** No fields, no elements, or no node. */
    public boolean isEmpty() {
        return size() == 0;
    }

    /** The number of elements of an array, or of fields of an object. */
    public int size() {
        if (node instanceof JSONArray) {
            return ((JSONArray) node).length();
        }
        if (node instanceof JSONObject) {
            return ((JSONObject) node).length();
        }
        return 0;
    }

    private Object value(String key) {
        if (!(node instanceof JSONObject) || key == null) {
            return null;
        }
        Object value = ((JSONObject) node).opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    private Object element(int index) {
        if (!(node instanceof JSONArray)) {
            return null;
        }
        Object value = ((JSONArray) node).opt(index);
        return value == JSONObject.NULL ? null : value;
    }

    public String get(String key) {
        return getString(key, "");
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        Object value = value(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    /** A URL-encoded text field, decoded; as it stands when it is not validly encoded. */
    public String getDecodedString(String key) {
        String value = getString(key);
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return value;
        }
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object value = value(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        Object value = value(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? defaultValue : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double getDouble(String key) {
        Object value = value(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = value(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = (String) value;
            if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                return Boolean.parseBoolean(text);
            }
        }
        return defaultValue;
    }

    /** The object or array under the key; an empty node when there is none. */
    public JsonWrapper getJsonNode(String key) {
        return wrap(value(key));
    }

    public JsonWrapper getNode(String key) {
        return getJsonNode(key);
    }

    /** The object or array at the index of this array; an empty node when there is none. */
    public JsonWrapper getArrayNode(int index) {
        return wrap(element(index));
    }

    /** The element at the index of this array, as text; "" when there is none. */
    public String getArrayNodeValue(int index) {
        Object value = element(index);
        return value == null ? "" : String.valueOf(value);
    }

    /** The elements of this array, each as a node. */
    public List<JsonWrapper> getJsonArrayListJson() {
        List<JsonWrapper> list = new ArrayList<>();
        for (int i = 0; i < size() && isArray(); i++) {
            list.add(getArrayNode(i));
        }
        return list;
    }

    /** The elements of the array under the key, each as a node. */
    public List<JsonWrapper> getJsonNodeList(String key) {
        return getJsonNode(key).getJsonArrayListJson();
    }

    /** The elements of the array under the key, as text. */
    public List<String> getStringList(String key) {
        JsonWrapper array = getJsonNode(key);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.size() && array.isArray(); i++) {
            list.add(array.getArrayNodeValue(i));
        }
        return list;
    }

    /** The array under the key; an empty array when there is none. */
    public JSONArray getList(String key) {
        Object value = value(key);
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
    }

    @Override
    public String toString() {
        return node == null ? "" : node.toString();
    }
}
