/*
 * Gives typed access to the following-living push notification layout: an avatar image and two
 * text views inside a FrameLayout. inflate builds the tree from the layout resource and hands the
 * root to bind. bind finds the three children by id and builds the holder, or throws on the first
 * one missing. Unlike the other bindings, the root is kept only as rootView and exposed through
 * getRoot.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveNotificationFollowingLivingPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idAvatarIv;

  @NonNull
  public final MicoTextView idClickToseeBtn;

  @NonNull
  public final MicoTextView idContentTxtTv;

  /**
   * Private, so instances are created only by bind, once all three views are found.
   */
  private LayoutLiveNotificationFollowingLivingPushBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idAvatarIv, @NonNull MicoTextView idClickToseeBtn,
      @NonNull MicoTextView idContentTxtTv) {
    this.rootView = rootView;
    this.idAvatarIv = idAvatarIv;
    this.idClickToseeBtn = idClickToseeBtn;
    this.idContentTxtTv = idContentTxtTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNotificationFollowingLivingPushBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNotificationFollowingLivingPushBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params. The root is added to parent
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_notification_following_living_push,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNotificationFollowingLivingPushBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Avatar, button and content text are looked up in that order. The first null leaves id on
    // that view and skips straight to the exception.
    missingId: {
      id = IdRes.id_avatar_iv;
      LibxFrescoImageView idAvatarIv = rootView.findViewById(id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_click_tosee_btn;
      MicoTextView idClickToseeBtn = rootView.findViewById(id);
      if (idClickToseeBtn == null) {
        break missingId;
      }

      id = IdRes.id_content_txt_tv;
      MicoTextView idContentTxtTv = rootView.findViewById(id);
      if (idContentTxtTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new LayoutLiveNotificationFollowingLivingPushBinding((FrameLayout) rootView,
          idAvatarIv, idClickToseeBtn, idContentTxtTv);
    }
    // Converts the recorded id into a resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
