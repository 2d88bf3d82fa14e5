/*
 * Builds a WebView with fixed settings that reports page events to one optional Listener and lets
 * it make key decisions. Each constructor applies the same settings and installs a chrome client
 * and a page client. Each one also makes sure the process-wide cookie manager accepts cookies. The
 * clients pass progress, title, start, finish and error events to the listener. They also ask it
 * whether to proceed past a certificate error, whether to open a popup window and whether it
 * handles a link that does not begin with http. Popups are new instances of this class that copy
 * the opener's listener, so one listener can receive events from every window in the chain.
 */
package libx.android.billing.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import libx.android.billing.base.log.e
import libx.android.billing.base.log.i
import libx.android.billing.base.log.logger
import libx.android.billing.base.log.w

/**
 * 已配置好参数的 WebView
 */
@SuppressLint("SetJavaScriptEnabled")
class JustWebView : WebView {

    companion object {

        /**
         * Tag passed to every log call in this class, so its messages can be filtered together.
         */
        private const val TAG = "JustWebView"
    }

    /**
     * Callbacks through which the host both observes page events and makes the decisions the
     * clients ask for; with no listener set, each decision falls to the default branch at its call
     * site.
     */
    interface Listener {

        /**
         * Returning true makes the page client call proceed on the handler and keep loading
         * despite the certificate error; false hands the error to the base client.
         */
        fun onIgnoreSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?): Boolean

        fun onProgressChanged(view: WebView?, newProgress: Int)

        fun onReceivedTitle(title: String)

        /**
         * Receives the legacy three-value error; null description or URL arrive as empty strings,
         * and errors from the newer callback reach here only when they are not marked as sub-frame
         * errors.
         */
        fun onReceivedError(errorCode: Int, description: String, failingUrl: String)

        fun onPageStarted(url: String?)

        fun onPageFinished(url: String?)

        /**
         * Asked only for URLs that do not begin with http, ignoring case; returning true consumes
         * the navigation so neither the Activity handler nor the base client sees it.
         */
        fun onCustomSchemeUri(uri: Uri): Boolean

        /**
         * Returning false refuses the popup before any child view is made; true lets the chrome
         * client build one.
         */
        fun shouldCreateNewWindow(view: WebView?, isDialog: Boolean, userGesture: Boolean, resultMsg: Message?): Boolean

        /**
         * Called with the child view before it is handed to the opener through the transport, so
         * the host can attach or configure it first.
         */
        fun onNewWebViewCreated(webView: JustWebView)

    }

    /**
     * Read at the moment each callback fires, so it can be set or replaced after construction;
     * popups created later copy whatever value it holds at that time.
     */
    var listener: Listener? = null

    /**
     * Used from code and also for every popup window this class opens. The three constructors
     * carry the same setup line for line, so a change made to one must be made in all three to
     * keep views built from code and from layouts alike.
     */
    constructor(context: Context) : super(context) {
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true

            setSupportMultipleWindows(true)// 支持多窗口
            javaScriptEnabled = true// 启用 js
            javaScriptCanOpenWindowsAutomatically = true// 支持通过 JS 打开新窗口
            // Adds 8 to the value already in settings, e.g. 8 becomes 16; the settings object
            // belongs to this view, so the increase happens once per view.
            minimumFontSize = 8 + minimumFontSize// 最小字号比原来大 8

            allowFileAccess = false // 不支持 file:// 协议

            // Pages are always fetched from the network and not read from the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            domStorageEnabled = true
            databaseEnabled = true
        }

        webChromeClient = object : WebChromeClient() {
            // Returns false at once when the listener vetoes; with no listener the veto step is
            // skipped and the popup is allowed.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, userGesture: Boolean, resultMsg: Message?): Boolean {
                listener?.also {
                    val sure = it.shouldCreateNewWindow(view, isDialog, userGesture, resultMsg)
                    if (!sure) {
                        return false
                    }
                }

                // The message's obj must be a WebViewTransport; any other object falls through to
                // the base method, which reports that no window was created.
                val transport = resultMsg?.obj
                if (transport is WebViewTransport) {
                    // The child is built with this view's context through the one-argument
                    // constructor, so it gets the same settings and clients and can open popups of
                    // its own.
                    val newView = JustWebView(context)
                    newView.listener = listener
                    // Order matters: the host sees the child before the transport is sent, so it
                    // can place it in the layout first.
                    listener?.onNewWebViewCreated(newView)
                    transport.webView = newView
                    // Sending the message delivers the child to the opener, and returning true
                    // tells the engine a window was made.
                    resultMsg?.sendToTarget()
                    return true
                }

                return super.onCreateWindow(view, isDialog, userGesture, resultMsg)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The base call runs first, then the listener gets the raw 0 to 100 progress value
                // with the view that reported it, which may be a popup child sharing this
                // listener.
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title is sent as an empty string, so the listener never sees null.
                listener?.onReceivedTitle(title ?: "")
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The listener is told first, so it runs before images are switched back on below.
                listener?.onPageFinished(url)
                try {
                    // A null view or settings counts as images off; the write that follows then
                    // does nothing because of the safe calls.
                    if (!(view?.settings?.loadsImagesAutomatically ?: false)) {
                        view?.settings?.loadsImagesAutomatically = true
                    }
                } catch (e: Throwable) {
                    // Any throwable from reading or writing the setting is only logged, so a
                    // failure here does not stop the base finish call.
                    logger.e(TAG, "onPageFinished, setLoadsImageAutomatically, " + e)
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(url)
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // Null description or URL become empty strings before reaching the listener; the
                // base method runs after it.
                listener?.onReceivedError(errorCode, description ?: "", failingUrl ?: "")
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                logger.w(TAG, "onReceivedSslError, " + error?.toString())
                // With no listener the answer is false, so without one the certificate error is
                // handed to the base client and the load does not proceed.
                val ignore = listener?.onIgnoreSslError(view, handler, error) ?: false
                if (ignore) {
                    logger.i(TAG, "onReceivedSslError, will process")
                    handler?.proceed()// 由 listener 决定忽略证书错误
                } else {
                    logger.i(TAG, "onReceivedSslError, stop")
                    // The base client cancels the load, so the page is not shown.
                    super.onReceivedSslError(view, handler, error)
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Unwraps the request to its URL string and reuses the string overload, so both
                // paths share one decision; a null request gives a null URL, which skips the
                // custom-scheme branch.
                return this.shouldOverrideUrlLoading(view, request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && !url.startsWith("http", true) && !url.startsWith("https", true)) {
                    logger.i(TAG, "shouldOverrideUrlLoading, 收到特殊网页 scheme")
                    // 收到特殊网页 scheme
                    listener?.also {
                        // The listener gets the first chance; if it declines or is absent, the
                        // Activity check below runs next.
                        if (it.onCustomSchemeUri(Uri.parse(url))) {
                            logger.i(TAG, "shouldOverrideUrlLoading, 已被 listener 处理")
                            return true
                        }
                    }
                    (context as? Activity)?.also {
                        logger.i(TAG, "shouldOverrideUrlLoading, context 是 Activity")
                        // Reached only when the view's context is an Activity; with any other
                        // context, or when this returns false, the URL falls through to the base
                        // client.
                        if (JustUrlSchemeUtils.handle(it, Uri.parse(url))) {
                            logger.i(TAG, "shouldOverrideUrlLoading, JustUrlSchemeUtils 已处理 url")
                            return true
                        }
                    }
                }
                // The base client returns false, letting the view load the URL itself, so the log
                // line marks a navigation the view will perform.
                return super.shouldOverrideUrlLoading(view, url).also {
                    if (!it) {
                        logger.i(TAG, "即将跳转至 $url")
                    }
                }
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Main-frame errors from the newer callback are forwarded to the legacy overload, so
                // the listener always gets the same three values. A missing error gives code 0.
                if (request?.isForMainFrame == false) return
                // Here this is the page client, so the call runs the legacy override above, and
                // the listener gets the error from there.
                this.onReceivedError(view, error?.errorCode ?: 0, error?.description?.toString(), request?.url?.toString())
            }
        }

        // The cookie manager is shared by the whole process, so this turns cookie acceptance on
        // for every WebView; it is only switched on here, never off.
        if (!CookieManager.getInstance().acceptCookie()) {
            CookieManager.getInstance().setAcceptCookie(true)
        }
    }

    /**
     * Used when the view is inflated from a layout; its body matches the one-argument constructor.
     */
    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true

            setSupportMultipleWindows(true)// 支持多窗口
            javaScriptEnabled = true// 启用 js
            javaScriptCanOpenWindowsAutomatically = true// 支持通过 JS 打开新窗口
            minimumFontSize = 8 + minimumFontSize// 最小字号比原来大 8

            allowFileAccess = false // 不支持 file:// 协议

            cacheMode = WebSettings.LOAD_NO_CACHE

            domStorageEnabled = true
            databaseEnabled = true
        }

        webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, userGesture: Boolean, resultMsg: Message?): Boolean {
                listener?.also {
                    val sure = it.shouldCreateNewWindow(view, isDialog, userGesture, resultMsg)
                    if (!sure) {
                        return false
                    }
                }

                val transport = resultMsg?.obj
                if (transport is WebViewTransport) {
                    // Popups always come from the one-argument constructor, whichever constructor
                    // built the opener.
                    val newView = JustWebView(context)
                    newView.listener = listener
                    listener?.onNewWebViewCreated(newView)
                    transport.webView = newView
                    resultMsg?.sendToTarget()
                    return true
                }

                return super.onCreateWindow(view, isDialog, userGesture, resultMsg)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                listener?.onReceivedTitle(title ?: "")
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // As above, the listener is notified before images are re-enabled and before the
                // base call.
                listener?.onPageFinished(url)
                try {
                    if (!(view?.settings?.loadsImagesAutomatically ?: false)) {
                        view?.settings?.loadsImagesAutomatically = true
                    }
                } catch (e: Throwable) {
                    logger.e(TAG, "onPageFinished, setLoadsImageAutomatically, " + e)
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(url)
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                listener?.onReceivedError(errorCode, description ?: "", failingUrl ?: "")
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                logger.w(TAG, "onReceivedSslError, " + error?.toString())
                // A missing listener yields false, so the error goes to the base client.
                val ignore = listener?.onIgnoreSslError(view, handler, error) ?: false
                if (ignore) {
                    logger.i(TAG, "onReceivedSslError, will process")
                    handler?.proceed()// 由 listener 决定忽略证书错误
                } else {
                    logger.i(TAG, "onReceivedSslError, stop")
                    super.onReceivedSslError(view, handler, error)
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return this.shouldOverrideUrlLoading(view, request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Same prefix test as the first constructor: only URLs without a leading http, in
                // any case, reach the listener and the Activity handler.
                if (url != null && !url.startsWith("http", true) && !url.startsWith("https", true)) {
                    logger.i(TAG, "shouldOverrideUrlLoading, 收到特殊网页 scheme")
                    // 收到特殊网页 scheme
                    listener?.also {
                        if (it.onCustomSchemeUri(Uri.parse(url))) {
                            logger.i(TAG, "shouldOverrideUrlLoading, 已被 listener 处理")
                            return true
                        }
                    }
                    (context as? Activity)?.also {
                        logger.i(TAG, "shouldOverrideUrlLoading, context 是 Activity")
                        if (JustUrlSchemeUtils.handle(it, Uri.parse(url))) {
                            logger.i(TAG, "shouldOverrideUrlLoading, JustUrlSchemeUtils 已处理 url")
                            return true
                        }
                    }
                }
                // A false result from the base client means the view loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url).also {
                    if (!it) {
                        logger.i(TAG, "即将跳转至 $url")
                    }
                }
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // A null request is not dropped: null compared with false is false, so the error
                // is still forwarded with a null URL, which the legacy override turns into an
                // empty string.
                if (request?.isForMainFrame == false) return
                this.onReceivedError(view, error?.errorCode ?: 0, error?.description?.toString(), request?.url?.toString())
            }
        }

        if (!CookieManager.getInstance().acceptCookie()) {
            CookieManager.getInstance().setAcceptCookie(true)
        }
    }

    /**
     * Used for inflation with a default style attribute; the setup is the same as in the other two
     * constructors.
     */
    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true

            setSupportMultipleWindows(true)// 支持多窗口
            javaScriptEnabled = true// 启用 js
            javaScriptCanOpenWindowsAutomatically = true// 支持通过 JS 打开新窗口
            minimumFontSize = 8 + minimumFontSize// 最小字号比原来大 8

            allowFileAccess = false // 不支持 file:// 协议

            cacheMode = WebSettings.LOAD_NO_CACHE

            domStorageEnabled = true
            databaseEnabled = true
        }

        webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, userGesture: Boolean, resultMsg: Message?): Boolean {
                listener?.also {
                    val sure = it.shouldCreateNewWindow(view, isDialog, userGesture, resultMsg)
                    if (!sure) {
                        return false
                    }
                }

                val transport = resultMsg?.obj
                if (transport is WebViewTransport) {
                    // Popup children again come from the one-argument constructor, so settings set
                    // here are reapplied through that path.
                    val newView = JustWebView(context)
                    newView.listener = listener
                    listener?.onNewWebViewCreated(newView)
                    transport.webView = newView
                    resultMsg?.sendToTarget()
                    return true
                }

                return super.onCreateWindow(view, isDialog, userGesture, resultMsg)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                listener?.onReceivedTitle(title ?: "")
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The listener hears of the finish before the image setting is checked.
                listener?.onPageFinished(url)
                try {
                    if (!(view?.settings?.loadsImagesAutomatically ?: false)) {
                        view?.settings?.loadsImagesAutomatically = true
                    }
                } catch (e: Throwable) {
                    logger.e(TAG, "onPageFinished, setLoadsImageAutomatically, " + e)
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(url)
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                listener?.onReceivedError(errorCode, description ?: "", failingUrl ?: "")
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                logger.w(TAG, "onReceivedSslError, " + error?.toString())
                // Proceeding happens only when a listener exists and returns true.
                val ignore = listener?.onIgnoreSslError(view, handler, error) ?: false
                if (ignore) {
                    logger.i(TAG, "onReceivedSslError, will process")
                    handler?.proceed()// 由 listener 决定忽略证书错误
                } else {
                    logger.i(TAG, "onReceivedSslError, stop")
                    super.onReceivedSslError(view, handler, error)
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return this.shouldOverrideUrlLoading(view, request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // URLs such as 'mailto:a' enter this branch, while a null URL goes directly to the
                // base client.
                if (url != null && !url.startsWith("http", true) && !url.startsWith("https", true)) {
                    logger.i(TAG, "shouldOverrideUrlLoading, 收到特殊网页 scheme")
                    // 收到特殊网页 scheme
                    listener?.also {
                        if (it.onCustomSchemeUri(Uri.parse(url))) {
                            logger.i(TAG, "shouldOverrideUrlLoading, 已被 listener 处理")
                            return true
                        }
                    }
                    (context as? Activity)?.also {
                        logger.i(TAG, "shouldOverrideUrlLoading, context 是 Activity")
                        // The handler receives the Activity and the parsed Uri; a true result
                        // consumes the navigation.
                        if (JustUrlSchemeUtils.handle(it, Uri.parse(url))) {
                            logger.i(TAG, "shouldOverrideUrlLoading, JustUrlSchemeUtils 已处理 url")
                            return true
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, url).also {
                    if (!it) {
                        logger.i(TAG, "即将跳转至 $url")
                    }
                }
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == false) return
                // The error code falls back to 0 and the description to null when the error object
                // is null; the legacy override then turns that null into an empty string.
                this.onReceivedError(view, error?.errorCode ?: 0, error?.description?.toString(), request?.url?.toString())
            }
        }

        // The check runs on every construction, including for popup children, and only ever
        // enables acceptance.
        if (!CookieManager.getInstance().acceptCookie()) {
            CookieManager.getInstance().setAcceptCookie(true)
        }
    }

}
