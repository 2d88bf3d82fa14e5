/*
 * Binds a hearts gift task row whose LinearLayout root holds eight children: a tips count view, an
 * action frame, a loading indicator, an action label, a free-gift image, an extended description
 * container, a heart-gift text and a progress text. inflate creates the layout detached,
 * optionally adds it to the given parent, and delegates to bind. bind searches the root for each
 * child in field order and returns a binding only when all eight are found. The first missing
 * child ends the search with a NullPointerException carrying its resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.ProgressView;
import widget.ui.view.TipsCountView;

public final class ItemLiveDailytaskHeartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TipsCountView idHeartGiftCountNtcv;

  @NonNull
  public final FrameLayout idTaskActionFl;

  @NonNull
  public final ProgressView idTaskActionLoading;

  @NonNull
  public final MicoTextView idTaskActionTv;

  @NonNull
  public final ImageView ivFreeGift;

  @NonNull
  public final LinearLayout llHeartGiftExtendDesc;

  @NonNull
  public final MicoTextView mtvHeartGift;

  @NonNull
  public final MicoTextView mtvProgress;

  /**
   * Private, so the only way in is bind, which guarantees that every view argument is non-null.
   */
  private ItemLiveDailytaskHeartsBinding(@NonNull LinearLayout rootView,
      @NonNull TipsCountView idHeartGiftCountNtcv, @NonNull FrameLayout idTaskActionFl,
      @NonNull ProgressView idTaskActionLoading, @NonNull MicoTextView idTaskActionTv,
      @NonNull ImageView ivFreeGift, @NonNull LinearLayout llHeartGiftExtendDesc,
      @NonNull MicoTextView mtvHeartGift, @NonNull MicoTextView mtvProgress) {
    this.rootView = rootView;
    this.idHeartGiftCountNtcv = idHeartGiftCountNtcv;
    this.idTaskActionFl = idTaskActionFl;
    this.idTaskActionLoading = idTaskActionLoading;
    this.idTaskActionTv = idTaskActionTv;
    this.ivFreeGift = ivFreeGift;
    this.llHeartGiftExtendDesc = llHeartGiftExtendDesc;
    this.mtvHeartGift = mtvHeartGift;
    this.mtvProgress = mtvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDailytaskHeartsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container supplies layout parameters, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDailytaskHeartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns this layout's root. When
    // attachToParent is true, the parent must be non-null, or the following addView fails.
    View root = inflater.inflate(LayoutIdRes.item_live_dailytask_hearts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDailytaskHeartsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit path for every failed lookup, so only the code after
    // it needs to build the error.
    missingId: {
      id = IdRes.id_heart_gift_count_ntcv;
      TipsCountView idHeartGiftCountNtcv = rootView.findViewById(id);
      if (idHeartGiftCountNtcv == null) {
        break missingId;
      }

      // Children are searched only inside this row's root, so the same ID used in other row
      // layouts does not collide.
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

      id = IdRes.iv_free_gift;
      ImageView ivFreeGift = rootView.findViewById(id);
      if (ivFreeGift == null) {
        break missingId;
      }

      id = IdRes.ll_heart_gift_extend_desc;
      LinearLayout llHeartGiftExtendDesc = rootView.findViewById(id);
      if (llHeartGiftExtendDesc == null) {
        break missingId;
      }

      id = IdRes.mtv_heart_gift;
      MicoTextView mtvHeartGift = rootView.findViewById(id);
      if (mtvHeartGift == null) {
        break missingId;
      }

      id = IdRes.mtv_progress;
      MicoTextView mtvProgress = rootView.findViewById(id);
      if (mtvProgress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ItemLiveDailytaskHeartsBinding((LinearLayout) rootView, idHeartGiftCountNtcv,
          idTaskActionFl, idTaskActionLoading, idTaskActionTv, ivFreeGift, llHeartGiftExtendDesc,
          mtvHeartGift, mtvProgress);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName converts it to a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
