package base.sys.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Loads pages into the app's in-place web views and releases them. */
public final class WebViewHelper {

    private WebViewHelper() {
    }

    /** Loads the page; nothing happens without a web view or an address. */
    public static void loadUrl(WebView webView, String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    /** Stops the page, takes the web view out of its parent and frees it. */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
