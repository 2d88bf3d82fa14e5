/*
 * Binds the activity_webpay_webview layout. bind searches the root for six required views: two
 * content frames, a progress container, a progress view, the WebView and a failure panel. The
 * private constructor stores them as public final fields beside the LinearLayout root. The inflate
 * overloads only create the tree and delegate to bind, so calling bind on an already inflated view
 * gives the same result. Any missing id stops the search and raises NullPointerException with that
 * id's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ActivityWebpayWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fullScreenContent;

  @NonNull
  public final RelativeLayout loadProgressLv;

  /**
   * Typed as a plain View, so callers need a cast to use any subclass-specific methods on it.
   */
  @NonNull
  public final View loadProgressbar;

  @NonNull
  public final WebView loadWebview;

  @NonNull
  public final FrameLayout webViewContent;

  @NonNull
  public final LinearLayout webviewFailedLv;

  private ActivityWebpayWebviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fullScreenContent,
      @NonNull RelativeLayout loadProgressLv, @NonNull View loadProgressbar, @NonNull WebView loadWebview,
      @NonNull FrameLayout webViewContent, @NonNull LinearLayout webviewFailedLv) {
    this.rootView = rootView;
    this.fullScreenContent = fullScreenContent;
    this.loadProgressLv = loadProgressLv;
    this.loadProgressbar = loadProgressbar;
    this.loadWebview = loadWebview;
    this.webViewContent = webViewContent;
    this.webviewFailedLv = webviewFailedLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebpayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebpayWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent, not the new root, so bind would search the wrong
    // view; addView below attaches the root instead.
    View root = inflater.inflate(LayoutRes2.activity_webpay_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebpayWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup break straight to the shared error path after it.
    // Reaching that path means an id was not found, and id still holds it: for example, if
    // loadWebview is missing, id equals IdRes2.load_webview when the block exits.
    missingId: {
      id = IdRes2.full_screen_content;
      FrameLayout fullScreenContent = rootView.findViewById(id);
      if (fullScreenContent == null) {
        break missingId;
      }

      id = IdRes2.load_progress_lv;
      RelativeLayout loadProgressLv = rootView.findViewById(id);
      if (loadProgressLv == null) {
        break missingId;
      }

      id = IdRes2.load_progressbar;
      View loadProgressbar = rootView.findViewById(id);
      if (loadProgressbar == null) {
        break missingId;
      }

      id = IdRes2.load_webview;
      WebView loadWebview = rootView.findViewById(id);
      if (loadWebview == null) {
        break missingId;
      }

      id = IdRes2.webView_content;
      FrameLayout webViewContent = rootView.findViewById(id);
      if (webViewContent == null) {
        break missingId;
      }

      id = IdRes2.webview_failed_lv;
      LinearLayout webviewFailedLv = rootView.findViewById(id);
      if (webviewFailedLv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a missing view is
      // reported before any wrong root type is.
      return new ActivityWebpayWebviewBinding((LinearLayout) rootView, fullScreenContent, loadProgressLv, loadProgressbar, loadWebview, webViewContent, webviewFailedLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
