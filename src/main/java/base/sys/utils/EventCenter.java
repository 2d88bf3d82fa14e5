/*
 * Singleton bus subscriber that does nothing until register adds it to the app event bus. Feed
 * post results go straight to FeedPostUtils. Share results go to whichever WebView was last stored
 * in the static weak reference.
 */
package base.sys.utils;

import android.webkit.WebView;

import base.okhttp.api.secure.biz.handler.FeedCreateHandler;
import base.sys.share.lib.log.ShareLogger;
import base.sys.share.social.ShareWebviewEvent;
import base.sys.web.WebViewUtils;

import base.app.AppEventBus;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.feed.utils.FeedPostUtils;

import res.app.AppStrings;

import java.lang.ref.WeakReference;

public enum EventCenter {
    INSTANCE;

    public static final String TAG = EventCenter.class.getName();

    /**
     * Weak, so holding it does not keep the WebView alive. get() may return null, and that null is
     * passed on unchanged.
     */
    public static WeakReference<WebView> waitCallbackWebViewWeakReference;

    public static void setWaitCallbackWebViewWeakReference(WeakReference<WebView> weakReference) {
        waitCallbackWebViewWeakReference = weakReference;
    }

    @com.squareup.otto.Subscribe
    public void onFeedPostResult(FeedCreateHandler.Result result) {
        FeedPostUtils.handlePostResult(result);
    }

    @com.squareup.otto.Subscribe
    public void onShareWebviewEvent(ShareWebviewEvent event) {
        // The stored reference is not cleared here, so later share events are also sent to the
        // same WebView.
        if (waitCallbackWebViewWeakReference != null) {
            ToastUtils.showToast(AppStrings.string_share_success);
            ShareLogger.d("shareWebviewToMico onShareWebviewEvent:" + event);
            WebViewUtils.callbackShareResult(waitCallbackWebViewWeakReference.get(), event.getShareWebChannelType(),
                    event.getCallback(), event.getShareExtend());
        }
    }

    /**
     * 注册事件
     */
    public void register() {
        AppEventBus.register(this);
    }
}
