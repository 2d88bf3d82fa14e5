/*
 * Builds its intent from a title and a URL, then in initViews reads both back, wires a chrome
 * client for progress and page title and a view client that tracks whether the main frame failed,
 * and loads the URL. The failed flag is cleared when a page starts, set by a main-frame error and
 * read when the page finishes, to choose between the web view and the no-network view. Retry
 * reloads, which runs that cycle again. Back walks the web view's history before leaving, and the
 * web view is destroyed with the screen.
 */
package com.zalmerio.android.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.widget.NoNetworkView;

/**
 * Shows a web page in the app: its title in the toolbar (the given one, else the page's), a
 * progress bar while it loads, back through the page's history, close, and the no-network view
 * with a retry when it can't load.
 */
public class BrowserActivity extends BaseActivity {
    /**
     * The same keys are written by createBrowserIntent and read by initViews, so changing one side
     * alone loses the title or the URL.
     */
    private static final String EXTRA_TITLE = "browser_title";
    private static final String EXTRA_URL = "browser_url";

    RelativeLayout mContainerLayout;
    ProgressBar mProgress;
    Toolbar mToolbar;
    ImageButton mCloseIBtn;
    Space mSpace;
    TextView mTitleTv;
    WebView mWebView;
    NoNetworkView mNetworkView;

    private String url;
    /**
     * Written by onPageStarted and onReceivedError and read in onPageFinished, so it only
     * describes the load in progress.
     */
    private boolean failed;

    /**
     * Turns the resource into text, so the screen gets the same string extra either way.
     */
    public static Intent createIntent(Context context, int titleRes, String url) {
        return createBrowserIntent(context, context.getString(titleRes), url);
    }

    public static Intent createBrowserIntent(Context context, String title, String url) {
        return new Intent(context, BrowserActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The toolbar's own title is off because the title goes into mTitleTv.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        mTitleTv.setText(title);
        url = getIntent().getStringExtra(EXTRA_URL);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's title only fills in for a missing or empty given title; a title from
                // the intent is never overwritten.
                if (TextUtils.isEmpty(title)) {
                    mTitleTv.setText(pageTitle);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Cleared on each start, so a reload after an error can show the page again.
                failed = false;
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                mProgress.setVisibility(View.GONE);
                // Example: a main-frame error sets failed, so at finish the web view hides and the
                // no-network view shows; errors on images or scripts only don't set it.
                mWebView.setVisibility(failed ? View.GONE : View.VISIBLE);
                mNetworkView.setVisibility(failed ? View.VISIBLE : View.GONE);
                // The close button shows only when there is history, because back would then step
                // through pages before it leaves.
                mCloseIBtn.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    failed = true;
                }
            }
        });
        mNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The reload runs through onPageStarted again, which clears failed.
                mWebView.reload();
            }
        });
        // With a null or empty URL nothing loads and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /** Back goes back in the page's history first, then leaves. */
    public void onBackIBtnClick(View view) {
        onBackPressed();
    }

    public void onCloseIBtnClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroyed before super so the web view goes while the screen still exists.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
