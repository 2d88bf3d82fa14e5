package base.sys.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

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

    /** The web views set up since the last reset, held weakly. */
    private static final List<WeakReference<WebView>> setUpViews = new ArrayList<>();

    /** Scripts and page storage on, as the app's pages need; the settings for more. */
    public static WebSettings setupWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setUpViews.add(new WeakReference<>(webView));
        return settings;
    }

    /** Stops what the web views set up before still load: their pages are being replaced. */
    public static void resetWebState() {
        for (WeakReference<WebView> ref : setUpViews) {
            WebView webView = ref.get();
            if (webView != null) {
                webView.stopLoading();
            }
        }
        setUpViews.clear();
    }

    /** Stops the page and forgets its history. */
    public static void clearWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.clearHistory();
    }
}
