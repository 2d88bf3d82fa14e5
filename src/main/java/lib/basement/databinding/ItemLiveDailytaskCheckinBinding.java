/*
 * Binds a check-in task row whose LinearLayout root holds an action frame, a loading indicator, an
 * action label and an intro text. Each inflate overload ends in bind, which resolves the four
 * children in a fixed order. bind returns a binding only when every child is present. On the first
 * absent child, it skips the remaining lookups and raises a NullPointerException naming that
 * child's resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.ProgressView;

public final class ItemLiveDailytaskCheckinBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idTaskActionFl;

  @NonNull
  public final ProgressView idTaskActionLoading;

  @NonNull
  public final MicoTextView idTaskActionTv;

  @NonNull
  public final MicoTextView idTaskIntroTv;

  private ItemLiveDailytaskCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idTaskActionFl, @NonNull ProgressView idTaskActionLoading,
      @NonNull MicoTextView idTaskActionTv, @NonNull MicoTextView idTaskIntroTv) {
    this.rootView = rootView;
    this.idTaskActionFl = idTaskActionFl;
    this.idTaskActionLoading = idTaskActionLoading;
    this.idTaskActionTv = idTaskActionTv;
    this.idTaskIntroTv = idTaskIntroTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDailytaskCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDailytaskCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater use it for the root's layout
    // parameters. The actual add is left to addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_live_dailytask_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDailytaskCheckinBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the ID that failed, and the lines after the
    // block report it.
    missingId: {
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

      id = IdRes.id_task_intro_tv;
      MicoTextView idTaskIntroTv = rootView.findViewById(id);
      if (idTaskIntroTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ItemLiveDailytaskCheckinBinding((LinearLayout) rootView, idTaskActionFl,
          idTaskActionLoading, idTaskActionTv, idTaskIntroTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
