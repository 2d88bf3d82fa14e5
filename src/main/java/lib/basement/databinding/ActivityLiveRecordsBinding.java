/*
 * Gives typed access to the views of a layout whose root is a LinearLayout: a toolbar, a
 * pull-to-refresh container and a delete action view. Both inflate overloads inflate the layout
 * and pass the result to bind. bind finds each child by ID and builds the instance, and it also
 * works on a view inflated elsewhere. getRoot returns the top-level view that callers install as
 * content.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.md.main.widget.TitleActionView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityLiveRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final PullRefreshLayout idRefreshLayout;

  @NonNull
  public final TitleActionView idTbActionDelete;

  private ActivityLiveRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull PullRefreshLayout idRefreshLayout,
      @NonNull TitleActionView idTbActionDelete) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idRefreshLayout = idRefreshLayout;
    this.idTbActionDelete = idTbActionDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which bind needs for its cast. The parent still supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(LayoutIdRes.activity_live_records, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRecordsBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes.id_refresh_layout;
      PullRefreshLayout idRefreshLayout = rootView.findViewById(id);
      if (idRefreshLayout == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_delete;
      TitleActionView idTbActionDelete = rootView.findViewById(id);
      if (idTbActionDelete == null) {
        break missingId;
      }

      return new ActivityLiveRecordsBinding((LinearLayout) rootView, idFixedToolbar,
          idRefreshLayout, idTbActionDelete);
    }
    // id still holds the ID of the lookup that failed. For example, if the toolbar is found but
    // the refresh layout is not, the message names the refresh layout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
