/*
 * Binds the layout_load_more_footer layout: a FrameLayout root with three required children. They
 * are a ProgressView for loading, a MicoTextView for "more" and a MicoTextView for "no more". The
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * resolves the three in that order and stops at the first absent one, so a returned binding always
 * has all three fields set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.view.ProgressView;

import widget.ui.textview.MicoTextView;

public final class LayoutLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView idLoadmoreFooterLoading;

  @NonNull
  public final MicoTextView idLoadmoreFooterMore;

  @NonNull
  public final MicoTextView idLoadmoreFooterNomore;

  private LayoutLoadMoreFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressView idLoadmoreFooterLoading, @NonNull MicoTextView idLoadmoreFooterMore,
      @NonNull MicoTextView idLoadmoreFooterNomore) {
    this.rootView = rootView;
    this.idLoadmoreFooterLoading = idLoadmoreFooterLoading;
    this.idLoadmoreFooterMore = idLoadmoreFooterMore;
    this.idLoadmoreFooterNomore = idLoadmoreFooterNomore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(LayoutIdRes.layout_load_more_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if the loading and "more" views are found but
    // idLoadmoreFooterNomore is not, the break leaves id at id_loadmore_footer_nomore.
    missingId: {
      id = IdRes.id_loadmore_footer_loading;
      ProgressView idLoadmoreFooterLoading = rootView.findViewById(id);
      if (idLoadmoreFooterLoading == null) {
        break missingId;
      }

      id = IdRes.id_loadmore_footer_more;
      // Both text views share the MicoTextView type and are told apart only by id.
      MicoTextView idLoadmoreFooterMore = rootView.findViewById(id);
      if (idLoadmoreFooterMore == null) {
        break missingId;
      }

      id = IdRes.id_loadmore_footer_nomore;
      MicoTextView idLoadmoreFooterNomore = rootView.findViewById(id);
      if (idLoadmoreFooterNomore == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new LayoutLoadMoreFooterBinding((FrameLayout) rootView, idLoadmoreFooterLoading, idLoadmoreFooterMore, idLoadmoreFooterNomore);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
