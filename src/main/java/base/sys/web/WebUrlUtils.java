package base.sys.web;

import base.sys.config.api.ImagePathPrefix;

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
}
