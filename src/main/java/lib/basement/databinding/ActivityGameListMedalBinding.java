/*
 * Wraps the activity_game_list_medal layout in a view binding that exposes its ConstraintLayout
 * root and one PullRefreshLayout found by id. Either inflate overload creates the tree and passes
 * it to bind. bind throws, naming pull_refresh_layout, if that view is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityGameListMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  private ActivityGameListMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullRefreshLayout pullRefreshLayout) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id that was last looked up.
    int id;
    missingId: {
      // With a single lookup, a break always leaves id equal to IdRes.pull_refresh_layout, so that
      // is the only name the error can report. This binding uses pull_refresh_layout rather than
      // an id_-prefixed name.
      id = IdRes.pull_refresh_layout;
      PullRefreshLayout pullRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after the child is found. A wrong root
      // type therefore throws ClassCastException, not the missing-view error.
      return new ActivityGameListMedalBinding((ConstraintLayout) rootView, pullRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityGameListMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_game_list_medal, parent, false);
    // A true attachToParent requires a non-null parent. The root is added before bind runs, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
