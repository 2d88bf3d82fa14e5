/*
 * Wraps the tree inflated from LayoutIdRes.fragment_av_call_common, rooted at a FrameLayout. It
 * exposes ten child views: two FrameLayout containers, three ImageView fields, a MicoImageView and
 * four MicoTextView fields. Both inflate overloads lead to bind, which resolves the ten ids in
 * alphabetical order of their names. It builds the binding only when every one is found. Fields
 * are public and final, so callers read the views directly, while getRoot returns the FrameLayout
 * root for attaching.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_av_call_common: the voice call page: the other side, the call tip and price, answer and hang up. */
public final class FragmentAvCallCommonBinding implements ViewBinding {
  /**
   * Root typed FrameLayout, like the two container fields; bind's cast of rootView fails with
   * ClassCastException for a root of any other class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * findViewById also matches the root, so a root carrying fl_answer_call_container or
   * fl_av_call_price_container would be returned here in place of a child.
   */
  @NonNull
  public final FrameLayout flAnswerCallContainer;

  @NonNull
  public final FrameLayout flAvCallPriceContainer;

  @NonNull
  public final ImageView ivAnswerCall;

  @NonNull
  public final ImageView ivAnswerCallBro;

  @NonNull
  public final ImageView ivHungUp;

  @NonNull
  public final MicoImageView mivAvatar;

  @NonNull
  public final MicoTextView mtvCallTip;

  @NonNull
  public final MicoTextView mtvNickname;

  @NonNull
  public final MicoTextView mtvScrollText;

  @NonNull
  public final MicoTextView tvAvCallPrice;

  /**
   * Eleven parameters, in the same order as the lookups in bind; each one is stored as given.
   */
  private FragmentAvCallCommonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnswerCallContainer, @NonNull FrameLayout flAvCallPriceContainer, @NonNull ImageView ivAnswerCall, @NonNull ImageView ivAnswerCallBro, @NonNull ImageView ivHungUp, @NonNull MicoImageView mivAvatar, @NonNull MicoTextView mtvCallTip, @NonNull MicoTextView mtvNickname, @NonNull MicoTextView mtvScrollText, @NonNull MicoTextView tvAvCallPrice) {
    this.rootView = rootView;
    this.flAnswerCallContainer = flAnswerCallContainer;
    this.flAvCallPriceContainer = flAvCallPriceContainer;
    this.ivAnswerCall = ivAnswerCall;
    this.ivAnswerCallBro = ivAnswerCallBro;
    this.ivHungUp = ivHungUp;
    this.mivAvatar = mivAvatar;
    this.mtvCallTip = mtvCallTip;
    this.mtvNickname = mtvNickname;
    this.mtvScrollText = mtvScrollText;
    this.tvAvCallPrice = tvAvCallPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvCallCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for its layout params and attaches only through the addView below;
   * attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentAvCallCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.fragment_av_call_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvCallCommonBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // With ten lookups, a layout missing several of these views still reports only the first one
    // in this order.
    missingId: {
      id = IdRes.fl_answer_call_container;
      FrameLayout flAnswerCallContainer = rootView.findViewById(id);
      if (flAnswerCallContainer == null) {
        break missingId;
      }

      id = IdRes.fl_av_call_price_container;
      FrameLayout flAvCallPriceContainer = rootView.findViewById(id);
      if (flAvCallPriceContainer == null) {
        break missingId;
      }

      id = IdRes.iv_answer_call;
      ImageView ivAnswerCall = rootView.findViewById(id);
      if (ivAnswerCall == null) {
        break missingId;
      }

      id = IdRes.iv_answer_call_bro;
      ImageView ivAnswerCallBro = rootView.findViewById(id);
      if (ivAnswerCallBro == null) {
        break missingId;
      }

      id = IdRes.iv_hung_up;
      ImageView ivHungUp = rootView.findViewById(id);
      if (ivHungUp == null) {
        break missingId;
      }

      // Example: if the five views before it are found and miv_avatar is absent, id holds
      // IdRes.miv_avatar at the break, and the four MicoTextView lookups never run.
      id = IdRes.miv_avatar;
      MicoImageView mivAvatar = rootView.findViewById(id);
      if (mivAvatar == null) {
        break missingId;
      }

      id = IdRes.mtv_call_tip;
      MicoTextView mtvCallTip = rootView.findViewById(id);
      if (mtvCallTip == null) {
        break missingId;
      }

      id = IdRes.mtv_nickname;
      MicoTextView mtvNickname = rootView.findViewById(id);
      if (mtvNickname == null) {
        break missingId;
      }

      id = IdRes.mtv_scroll_text;
      MicoTextView mtvScrollText = rootView.findViewById(id);
      if (mtvScrollText == null) {
        break missingId;
      }

      // Last lookup: passing it means all ten children exist under rootView, so the constructor
      // below is reached.
      id = IdRes.tv_av_call_price;
      MicoTextView tvAvCallPrice = rootView.findViewById(id);
      if (tvAvCallPrice == null) {
        break missingId;
      }

      return new FragmentAvCallCommonBinding((FrameLayout) rootView, flAnswerCallContainer, flAvCallPriceContainer, ivAnswerCall, ivAnswerCallBro, ivHungUp, mivAvatar, mtvCallTip, mtvNickname, mtvScrollText, tvAvCallPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
