/*
 * Helpers for URL query strings and RFC 3986 percent encoding, all using UTF-8; null input gives
 * an empty map or string instead of an exception.
 */
package com.twitter.sdk.android.core.internal.l;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.TreeMap;

public final class UrlUtils {

    /**
     * Splits on '&', then on '='; a two-part pair is stored as key and value, a lone key such as
     * "flag" or "flag=" maps to "", and empty segments from "a&&b" are skipped. TreeMap keeps keys
     * sorted, and a repeated key keeps its last value.
     */
    public static TreeMap<String, String> getQueryParams(String body, boolean isUsingUrlEncoding) {
        TreeMap<String, String> data = new TreeMap<>();
        if (body ==  null) {
            return data;
        }
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=");
            if (kv.length == 2) {
                if (isUsingUrlEncoding) {
                    data.put(urlDecode(kv[0]), urlDecode(kv[1]));
                } else {
                    data.put(kv[0], kv[1]);
                }
            } else if (!TextUtils.isEmpty(kv[0])) {
                if (isUsingUrlEncoding) {
                    data.put(urlDecode(kv[0]), "");
                } else {
                    data.put(kv[0], "");
                }
            }
        }
        return data;
    }

    /**
     * Passes the raw, still-encoded query so decoding happens once, after splitting, and encoded
     * '&' or '=' cannot split a pair; uri must not be null.
     */
    public static TreeMap<String, String> getQueryParams(URI uri, boolean urlDecode) {
        return getQueryParams(uri.getRawQuery(), urlDecode);
    }

    public static String percentEncode(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        // Rewrites URLEncoder output to RFC 3986 form: '*' becomes %2A, '+' (an encoded space)
        // becomes %20, and %7E goes back to '~'; for example, "a b~*" encodes to "a+b%7E*" and
        // ends as "a%20b~%2A".
        String encoded = urlEncode(raw);
        int focus = 0;
        int focusMax = encoded.length();
        for (; focus < focusMax; focus++) {
            char c = encoded.charAt(focus);
            if (c == '*') {
                buf.append("%2A");
            } else if (c == '+') {
                buf.append("%20");
            } else if ((c == '%')
                    && (focus + 2 < focusMax)
                    && (encoded.charAt(focus + 1) == '7')
                    && (encoded.charAt(focus + 2) == 'E')) {
                buf.append('~');
                // Skips the '7' and 'E' already consumed as part of %7E.
                focus += 2;
            } else {
                buf.append(c);
            }
        }
        return buf.toString();
    }

    public static String urlDecode(String raw) {
        if (raw == null) {
            return "";
        }
        try {
            return URLDecoder.decode(raw, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String urlEncode(String raw) {
        if (raw == null) {
            return "";
        }
        try {
            return URLEncoder.encode(raw, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
