/*
 * ButterKnife binding for the browser screen: it stores the toolbar, progress bar, web view and
 * other views in the activity's fields and routes the close and back buttons to the activity's
 * click methods. The clickable views are kept here so unbind() can detach their listeners after
 * clearing the fields, and a second unbind() throws.
 */
package com.zalmerio.android.ui.browser;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.NoNetworkView;

public class BrowserActivity_ViewBinding<T extends BrowserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener; the back button has no activity field of its
   * own.
   */
  private View closeBrowserView;

  private View backBrowserView;

  public BrowserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainerLayout'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_blacklist_loading, "field 'mProgress'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click handler; the view is then cast separately to
    // ImageButton for the field.
    view = Utils.findRequiredView(source, R.id.ibtn_close_browser, "field 'mCloseIBtn' and method 'onCloseIBtnClick'");
    target.mCloseIBtn = Utils.castView(view, R.id.ibtn_close_browser, "field 'mCloseIBtn'", ImageButton.class);
    closeBrowserView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // one tap reaches onCloseIBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseIBtnClick(clicked);
      }
    });
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space_browser, "field 'mSpace'", Space.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_browser, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_browser, "field 'mWebView'", WebView.class);
    target.mNetworkView = Utils.findRequiredViewAsType(source, R.id.error_network_view, "field 'mNetworkView'", NoNetworkView.class);
    // The back button is bound for its click only, so it is held just in backBrowserView.
    view = Utils.findRequiredView(source, R.id.ibtn_back_browser, "method 'onBackIBtnClick'");
    backBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackIBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainerLayout = null;
    target.mProgress = null;
    target.mToolbar = null;
    target.mCloseIBtn = null;
    target.mSpace = null;
    target.mTitleTv = null;
    target.mWebView = null;
    target.mNetworkView = null;

    // Detaching the listeners stops the buttons from calling into an activity whose fields are now
    // null.
    closeBrowserView.setOnClickListener(null);
    closeBrowserView = null;
    backBrowserView.setOnClickListener(null);
    backBrowserView = null;

    this.target = null;
  }
}
