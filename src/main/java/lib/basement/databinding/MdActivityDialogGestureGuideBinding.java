/*
 * Binds md_activity_dialog_gesture_guide, a FrameLayout root with one required LibxFrescoImageView
 * child. bind finds that image, then exposes the root twice: as rootView for getRoot and as
 * liveGestureSlide.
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

public final class MdActivityDialogGestureGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivGestureGuide;

  /**
   * This refers to the root view itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout liveGestureSlide;

  private MdActivityDialogGestureGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView ivGestureGuide, @NonNull FrameLayout liveGestureSlide) {
    this.rootView = rootView;
    this.ivGestureGuide = ivGestureGuide;
    this.liveGestureSlide = liveGestureSlide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityDialogGestureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityDialogGestureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is separate, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIdRes.md_activity_dialog_gesture_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityDialogGestureGuideBinding bind(@NonNull View rootView) {
    int id;
    // iv_gesture_guide is the only lookup, so it is the only ID the missing-view message can name.
    missingId: {
      id = IdRes.iv_gesture_guide;
      LibxFrescoImageView ivGestureGuide = rootView.findViewById(id);
      if (ivGestureGuide == null) {
        break missingId;
      }

      // This casts the root rather than looking up a child, so a root that is not a FrameLayout
      // fails here with ClassCastException, after the image lookup.
      FrameLayout liveGestureSlide = (FrameLayout) rootView;

      return new MdActivityDialogGestureGuideBinding((FrameLayout) rootView, ivGestureGuide, liveGestureSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
