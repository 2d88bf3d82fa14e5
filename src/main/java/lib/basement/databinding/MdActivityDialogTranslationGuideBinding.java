/*
 * Binds md_activity_dialog_translation_guide, a RelativeLayout root with one required ImageView
 * child. The inflate overloads build the tree and pass it to bind. bind finds the image, then
 * exposes the root both as rootView and as liveTranslateSlide.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class MdActivityDialogTranslationGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTranslationGuide;

  /**
   * This refers to the root itself, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout liveTranslateSlide;

  private MdActivityDialogTranslationGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTranslationGuide, @NonNull RelativeLayout liveTranslateSlide) {
    this.rootView = rootView;
    this.ivTranslationGuide = ivTranslationGuide;
    this.liveTranslateSlide = liveTranslateSlide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityDialogTranslationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityDialogTranslationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is separate, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIdRes.md_activity_dialog_translation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityDialogTranslationGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_translation_guide is the single lookup, so any missing-view failure reports that ID.
      id = IdRes.iv_translation_guide;
      ImageView ivTranslationGuide = rootView.findViewById(id);
      if (ivTranslationGuide == null) {
        break missingId;
      }

      // This casts the root instead of looking up a child. It runs only after the image is found,
      // so a missing image is reported before a wrong root type.
      RelativeLayout liveTranslateSlide = (RelativeLayout) rootView;

      return new MdActivityDialogTranslationGuideBinding((RelativeLayout) rootView,
          ivTranslationGuide, liveTranslateSlide);
    }
    // Reached only when the image lookup returned null; the resource name makes the exception text
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
