/*
 * Runs a sign-in page in a web view and hands its redirect back to the caller. createIntent packs
 * the page address and redirect prefix as extras, readExtras unpacks them, and afterInit sets up
 * the web view's clients and loads the page. It needs webView and progressBar to be set and url to
 * have been read before afterInit runs. Every navigation and page start passes through
 * finishIfRedirected, which ends the screen with RESULT_OK and the full address as data once that
 * address starts with the redirect prefix. The progress bar follows the loading until then.
 */
package com.zalmerio.android.function.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zalmerio.android.ui.base.BaseActivity;

/**
 * A web sign-in page: it opens "url" (the service's authorisation page) in the screen's web view
 * (set by the screen with its progress bar in initViews) and, when the page sends the browser to
 * "redirect_uri", gives that address back as the result's data and closes.
 */
public abstract class BaseWebActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_REDIRECT_URI = "redirect_uri";

    protected String url;
    protected WebView webView;
    protected ProgressBar progressBar;
    private String redirectUri;

    public static Intent createIntent(Context context, Class<? extends BaseWebActivity> screen, String url, String redirectUri) {
        return new Intent(context, screen).putExtra(EXTRA_URL, url).putExtra(EXTRA_REDIRECT_URI, redirectUri);
    }

    @Override
    protected void readExtras() {
        url = getIntent().getStringExtra(EXTRA_URL);
        redirectUri = getIntent().getStringExtra(EXTRA_REDIRECT_URI);
    }

    @Override
    protected void afterInit() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String address) {
                // Returning true stops the web view from loading the redirect address itself; any
                // other address loads as usual.
                return finishIfRedirected(address);
            }

            @Override
            public void onPageStarted(WebView view, String address, Bitmap favicon) {
                // Also checked on page start, so an address that begins loading without going
                // through shouldOverrideUrlLoading still ends the screen; the bar shows only for
                // pages that stay.
                if (!finishIfRedirected(address)) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String address) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        // The page loads only if the web view is visible at this point; a screen that hides it
        // gets no page.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.loadUrl(url);
        }
    }

    private boolean finishIfRedirected(String address) {
        if (redirectUri == null || address == null || !address.startsWith(redirectUri)) {
            return false;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.parse(address)));
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
