/*
 * Wraps a FrameLayout root that contains a RecyclerView with id rv_hot_feed_header and exposes
 * that list through a final field. Both inflate paths build the tree and pass its root to bind.
 * bind does the lookup once and throws a NullPointerException with the resource name if the list
 * is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class LayoutHotFeedHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHotFeedHeader;

  private LayoutHotFeedHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHotFeedHeader) {
    this.rootView = rootView;
    this.rvHotFeedHeader = rvHotFeedHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value; with true the inflater would
    // return parent instead, and bind would then search and cast the wrong root.
    View view = inflater.inflate(LayoutRes2.layout_hot_feed_header_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutHotFeedHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes2.rv_hot_feed_header;
      RecyclerView rvHotFeedHeader = rootView.findViewById(id);
      if (rvHotFeedHeader == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so the list may be at any depth
      // below the FrameLayout.
      return new LayoutHotFeedHeaderViewBinding((FrameLayout) rootView, rvHotFeedHeader);
    }
    // Reached only through the break above, when id still holds rv_hot_feed_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
