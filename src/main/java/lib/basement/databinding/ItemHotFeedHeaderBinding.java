/*
 * Gives typed access to the item_hot_feed_header layout: a root LinearLayout holding an image, a
 * Lottie animation view and a text view. Both inflate overloads funnel into bind. The constructor
 * is private, so every instance comes out of bind with all three children found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.SquareImageView;

public final class ItemHotFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView ivFeedHotHeader;

  @NonNull
  public final LottieAnimationView lottieAvatarLiveTip;

  @NonNull
  public final TextView tvFeedHotHeader;

  private ItemHotFeedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView ivFeedHotHeader, @NonNull LottieAnimationView lottieAvatarLiveTip,
      @NonNull TextView tvFeedHotHeader) {
    this.rootView = rootView;
    this.ivFeedHotHeader = ivFeedHotHeader;
    this.lottieAvatarLiveTip = lottieAvatarLiveTip;
    this.tvFeedHotHeader = tvFeedHotHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies the root's
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(LayoutRes2.item_hot_feed_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotFeedHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. The views are checked in the order image, animation, text.
    missingId: {
      id = IdRes2.iv_feed_hot_header;
      SquareImageView ivFeedHotHeader = rootView.findViewById(id);
      if (ivFeedHotHeader == null) {
        break missingId;
      }

      id = IdRes2.lottie_avatar_live_tip;
      LottieAnimationView lottieAvatarLiveTip = rootView.findViewById(id);
      if (lottieAvatarLiveTip == null) {
        break missingId;
      }

      id = IdRes2.tv_feed_hot_header;
      TextView tvFeedHotHeader = rootView.findViewById(id);
      if (tvFeedHotHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ItemHotFeedHeaderBinding((LinearLayout) rootView, ivFeedHotHeader,
          lottieAvatarLiveTip, tvFeedHotHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
