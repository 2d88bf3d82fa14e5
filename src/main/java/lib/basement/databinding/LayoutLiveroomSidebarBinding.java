/*
 * Binds a layout that is a single MaxHeightRecyclerView with no child lookups. bind casts the root
 * and stores it twice, once as the root and once as rv.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import widget.ui.view.MaxHeightRecyclerView;

public final class LayoutLiveroomSidebarBinding implements ViewBinding {
  @NonNull
  private final MaxHeightRecyclerView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final MaxHeightRecyclerView rv;

  private LayoutLiveroomSidebarBinding(@NonNull MaxHeightRecyclerView rootView,
      @NonNull MaxHeightRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public MaxHeightRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the recycler view, not the parent.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomSidebarBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is caught explicitly rather than by a failing
    // findViewById.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast result fills both fields; a root of another type throws ClassCastException.
    return new LayoutLiveroomSidebarBinding((MaxHeightRecyclerView) rootView,
        (MaxHeightRecyclerView) rootView);
  }
}
