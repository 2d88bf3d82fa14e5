/*
 * Gives typed access to the living-push switch layout: a title text, a MixSwitchCompat and a plain
 * View inside a FrameLayout. inflate builds the view tree and passes its root to bind. bind
 * resolves the three children by id in a fixed order and builds the holder. If any child is
 * absent, it throws with that view's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.MixSwitchCompat;

public final class LayoutLiveNotificationLivingPushSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoTextView idFollowingLivingPushTitleTv;

  @NonNull
  public final MixSwitchCompat idLivingPushSwitch;

  /**
   * Declared as a plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View idTouchBlockView;

  /**
   * Private, so the only route to an instance is bind, after every lookup has succeeded.
   */
  private LayoutLiveNotificationLivingPushSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MicoTextView idFollowingLivingPushTitleTv,
      @NonNull MixSwitchCompat idLivingPushSwitch, @NonNull View idTouchBlockView) {
    this.rootView = rootView;
    this.idFollowingLivingPushTitleTv = idFollowingLivingPushTitleTv;
    this.idLivingPushSwitch = idLivingPushSwitch;
    this.idTouchBlockView = idTouchBlockView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNotificationLivingPushSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNotificationLivingPushSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here. Attaching is done by hand
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIdRes.layout_live_notification_living_push_switch,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNotificationLivingPushSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // The title, switch and touch-block view are searched in that order. A null breaks out with id
    // still naming that view, and the later lookups are skipped.
    missingId: {
      id = IdRes.id_following_living_push_title_tv;
      MicoTextView idFollowingLivingPushTitleTv = rootView.findViewById(id);
      if (idFollowingLivingPushTitleTv == null) {
        break missingId;
      }

      id = IdRes.id_living_push_switch;
      MixSwitchCompat idLivingPushSwitch = rootView.findViewById(id);
      if (idLivingPushSwitch == null) {
        break missingId;
      }

      id = IdRes.id_touch_block_view;
      View idTouchBlockView = rootView.findViewById(id);
      if (idTouchBlockView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a FrameLayout.
      return new LayoutLiveNotificationLivingPushSwitchBinding((FrameLayout) rootView,
          idFollowingLivingPushTitleTv, idLivingPushSwitch, idTouchBlockView);
    }
    // Only the first missing view is named, even when several are absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
