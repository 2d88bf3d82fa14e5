package base.sys.config.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import base.common.json.JsonWrapper;
import core.common.store.ConfigStore;

/**
 * The site's hosts and image path prefixes. They start from the configured API host and are
 * replaced by the values that /api/config returns ({@code saveConfig}).
 */
public class ImagePathPrefix {
    public static String host;
    public static String nioVisitHost;
    public static String eventUrl;
    public static String webHost;

    public static String SMALL;
    public static String MID;
    public static String LARGE;
    public static String ORIGIN;
    public static String GROUP;
    public static String H_GROUP;

    static void init(String apiHost) {
        host = nioVisitHost = eventUrl = webHost = apiHost;
        setImageHost(apiHost);
    }

    /**
     * Takes the hosts from the site config (/api/config); a missing key keeps its value. The
     * config's other values are kept in {@link ConfigStore}.
     */
    public static void saveConfig(JsonWrapper json) {
        Map<String, String> values = new HashMap<>();
        try {
            JSONObject config = new JSONObject(json.toString());
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, config.optString(key));
            }
        } catch (JSONException e) {
            // not an object: no values to keep
        }
        ConfigStore.saveAll(values);
        host = json.getString("host", host);
        nioVisitHost = json.getString("nioVisitHost", nioVisitHost);
        eventUrl = json.getString("eventUrl", eventUrl);
        webHost = json.getString("webHost", webHost);
        String imageHost = json.getString("imageHost", "");
        if (!imageHost.isEmpty()) {
            setImageHost(imageHost);
        }
    }

    private static void setImageHost(String imageHost) {
        SMALL = imageHost + "/image/small";
        MID = imageHost + "/image/mid";
        LARGE = imageHost + "/image/large";
        ORIGIN = imageHost + "/image/origin";
        GROUP = imageHost + "/group";
        H_GROUP = imageHost + "/h/group";
    }
}
