/*
 * Binds the contribution-board dialog layout, dialog_live_contribution_board, whose LinearLayout
 * root must contain a PullRefreshLayout with id id_pull_refresh_layout. inflate builds the layout
 * and hands the root to bind, which returns the holder or throws a NullPointerException naming the
 * missing id.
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

public final class DialogLiveContributionBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  private DialogLiveContributionBoardBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveContributionBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveContributionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root equal to the layout root that bind expects; parent
    // supplies only layout params and, when attachToParent is true, the target of addView, which
    // then needs it non-null.
    View root = inflater.inflate(LayoutIdRes.dialog_live_contribution_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveContributionBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.id_pull_refresh_layout;
      PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, otherwise ClassCastException.
      return new DialogLiveContributionBoardBinding((LinearLayout) rootView, idPullRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
