/*
 * Wraps the layout_liveroom_tips_wish_gift_func_tip layout in a ViewBinding that keeps only its
 * PopupTipsLayout root and no child views. The inflate overloads inflate the layout and optionally
 * attach it to a parent. Both pass through bind, which checks the root for null and casts it
 * before construction.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.old.base.popup.PopupTipsLayout;

import app.resources.LayoutIdRes;

import java.util.Objects;

public final class LayoutLiveroomTipsWishGiftFuncTipBinding implements ViewBinding {
  @NonNull
  private final PopupTipsLayout rootView;

  private LayoutLiveroomTipsWishGiftFuncTipBinding(@NonNull PopupTipsLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PopupTipsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomTipsWishGiftFuncTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomTipsWishGiftFuncTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the inflated root, not the parent, so the cast in bind
    // applies to the right view.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_tips_wish_gift_func_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomTipsWishGiftFuncTipBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutLiveroomTipsWishGiftFuncTipBinding((PopupTipsLayout) rootView);
  }
}
