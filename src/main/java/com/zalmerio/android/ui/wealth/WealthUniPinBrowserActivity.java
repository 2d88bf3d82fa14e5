/*
 * Loads the payment web page for one channel inside a WebView. initData reads the title and
 * channel extras and attaches a WealthUniPinPresenter. initListeners asks that presenter for the
 * pay URL and starts a simulated progress ticker through ProgressHandler. The loadUrl callback
 * cancels the ticker, remembers the URL for retries and loads it. The WebView client handles one
 * fixed return URL by notifying the presenter, sends non-http links to other apps, and switches
 * between the progress bar, the page and the offline view. showBalance keeps the latest diamond
 * count in the inherited balance field, and onDestroy tears down the WebView.
 */
package com.zalmerio.android.ui.wealth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.common.WeakHandler;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.util.CachePaths;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.data.DataManager;

import javax.inject.Inject;
import com.zalmerio.android.data.model.balance.BalanceModel;
import com.zalmerio.android.ui.wealth.view.WealthUniPinView;
import com.zalmerio.android.ui.wealth.presenter.WealthUniPinPresenter;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
public class WealthUniPinBrowserActivity extends BaseActivity implements WealthUniPinView, TraceFieldInterface {

    /**
     * initData reads back "title" and "channel". The fullscreen flag is carried under the same key
     * the channel list uses.
     */
    public static Intent newIntent(Context context, String title, String channel, boolean isFullScreen) {
        Intent intent = new Intent(context, WealthUniPinBrowserActivity.class);
        intent.putExtra("fullscreen", isFullScreen);
        intent.putExtra("channel", channel);
        intent.putExtra("title", title);
        return intent;
    }

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.web_view_browser) WebView mWebView;
    @BindView(R.id.progress_blacklist_loading) ProgressBar mProgress;
    @BindView(R.id.error_network_view) NoNetworkView mNetworkView;

    /**
     * Messages posted to this handler call updateProgress while the pay URL is still being
     * fetched.
     */
    ProgressHandler progressHandler = new ProgressHandler(this);
    WealthUniPinPresenter presenter;
    @Inject DataManager dataManager;
    /**
     * url stays null until loadUrl is called. The retry listener reloads whatever value it holds
     * at that moment.
     */
    String channel, url, title;

    @Override
    public void onDestroy() {
        // The WebView is hidden and its child views removed before destroy, and the cache paths
        // are cleared in the same step. None of this happens if the view was never bound.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
            CachePaths.clear();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wealth_unipin_browser;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // finish() does not end this method, so without an intent the presenter is still created
        // and attached, with title and channel left null.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            channel = getIntent().getStringExtra("channel");
        } else {
            finish();
        }
        presenter = new WealthUniPinPresenter();
        // This activity is passed both as the view that receives callbacks and as a context.
        presenter.attach(this, dataManager, this);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        setToolbarTitle(title);
        initWebView();
    }

    @Override
    protected void initListeners() {
        // The first tick shows 2 after 1000 ms. Each tick then schedules the next value 2 higher,
        // one second later, until 10: the bar reads 2, 4, 6, 8, 10 over about five seconds unless
        // loadUrl cancels it first.
        presenter.requestPayUrl(this, channel);
        progressHandler.sendMessageDelayed(progressHandler
                .obtainMessage(ProgressHandler.PAGE_LOADING, 2), 1000);
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showMessage(String message) {
        //nothing
    }

    @Override
    public void showErrorDialog(int layoutType) {
        // layoutType is used as a string resource ID for the message. Tapping the confirm button
        // dismisses the dialog and closes this screen.
        DialogUtils.createAlertDialog(this,
                null,
                getResources().getString(layoutType),
                getString(R.string.global_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                },
                -1).show();
    }

    @Override
    public void loadUrl(String url) {
        // Pending ticker messages are removed so they stop overwriting the progress reported by
        // the WebView once the real page starts loading.
        progressHandler.removeMessages(ProgressHandler.PAGE_LOADING);
        this.url = url;
        mWebView.loadUrl(this.url);
    }

    @Override
    public void showBalance(BalanceModel balance) {
        if (balance != null) {
            // A null balance leaves the previous value in place. Otherwise the diamond count is
            // stored as a string.
            this.balance = String.valueOf(balance.getDiamond());
        }
    }

    @Override
    public void close() {
        finish();
    }

    static class ProgressHandler extends WeakHandler<WealthUniPinBrowserActivity> {
        static final int PAGE_LOADING = 1;

        ProgressHandler(WealthUniPinBrowserActivity view) {
            super(view);
        }

        @Override
        protected void handleMessage(WealthUniPinBrowserActivity view, Message msg) {
            // msg.obj holds the boxed progress Integer, which the cast unboxes. Any other message
            // code is ignored.
            if (view != null) {
                switch (msg.what) {
                    case PAGE_LOADING:
                        view.updateProgress((int) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    void updateProgress(int progress) {
        if (!mProgress.isShown()) {
            mProgress.setVisibility(View.VISIBLE);
        }
        mProgress.setProgress(progress);
        // Rescheduling stops once progress reaches 10: at 8 the next tick posts 10, and at 10
        // nothing more is posted.
        if (progress < 10) {
            progressHandler.sendMessageDelayed(progressHandler
                    .obtainMessage(ProgressHandler.PAGE_LOADING, progress + 2), 1000);
        }
    }
    /**
     * 初始化客户端浏览器，主要处理网页的跳转、加载进度和证书错误等问题
     * Call this method after initData method
     */
    private void initWebView() {
        // Retry only reloads when the device is online: it hides the error view, shows the
        // progress bar and reloads the stored url. Offline, a short toast is shown and the views
        // are left unchanged.
        mNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                if (NetworkUtils.isConnected(WealthUniPinBrowserActivity.this)) {
                    mNetworkView.setVisibility(View.GONE);
                    mProgress.setVisibility(View.VISIBLE);
                    mWebView.loadUrl(url);
                } else {
                    Toast.makeText(
                            WealthUniPinBrowserActivity.this, R.string.global_network_error, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        // Real page progress drives the same bar as the ticker. At 100 the bar is hidden, and
        // below that it is shown and updated.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100%进度后隐藏进度条
                if (newProgress == 100) {
                    mProgress.setVisibility(View.GONE);
                } else {
                    if (!mProgress.isShown()) {
                        mProgress.setVisibility(View.VISIBLE);
                    }
                    mProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page is revealed and the error view hidden only if the device is still
                // online. Offline, the views keep their current state.
                if (NetworkUtils.isConnected(WealthUniPinBrowserActivity.this)) {
                    mNetworkView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    mProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is an exact string match. Returning true stops the WebView from navigating
                // there, and the presenter handles what follows.
                if ("https://app.example/unipin/retrun".equals(url)) {
                    presenter.onPaymentReturned();
                    return true;
                } else if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                // http and https URLs, as well as empty ones, are loaded inside the WebView as
                // usual.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        WebSettings settings = mWebView.getSettings();
        // Enables scripts on the loaded pages.
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 启用内置缩放，隐藏webView缩放按钮
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }
    /**
     * Tracing for this class starts after the inherited onCreate has returned. The overrides below
     * report each lifecycle event to the tracing agent before delegating.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
