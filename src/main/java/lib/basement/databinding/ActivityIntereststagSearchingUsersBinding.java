/*
 * Binds a LinearLayout-rooted screen with a filter area and a pull-to-refresh container. Both
 * inflate overloads inflate the layout and hand its root to bind. Bind finds the filter area first
 * and then the refresh container, and returns a binding holding both. If either is missing it
 * throws a NullPointerException naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ActivityIntereststagSearchingUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idFilterFlv;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  private ActivityIntereststagSearchingUsersBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idFilterFlv, @NonNull PullRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idFilterFlv = idFilterFlv;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntereststagSearchingUsersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntereststagSearchingUsersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind is given the layout root; attaching is done next if asked.
    View root = inflater.inflate(LayoutRes2.activity_intereststag_searching_users, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntereststagSearchingUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes2.id_filter_flv;
      // Lookup order decides the error text: with both views missing, the message names the filter
      // area.
      RelativeLayout idFilterFlv = (RelativeLayout) rootView.findViewById(id);
      if (idFilterFlv == null) {
        break missingId;
      }

      id = IdRes2.id_pull_refresh_layout;
      // A view with this id that is not a PullRefreshLayout throws ClassCastException here.
      PullRefreshLayout idPullRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityIntereststagSearchingUsersBinding((LinearLayout) rootView, idFilterFlv,
          idPullRefreshLayout);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
