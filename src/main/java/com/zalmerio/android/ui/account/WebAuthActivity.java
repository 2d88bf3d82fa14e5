/*
 * Sets up a WebView authentication screen on top of BaseWebActivity. initViews binds the views,
 * puts the progress bar and WebView into the inherited fields, and tints the status bar on API 19
 * and up. When offline it shows a no-network view whose retry reloads the inherited url once the
 * network returns. onResume and onPause report page start and end to Umeng analytics.
 */
package com.zalmerio.android.ui.account;

import android.annotation.TargetApi;
import android.os.Build;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.function.auth.BaseWebActivity;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.umeng.analytics.MobclickAgent;

/**
 * WebView 认证页面
 *
 */

public class WebAuthActivity extends BaseWebActivity {
    @BindView(R.id.web_view_auth)
    WebView mAuthWebView;
    @BindView(R.id.web_progressbar)
    ProgressBar mProgress;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web_network_view)
    NoNetworkView mNoNetworkView;

    /**
     * Only created on API 19 and up, so it stays null on older devices.
     */
    protected SystemBarTintManager statusBarManager;

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same class name, so each resume is paired with the next
        // pause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_auth;
    }

    @Override
    protected void initViews() {
        // Binding comes first because every bound field is read later in this method.
        ButterKnife.bind(this);

        DensityUtils.setupToolbar(this, mToolbar);

        // Hands the bound views to the inherited fields that BaseWebActivity works with.
        progressBar = mProgress;
        webView = mAuthWebView;

        // FLAG_TRANSLUCENT_STATUS and tinting need API 19 (KitKat), matching the @TargetApi on
        // setTranslucentStatus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 让状态栏为纯色
            setTranslucentStatus(false);
            statusBarManager = new SystemBarTintManager(this);
            statusBarManager.setStatusBarTintEnabled(true);
            statusBarManager.setStatusBarTintColor(getResources().getColor(R.color.primary));
        }

        // When offline at start, only the no-network view stays visible.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mNoNetworkView.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
            mAuthWebView.setVisibility(View.GONE);
        }
        mNoNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Network is checked again at retry time; if it is still down, only a toast shows
                // and the views stay as they are.
                if (NetworkUtils.isNetworkAvailable(WebAuthActivity.this)) {
                    mNoNetworkView.setVisibility(View.GONE);
                    mProgress.setVisibility(View.VISIBLE);
                    mAuthWebView.setVisibility(View.VISIBLE);
                    mAuthWebView.loadUrl(url);
                } else {
                    Toast.makeText(WebAuthActivity.this, R.string.global_network_error,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Changes only the translucent-status bit and keeps all other window flags.
     */
    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Clearing with an AND of the inverted mask turns off just that bit and leaves the
            // others set.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
