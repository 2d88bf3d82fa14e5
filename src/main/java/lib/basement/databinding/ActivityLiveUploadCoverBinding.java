/*
 * Holds typed references to six child views of a layout whose root is a RelativeLayout: two
 * MicoTextViews, a FrameLayout, a LibxFrescoImageView, an ImageView and a nested RelativeLayout.
 * inflate creates the view tree and delegates to bind. bind looks up each view by ID in a fixed
 * order and stops at the first one absent. An instance holds only these references and the root,
 * so it stays valid as long as that view tree is in use.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ActivityLiveUploadCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MicoTextView btnUploadCover;

  @NonNull
  public final FrameLayout flCoverTip;

  @NonNull
  public final LibxFrescoImageView ivLiveRoomCover;

  @NonNull
  public final ImageView ivLiveUploadChange;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final MicoTextView uploadCoverTips;

  /**
   * Only bind calls this constructor, and bind passes it only after every lookup has succeeded, so
   * each public field is non-null in any instance.
   */
  private ActivityLiveUploadCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull MicoTextView btnUploadCover, @NonNull FrameLayout flCoverTip,
      @NonNull LibxFrescoImageView ivLiveRoomCover, @NonNull ImageView ivLiveUploadChange,
      @NonNull RelativeLayout rlCover, @NonNull MicoTextView uploadCoverTips) {
    this.rootView = rootView;
    this.btnUploadCover = btnUploadCover;
    this.flCoverTip = flCoverTip;
    this.ivLiveRoomCover = ivLiveRoomCover;
    this.ivLiveUploadChange = ivLiveUploadChange;
    this.rlCover = rlCover;
    this.uploadCoverTips = uploadCoverTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveUploadCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveUploadCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root instead of the parent. The parent is
    // used only to build layout params, and attaching is done explicitly below.
    View root = inflater.inflate(LayoutIdRes.activity_live_upload_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveUploadCoverBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = IdRes.btn_upload_cover;
      MicoTextView btnUploadCover = rootView.findViewById(id);
      if (btnUploadCover == null) {
        break missingId;
      }

      id = IdRes.fl_cover_tip;
      FrameLayout flCoverTip = rootView.findViewById(id);
      if (flCoverTip == null) {
        break missingId;
      }

      id = IdRes.iv_live_room_cover;
      LibxFrescoImageView ivLiveRoomCover = rootView.findViewById(id);
      if (ivLiveRoomCover == null) {
        break missingId;
      }

      id = IdRes.iv_live_upload_change;
      ImageView ivLiveUploadChange = rootView.findViewById(id);
      if (ivLiveUploadChange == null) {
        break missingId;
      }

      id = IdRes.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      id = IdRes.upload_cover_tips;
      MicoTextView uploadCoverTips = rootView.findViewById(id);
      if (uploadCoverTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLiveUploadCoverBinding((RelativeLayout) rootView, btnUploadCover,
          flCoverTip, ivLiveRoomCover, ivLiveUploadChange, rlCover, uploadCoverTips);
    }
    // Because id is overwritten before each lookup, it names the view that failed. If the first
    // five views exist but upload_cover_tips does not, the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
