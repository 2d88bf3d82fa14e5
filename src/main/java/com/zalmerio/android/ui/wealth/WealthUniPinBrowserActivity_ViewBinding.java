/*
 * Binds the browser screen's progress bar, toolbar, WebView and offline view by ID into the
 * activity's fields, and sets them all back to null on unbind. findRequiredViewAsType throws if
 * any ID is missing from the layout or has the wrong type. After unbind, the activity's own null
 * check in onDestroy skips the WebView teardown.
 */
package com.zalmerio.android.ui.wealth;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.NoNetworkView;

public class WealthUniPinBrowserActivity_ViewBinding<T extends WealthUniPinBrowserActivity> implements Unbinder {
  protected T target;

  public WealthUniPinBrowserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_blacklist_loading, "field 'mProgress'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_browser, "field 'mWebView'", WebView.class);
    target.mNetworkView = Utils.findRequiredViewAsType(source, R.id.error_network_view, "field 'mNetworkView'", NoNetworkView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgress = null;
    target.mToolbar = null;
    target.mWebView = null;
    target.mNetworkView = null;

    this.target = null;
  }
}
