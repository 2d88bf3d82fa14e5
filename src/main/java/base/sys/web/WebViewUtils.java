package base.sys.web;

import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewUtils {

    /**
     * Tells the page how its share went: calls its JavaScript callback with the channel and the
     * page's extra data. Nothing happens without a WebView or a callback.
     */
    public static void callbackShareResult(WebView webView, String channel, String callback, String extend) {
        if (webView == null || callback == null || callback.isEmpty()) {
            return;
        }
        String script = callback + "(" + JSONObject.quote(channel) + "," + JSONObject.quote(extend == null ? "" : extend) + ")";
        webView.evaluateJavascript(script, null);
    }
}
