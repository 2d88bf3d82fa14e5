package libx.android.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds a JSON object one key at a time; toString gives its text. */
public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    public JsonBuilder append(String key, Object value) {
        try {
            json.put(key, value instanceof JsonBuilder ? ((JsonBuilder) value).json : value);
        } catch (JSONException ignored) {
            // only a NaN or infinite number is refused; the key is left out
        }
        return this;
    }

    /** The strings as a JSON array under the key. */
    public JsonBuilder appendCollectionString(String key, java.util.Collection<String> values) {
        return append(key, new JSONArray(values));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
