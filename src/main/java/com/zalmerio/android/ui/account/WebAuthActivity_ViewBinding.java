/*
 * Finds WebAuthActivity's progress bar, WebView, toolbar and no-network view by id, casts each one
 * and stores it in the activity's fields. unbind sets those fields back to null, and a second call
 * throws. No click listeners are bound here.
 */
package com.zalmerio.android.ui.account;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.NoNetworkView;

public class WebAuthActivity_ViewBinding<T extends WebAuthActivity> implements Unbinder {
  protected T target;

  public WebAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'mProgress'", ProgressBar.class);
    target.mAuthWebView = Utils.findRequiredViewAsType(source, R.id.web_view_auth, "field 'mAuthWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNoNetworkView = Utils.findRequiredViewAsType(source, R.id.web_network_view, "field 'mNoNetworkView'", NoNetworkView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgress = null;
    target.mAuthWebView = null;
    target.mToolbar = null;
    target.mNoNetworkView = null;

    this.target = null;
  }
}
