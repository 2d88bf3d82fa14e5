/*
 * Hosts a WebView that opens a third-party payment page from the "url" intent extra and reports
 * the outcome to the caller through setResult. PayWebViewClient tracks which URL failed and shows
 * a retry overlay for it. It hands gojek:, line:, kakaotalk: and sms: links to external
 * activities, and starts a 60-second timeout on every navigation the WebView handles itself. A
 * WebChromeClient scales a progress bar to the load progress and copies the page title into the
 * toolbar. A pushed PayResultNotifyEntity ends the screen with RESULT_OK; backing out past the
 * page history ends it with RESULT_CANCELED. Every close goes through finish(), which cancels the
 * shared timeoutTask and stops loading.
 */
package com.lanvalix.webpay.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.sys.app.AppInfoUtils;
import base.sys.web.WebViewHelper;
import base.widget.activity.BaseMixToolbarActivity;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.data.store.common.FeatureSwitch;
import core.common.log.AppLog;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.pay.model.PayResultNotifyEntity;
import com.lanvalix.md.pay.model.TransactionStatus;

import core.common.log.Logger;

import event.bus.annotation.EventSubscribe;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

/**
 * 第三方WEB在线支付页面
 */
public class ThirdPartyPayWebActivity extends BaseMixToolbarActivity {

    // 加载超时的Handler
    private final Handler timeoutHandler = new Handler();
    // 加载超时任务
    private Runnable timeoutTask;
    private LoadingDialog loadingDialog;
    /**
     * URL of the last main-frame load error. onPageStarted clears it to "", and onPageFinished
     * compares it with the finished URL to decide whether the failure overlay shows.
     */
    private String failedUrl;
    private String url;
    /**
     * Last URL the WebView loaded itself, set whenever shouldOverrideUrlLoading returns false.
     */
    private String redirectUrl;
    // webview
    public WebView webView;
    /**
     * Width of progressLayout in pixels, read at the first pre-draw. While it is still 0, the
     * progress bar uses a fixed width instead of a share of it.
     */
    private int progressWidth = 0;
    private boolean progressWidthMeasured = false;
    RelativeLayout progressLayout;
    View progressBar;
    View failedLayout;
    FrameLayout webContainer;
    private String errorMessage;
    /**
     * Set only when the pushed result's orderResult equals TransactionStatus.AllSuccess.value.
     */
    private boolean paySucceeded;
    /**
     * Gates the loading-dialog dismissal in the timeout task. onResume, the pay-result event and
     * the task itself all clear it.
     */
    private boolean dialogPending;

    /**
     * Drives failure tracking, scheme hand-off and the load timeout; it works on the outer
     * activity's failedUrl, timeoutTask and redirectUrl.
     */
    private class PayWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // The load ended, so the pending 60 s timeout for this navigation is cancelled
                // before it can toast.
                timeoutHandler.removeCallbacks(timeoutTask);
                AppLog.d("onPageFinished,failUrl:" + failedUrl + ",url:" + url);
                super.onPageFinished(view, url);

                try {
                    // 页面加载完成, 如果被设置不加载图像, 设置为加载图像
                    WebSettings webSettings = view.getSettings();
                    if (!webSettings.getLoadsImagesAutomatically()) webSettings.setLoadsImagesAutomatically(true);
                } catch (Throwable e) {
                    Logger.e(e);
                }

                // onPageStarted clears failedUrl, so a non-empty value here means an error came
                // during this load. The overlay shows only if that error was for this same URL; a
                // different failed URL leaves the overlay as it is, and a clean load hides it.
                if (!ObjectUtils.isEmpty(failedUrl)) {
                    if (failedUrl.equals(url)) {
                        setFailedViewVisible(true);
                    }
                } else {
                    setFailedViewVisible(false);
                }
            } catch (Throwable e) {
                AppLog.e(e);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Resets the error so a past failure cannot make the next finished page show the retry
            // overlay.
            failedUrl = "";
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String url) {
            AppLog.d("onReceivedError:" + errorCode + ",description:" + description + ",failingUrl:" + url);
            // Stored so the onPageFinished that follows can match it to the finished URL.
            // Cancelling the timeout here means one failure gives one toast, not two.
            failedUrl = url;
            timeoutHandler.removeCallbacks(timeoutTask);
            ToastUtils.showToast(errorMessage);
        }

        // 测试环境或调试包忽略证书错误
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            if (FeatureSwitch.isDebugEnabled() || AppInfoUtils.INSTANCE.isProjectDebug()) {
                handler.proceed();
            } else {
                super.onReceivedSslError(view, handler, error);
            }

            AppLog.d("onReceivedSslError: " + (ObjectUtils.isNotNull(error) ? error.toString() : ""));
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Request-based overload; it forwards main-frame errors to the string overload so both
            // entry points share one failure path.
            if (request.isForMainFrame()) {
                this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            String goJek = "gojek:";
            String line = "line:";
            String kakaoTalk = "kakaotalk:";
            String sms = "sms:";

            // Gojek / Line / KakaoTalk
            if (ObjectUtils.isNotEmpty(url) && (url.startsWith(goJek) || url.startsWith(line)) || url.startsWith(kakaoTalk)) {

                // App-scheme links go to any activity that handles ACTION_VIEW for them. Returning
                // true keeps the WebView from loading them, even when no handler exists and
                // nothing opens.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (ObjectUtils.canStartActivity(ThirdPartyPayWebActivity.this, intent)) {
                    startActivity(intent);
                }
                return true;
            }

            // sms: links follow the same hand-off: open externally if possible, and never load
            // them in the page.
            if (ObjectUtils.isNotEmpty(url) && url.startsWith(sms)) {
                AppLog.d("\u7f51\u9875 scheme \u4e3a sms, \u5c1d\u8bd5\u5904\u7406");
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                if (ObjectUtils.canStartActivity(ThirdPartyPayWebActivity.this, intent)) {
                    startActivity(intent);
                }
                return true;
            }

            // 开启一个新的 60s 定时任务: 监控页面加载事件
            timeoutHandler.removeCallbacks(timeoutTask);
            // Each navigation restarts the timer; removing it first keeps a single pending task.
            // If neither onPageFinished nor onReceivedError cancels it within 60000 ms (60 s), the
            // timeout task runs.
            timeoutHandler.postDelayed(timeoutTask, 60000L);
            // The base decision says whether the host handles the URL; false means the WebView
            // loads it, so the URL is recorded as the redirect target.
            boolean result = super.shouldOverrideUrlLoading(view, url);
            if (!result) {
                // 记录重定向的url
                AppLog.d("Redirect to: " + url);
                redirectUrl = url;
            }
            return result;
        }
    }

    /**
     * Always hands the caller a non-null Intent, so reading extras from the result data never
     * meets null.
     */
    private void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data == null ? new Intent() : data);
        finish();
    }

    /**
     * Does nothing while failedLayout is null. Otherwise it switches between VISIBLE and GONE, so
     * a hidden overlay takes no layout space.
     */
    private void setFailedViewVisible(boolean visible) {
        if (ObjectUtils.isNull(failedLayout)) {
            return;
        }

        if (visible) {
            failedLayout.setVisibility(View.VISIBLE);
        } else {
            failedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the failure overlay is tapped. The reload goes through onPageStarted again, which
     * clears failedUrl before the next onPageFinished.
     */
    public void reloadPage() {
        try {
            if (!ObjectUtils.isNull(webView)) {
                webView.reload();
            }
        } catch (Throwable e) {
            AppLog.e(e);
        }
    }

    @Override
    public void finish() {
        // Cancels the timeout so its toast cannot appear after closing, and stops any page load in
        // progress. Both closing paths, finishWithResult and system finishes, pass through here.
        if (timeoutTask != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
        }
        if (webView != null) {
            webView.stopLoading();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // After onDestroy sets webView to null, back presses are ignored.
        if (webView == null) {
            return;
        }

        // Back walks the page history first; only when there is nothing left to go back to does
        // the screen close, and it closes as cancelled.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            AppLog.d("\u7528\u6237\u5173\u95ed\u4e86\u652f\u4ed8\u9875\u9762");
            finishWithResult(Activity.RESULT_CANCELED, null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_webpay_webview);

        // Page to open; WebViewHelper.loadUrl loads it at the end of onCreate, after both clients
        // are set.
        url = getIntent().getStringExtra("url");
        getIntent().getBooleanExtra("FROM_TAG", false);
        webContainer = (FrameLayout) findViewById(IdRes2.webView_content);
        webView = (WebView) findViewById(IdRes2.load_webview);
        progressLayout = (RelativeLayout) findViewById(IdRes2.load_progress_lv);
        progressBar = findViewById(IdRes2.load_progressbar);
        failedLayout = findViewById(IdRes2.webview_failed_lv);
        // Tapping the failure overlay reloads the current page instead of closing the screen.
        failedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThirdPartyPayWebActivity.this.reloadPage();
            }
        });

        progressLayout.setVisibility(View.VISIBLE);

        //测量一次进度条的宽度
        progressLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener stays registered and runs before every draw; the flag keeps only
                // the first measured width. Returning true lets each draw go ahead.
                if (!progressWidthMeasured) {
                    progressWidth = progressLayout.getMeasuredWidth();
                    progressWidthMeasured = true;
                }
                return true;
            }
        });

        // 初始化加载对话框和错误提示
        loadingDialog = LoadingDialog.create(this);
        // The user cannot cancel the dialog by touch or back key, so only
        // LoadingDialog.dismissDialog calls close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // The same message is used by onReceivedError and by the timeout toast.
        errorMessage = ResourceUtils.getString(StringRes.common_error);
        // 加载超时任务
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // 加载超时, 提示错误, dismiss loading对话框
                ToastUtils.showToast(errorMessage);
                // The toast always shows, but the dialog is dismissed only while dialogPending is
                // set. The flag is cleared first, so later dismissal paths skip work already done.
                if (ThirdPartyPayWebActivity.this.dialogPending) {
                    ThirdPartyPayWebActivity.this.dialogPending = false;
                    LoadingDialog.dismissDialog(loadingDialog);
                }
            }
        };

        // 支付WEB界面初始化
        WebSettings s = webView.getSettings();
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportMultipleWindows(true);
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size 8 above the WebView's current minimum; for example, a
        // minimum of 8 becomes 16.
        int fontSize = s.getMinimumFontSize();
        s.setMinimumFontSize(fontSize + 8);
        s.setAllowFileAccess(false);
        s.setAppCacheEnabled(true);
        s.setAppCachePath(this.getCacheDir().getPath());
        // LOAD_NO_CACHE sends each load to the network even though the app cache path is set.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Progress updates are skipped once onDestroy has nulled progressBar and
                // progressLayout.
                if (!ObjectUtils.isNull(progressBar) && !ObjectUtils.isNull(progressLayout)) {
                    ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();

                    //完成
                    if (newProgress == 100) {
                        AppLog.d("\u7b2c\u4e09\u65b9\u652f\u4ed8\u7f51\u9875\u52a0\u8f7d\u5b8c\u6bd5:" + webView.getUrl());
                        // At 100 the whole strip is hidden instead of being drawn at full width.
                        progressLayout.setVisibility(View.GONE);
                    } else {
                        if (progressWidth != 0 && newProgress != 0) {
                            // The bar gets a share of the measured width. For example, 1080 px at
                            // progress 40 gives 1080*40/100 = 432 px; multiplying first keeps
                            // integer precision. Before measurement, or at progress 0, it is 100
                            // px.
                            layoutParams.width = progressWidth * newProgress / 100;
                        } else {
                            layoutParams.width = 100;
                        }
                        progressBar.setLayoutParams(layoutParams);
                    }
                }
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows each page's <title> as the WebView reports it.
                ToolbarUtils.setTitle(fixedToolbar, title);
            }
        };

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new PayWebViewClient());

        // Called after both clients are set, so callbacks from the first page reach them.
        WebViewHelper.loadUrl(webView, url);

        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    protected void onDestroy() {
        try {
            // The WebView leaves its container before destroy(). Fields are then nulled so that
            // reloadPage, onBackPressed and finish see null and skip their WebView calls.
            webContainer.removeView(webView);
            webView.destroy();
        } catch (Throwable e) {
            AppLog.e(e);
        }
        webView = null;
        progressLayout = null;
        progressBar = null;
        System.gc();
        System.runFinalization();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @EventSubscribe
    public void onPayResultModel(PayResultNotifyEntity jsFromServer) {
        // Any pushed result, even null, dismisses the loading dialog. Only a non-null entity
        // closes the screen, with RESULT_OK and the entity under "result", whatever its status.
        dialogPending = false;
        LoadingDialog.dismissDialog(loadingDialog);
        AppLog.d("\u5728 web \u652f\u4ed8\u9875\u9762\u6536\u5230\u652f\u4ed8\u7ed3\u679c\u63a8\u9001");
        if (jsFromServer == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", jsFromServer);
        if (jsFromServer.orderResult == TransactionStatus.AllSuccess.value) {
            paySucceeded = true;
        }
        finishWithResult(Activity.RESULT_OK, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume clears dialogPending and dismisses the loading dialog, so it never stays
        // over the page once the screen is back in front.
        dialogPending = false;
        LoadingDialog.dismissDialog(loadingDialog);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
