/*
 * Binds a simple daily-task row whose LinearLayout root holds fourteen children: progress texts, a
 * progress bar, an action frame with its loading indicator and label, coin and game-coin
 * containers with their texts, experience and fragment texts, an icon and a title. Both inflate
 * overloads inflate the layout detached, attach it only on request, and pass the root to bind.
 * bind resolves the children one by one in a fixed order and constructs the binding only after all
 * fourteen are non-null. The first absent child aborts the process with a NullPointerException
 * naming its resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.ProgressView;

public final class ItemLiveDailytaskSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. It is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idCurProgressTv;

  @NonNull
  public final ProgressBar idDailyTaskPb;

  @NonNull
  public final FrameLayout idTaskActionFl;

  @NonNull
  public final ProgressView idTaskActionLoading;

  @NonNull
  public final MicoTextView idTaskActionTv;

  @NonNull
  public final LinearLayout idTaskCoinLl;

  @NonNull
  public final MicoTextView idTaskCoinTv;

  @NonNull
  public final MicoTextView idTaskExpupTv;

  @NonNull
  public final MicoTextView idTaskFragmentTv;

  @NonNull
  public final LinearLayout idTaskGameCoinLl;

  @NonNull
  public final MicoTextView idTaskGameCoinTv;

  @NonNull
  public final ImageView idTaskIconIv;

  @NonNull
  public final MicoTextView idTaskTitleTv;

  @NonNull
  public final MicoTextView idTotalProgressTv;

  /**
   * Private, and reached only from bind after every lookup has succeeded, so none of the fourteen
   * fields is ever null.
   */
  private ItemLiveDailytaskSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idCurProgressTv, @NonNull ProgressBar idDailyTaskPb,
      @NonNull FrameLayout idTaskActionFl, @NonNull ProgressView idTaskActionLoading,
      @NonNull MicoTextView idTaskActionTv, @NonNull LinearLayout idTaskCoinLl,
      @NonNull MicoTextView idTaskCoinTv, @NonNull MicoTextView idTaskExpupTv,
      @NonNull MicoTextView idTaskFragmentTv, @NonNull LinearLayout idTaskGameCoinLl,
      @NonNull MicoTextView idTaskGameCoinTv, @NonNull ImageView idTaskIconIv,
      @NonNull MicoTextView idTaskTitleTv, @NonNull MicoTextView idTotalProgressTv) {
    this.rootView = rootView;
    this.idCurProgressTv = idCurProgressTv;
    this.idDailyTaskPb = idDailyTaskPb;
    this.idTaskActionFl = idTaskActionFl;
    this.idTaskActionLoading = idTaskActionLoading;
    this.idTaskActionTv = idTaskActionTv;
    this.idTaskCoinLl = idTaskCoinLl;
    this.idTaskCoinTv = idTaskCoinTv;
    this.idTaskExpupTv = idTaskExpupTv;
    this.idTaskFragmentTv = idTaskFragmentTv;
    this.idTaskGameCoinLl = idTaskGameCoinLl;
    this.idTaskGameCoinTv = idTaskGameCoinTv;
    this.idTaskIconIv = idTaskIconIv;
    this.idTaskTitleTv = idTaskTitleTv;
    this.idTotalProgressTv = idTotalProgressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDailytaskSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDailytaskSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row root and not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIdRes.item_live_dailytask_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDailytaskSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A null result breaks out with that ID
    // still stored, so the error names exactly the missing view.
    missingId: {
      // The search order follows the field order, and only the first missing view is reported. For
      // example, if both the icon and the title are absent, the message names id_task_icon_iv,
      // because the title lookup is never reached.
      id = IdRes.id_cur_progress_tv;
      MicoTextView idCurProgressTv = rootView.findViewById(id);
      if (idCurProgressTv == null) {
        break missingId;
      }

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

      id = IdRes.id_task_coin_ll;
      LinearLayout idTaskCoinLl = rootView.findViewById(id);
      if (idTaskCoinLl == null) {
        break missingId;
      }

      id = IdRes.id_task_coin_tv;
      MicoTextView idTaskCoinTv = rootView.findViewById(id);
      if (idTaskCoinTv == null) {
        break missingId;
      }

      id = IdRes.id_task_expup_tv;
      MicoTextView idTaskExpupTv = rootView.findViewById(id);
      if (idTaskExpupTv == null) {
        break missingId;
      }

      id = IdRes.id_task_fragment_tv;
      MicoTextView idTaskFragmentTv = rootView.findViewById(id);
      if (idTaskFragmentTv == null) {
        break missingId;
      }

      id = IdRes.id_task_game_coin_ll;
      LinearLayout idTaskGameCoinLl = rootView.findViewById(id);
      if (idTaskGameCoinLl == null) {
        break missingId;
      }

      id = IdRes.id_task_game_coin_tv;
      MicoTextView idTaskGameCoinTv = rootView.findViewById(id);
      if (idTaskGameCoinTv == null) {
        break missingId;
      }

      id = IdRes.id_task_icon_iv;
      ImageView idTaskIconIv = rootView.findViewById(id);
      if (idTaskIconIv == null) {
        break missingId;
      }

      id = IdRes.id_task_title_tv;
      MicoTextView idTaskTitleTv = rootView.findViewById(id);
      if (idTaskTitleTv == null) {
        break missingId;
      }

      id = IdRes.id_total_progress_tv;
      MicoTextView idTotalProgressTv = rootView.findViewById(id);
      if (idTotalProgressTv == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemLiveDailytaskSimpleBinding((LinearLayout) rootView, idCurProgressTv,
          idDailyTaskPb, idTaskActionFl, idTaskActionLoading, idTaskActionTv, idTaskCoinLl,
          idTaskCoinTv, idTaskExpupTv, idTaskFragmentTv, idTaskGameCoinLl, idTaskGameCoinTv,
          idTaskIconIv, idTaskTitleTv, idTotalProgressTv);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
