/*
 * Wraps the views of the activity_region_selected_list layout in one object. The inflate methods
 * build the view tree and pass its root to bind. bind looks up the toolbar and the recycler view
 * by id, checks that both exist, and stores them with the root. Callers then reach these children
 * through the public fields instead of looking them up again.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.widget.toolbar.LiveFixedToolbar;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ActivityRegionSelectedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveFixedToolbar idFixedToolbar;

  @NonNull
  public final RecyclerView idRecyclerView;

  private ActivityRegionSelectedListBinding(@NonNull LinearLayout rootView, @NonNull LiveFixedToolbar idFixedToolbar,
      @NonNull RecyclerView idRecyclerView) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idRecyclerView = idRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionSelectedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout parameters. Attaching happens below only when asked, and that path needs
    // a non-null parent.
    View root = inflater.inflate(LayoutRes2.activity_region_selected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionSelectedListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    missingId: {
      id = IdRes2.id_fixed_toolbar;
      LiveFixedToolbar idFixedToolbar = rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes2.id_recycler_view;
      RecyclerView idRecyclerView = rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityRegionSelectedListBinding((LinearLayout) rootView, idFixedToolbar, idRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
