/*
 * Holds a typed reference into the activity_family_member_select layout, whose root must be a
 * LinearLayout. Inflating passes the tree to bind, which finds the one view under
 * id_pull_refresh_layout and returns a holder. If that view is absent, bind throws a
 * NullPointerException naming the id.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_member_select: the views that its screen reads. */
public final class ActivityFamilyMemberSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id_pull_refresh_layout, not id_refresh_layout, so the layout must use that exact
   * id.
   */
  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  private ActivityFamilyMemberSelectBinding(@NonNull LinearLayout rootView, @NonNull PullRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is attached below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIdRes.activity_family_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberSelectBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_pull_refresh_layout;
      PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      return new ActivityFamilyMemberSelectBinding((LinearLayout) rootView, idPullRefreshLayout);
    }
    // Only the break reaches here, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
