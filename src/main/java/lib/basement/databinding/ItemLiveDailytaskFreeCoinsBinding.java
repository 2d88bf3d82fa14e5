/*
 * Binds a free-coins task row made of a LinearLayout root holding seven children: a progress bar,
 * an action frame with its loading indicator and label, a coin text, a progress container and a
 * time text. inflate inflates the layout without attaching, adds it to the parent only when asked,
 * and passes the root to bind. bind fetches the children in field order and builds the binding
 * only if every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.ProgressView;

public final class ItemLiveDailytaskFreeCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All fields are final and set once by the private constructor, so a binding keeps referring to
   * the views found when it was created.
   */
  @NonNull
  public final ProgressBar idDailyTaskPb;

  @NonNull
  public final FrameLayout idTaskActionFl;

  @NonNull
  public final ProgressView idTaskActionLoading;

  @NonNull
  public final MicoTextView idTaskActionTv;

  @NonNull
  public final MicoTextView idTaskGameCoinTv;

  @NonNull
  public final LinearLayout idTaskProgressContainerLl;

  @NonNull
  public final MicoTextView idTaskTimeTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemLiveDailytaskFreeCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar idDailyTaskPb, @NonNull FrameLayout idTaskActionFl,
      @NonNull ProgressView idTaskActionLoading, @NonNull MicoTextView idTaskActionTv,
      @NonNull MicoTextView idTaskGameCoinTv, @NonNull LinearLayout idTaskProgressContainerLl,
      @NonNull MicoTextView idTaskTimeTv) {
    this.rootView = rootView;
    this.idDailyTaskPb = idDailyTaskPb;
    this.idTaskActionFl = idTaskActionFl;
    this.idTaskActionLoading = idTaskActionLoading;
    this.idTaskActionTv = idTaskActionTv;
    this.idTaskGameCoinTv = idTaskGameCoinTv;
    this.idTaskProgressContainerLl = idTaskProgressContainerLl;
    this.idTaskTimeTv = idTaskTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDailytaskFreeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDailytaskFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached first and adding afterwards means the returned root is the row itself in
    // both cases, never the parent.
    View root = inflater.inflate(LayoutIdRes.item_live_dailytask_free_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDailytaskFreeCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if both the progress bar and the time text
    // are missing, the first break happens right after searching id_daily_task_pb, so the message
    // names only that ID.
    missingId: {
      id = IdRes.id_daily_task_pb;
      ProgressBar idDailyTaskPb = rootView.findViewById(id);
      if (idDailyTaskPb == null) {
        break missingId;
      }

      id = IdRes.id_task_action_fl;
      FrameLayout idTaskActionFl = rootView.findViewById(id);
      if (idTaskActionFl == null) {
        break missingId;
      }

      id = IdRes.id_task_action_loading;
      ProgressView idTaskActionLoading = rootView.findViewById(id);
      if (idTaskActionLoading == null) {
        break missingId;
      }

      id = IdRes.id_task_action_tv;
      MicoTextView idTaskActionTv = rootView.findViewById(id);
      if (idTaskActionTv == null) {
        break missingId;
      }

      id = IdRes.id_task_game_coin_tv;
      MicoTextView idTaskGameCoinTv = rootView.findViewById(id);
      if (idTaskGameCoinTv == null) {
        break missingId;
      }

      // The result is typed by the declared variable. A view of another class under this ID fails
      // with ClassCastException, not with the missing-view message.
      id = IdRes.id_task_progress_container_ll;
      LinearLayout idTaskProgressContainerLl = rootView.findViewById(id);
      if (idTaskProgressContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_task_time_tv;
      MicoTextView idTaskTimeTv = rootView.findViewById(id);
      if (idTaskTimeTv == null) {
        break missingId;
      }

      return new ItemLiveDailytaskFreeCoinsBinding((LinearLayout) rootView, idDailyTaskPb,
          idTaskActionFl, idTaskActionLoading, idTaskActionTv, idTaskGameCoinTv,
          idTaskProgressContainerLl, idTaskTimeTv);
    }
    // Reached only by a break, so id here is always the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
