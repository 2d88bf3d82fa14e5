/*
 * Binds fragment_live_game_rank_list, whose only required child is a pull-to-refresh layout under
 * a FrameLayout root. inflate produces the detached tree, optionally adds it to a parent, and
 * passes it to bind. bind either wraps the root and the child or throws a NullPointerException
 * naming the missing ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class FragmentLiveGameRankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  private FragmentLiveGameRankListBinding(@NonNull FrameLayout rootView,
      @NonNull PullRefreshLayout idPullRefreshLayout) {
    this.rootView = rootView;
    this.idPullRefreshLayout = idPullRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGameRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; attaching happens separately and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.fragment_live_game_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGameRankListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With a single lookup in this block, id_pull_refresh_layout is the only ID it can ever
    // report.
    missingId: {
      id = IdRes.id_pull_refresh_layout;
      PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new FragmentLiveGameRankListBinding((FrameLayout) rootView, idPullRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
