/*
 * Holds typed references to the views of the fragment_av_match_success_normal layout, whose root
 * is a RelativeLayout. These are two FrameLayout containers with their MicoImageView images, and
 * three LottieAnimationView animations. inflate builds the tree and calls bind. bind checks all
 * seven children by id, left side first and then the animations, and throws naming the first
 * missing one. Every field is final and non-null once the constructor runs.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class FragmentAvMatchSuccessNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImageLeft;

  @NonNull
  public final FrameLayout flImageRight;

  @NonNull
  public final MicoImageView imageLeft;

  @NonNull
  public final MicoImageView imageRight;

  @NonNull
  public final LottieAnimationView ivMatch;

  @NonNull
  public final LottieAnimationView lottieFlower;

  @NonNull
  public final LottieAnimationView lottieHeart;

  private FragmentAvMatchSuccessNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImageLeft, @NonNull FrameLayout flImageRight,
      @NonNull MicoImageView imageLeft, @NonNull MicoImageView imageRight,
      @NonNull LottieAnimationView ivMatch, @NonNull LottieAnimationView lottieFlower,
      @NonNull LottieAnimationView lottieHeart) {
    this.rootView = rootView;
    this.flImageLeft = flImageLeft;
    this.flImageRight = flImageRight;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.ivMatch = ivMatch;
    this.lottieFlower = lottieFlower;
    this.lottieHeart = lottieHeart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvMatchSuccessNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvMatchSuccessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the inflated root. The
    // parent still shapes the root's layout parameters, and attaching happens on the next lines
    // only when asked.
    View root = inflater.inflate(LayoutRes2.fragment_av_match_success_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvMatchSuccessNormalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, and the order of lookups decides which id is
    // reported. If both image_right and lottie_heart are missing, only image_right is named
    // because it is checked first.
    missingId: {
      id = IdRes2.fl_image_left;
      FrameLayout flImageLeft = rootView.findViewById(id);
      if (flImageLeft == null) {
        break missingId;
      }

      id = IdRes2.fl_image_right;
      FrameLayout flImageRight = rootView.findViewById(id);
      if (flImageRight == null) {
        break missingId;
      }

      id = IdRes2.image_left;
      MicoImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = IdRes2.image_right;
      MicoImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = IdRes2.iv_match;
      LottieAnimationView ivMatch = rootView.findViewById(id);
      if (ivMatch == null) {
        break missingId;
      }

      id = IdRes2.lottie_flower;
      LottieAnimationView lottieFlower = rootView.findViewById(id);
      if (lottieFlower == null) {
        break missingId;
      }

      id = IdRes2.lottie_heart;
      LottieAnimationView lottieHeart = rootView.findViewById(id);
      if (lottieHeart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all lookups
      // have already succeeded.
      return new FragmentAvMatchSuccessNormalBinding((RelativeLayout) rootView, flImageLeft,
          flImageRight, imageLeft, imageRight, ivMatch, lottieFlower, lottieHeart);
    }
    // The resource name replaces the bare integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
