/*
 * Wraps an inflated failure page whose root is a NestedScrollView and which must contain a
 * FailedImageView with id id_load_refresh. Both inflate overloads lead into bind, which looks the
 * child up once and keeps it in a final field, so callers reach it without searching the tree
 * again. A missing child ends in a NullPointerException that names the resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.md.view.main.FailedImageView;

public final class LayoutFailedDiscoverInternalPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FailedImageView idLoadRefresh;

  private LayoutFailedDiscoverInternalPageBinding(@NonNull NestedScrollView rootView,
      @NonNull FailedImageView idLoadRefresh) {
    this.rootView = rootView;
    this.idLoadRefresh = idLoadRefresh;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFailedDiscoverInternalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFailedDiscoverInternalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must only be true when parent is non-null, because addView is then called on
    // it directly.
    View view = inflater.inflate(LayoutRes2.layout_failed_discover_internal_page, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutFailedDiscoverInternalPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that was
    // not found, so the single error path after the block can name it.
    missingId: {
      id = IdRes2.id_load_refresh;
      FailedImageView idLoadRefresh = rootView.findViewById(id);
      if (idLoadRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new LayoutFailedDiscoverInternalPageBinding((NestedScrollView) rootView, idLoadRefresh
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
