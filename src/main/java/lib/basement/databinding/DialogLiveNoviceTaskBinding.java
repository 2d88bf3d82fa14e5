/*
 * Binds the novice-task dialog layout, dialog_live_novice_task, to the PullRefreshLayout inside
 * its LinearLayout root. inflate builds the tree, and bind resolves id_pull_refresh_layout,
 * returning the holder or throwing a NullPointerException that names that id when it is absent.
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

public final class DialogLiveNoviceTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  private DialogLiveNoviceTaskBinding(@NonNull LinearLayout rootView,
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
  public static DialogLiveNoviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveNoviceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching after inflation keeps root as the
    // layout root bind needs, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.dialog_live_novice_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveNoviceTaskBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the id reported on failure is always id_pull_refresh_layout.
    missingId: {
      id = IdRes.id_pull_refresh_layout;
      PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogLiveNoviceTaskBinding((LinearLayout) rootView, idPullRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
