package base.sys.web;

import android.net.Uri;

import base.sys.config.api.ImagePathPrefix;

import java.util.Map;

/** Addresses of the site's pages. */
public final class WebUrlUtils {

    private WebUrlUtils() {
    }

    /** A page of the site by its path ("/rule.html"); a full address stays as it is. */
    public static String buildUrl(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        return ImagePathPrefix.webHost + path;
    }

    /** The page at path with each of params as a query parameter. */
    public static String buildUrl(String path, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(buildUrl(path)).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
