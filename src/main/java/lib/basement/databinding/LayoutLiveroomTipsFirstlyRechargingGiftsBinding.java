/*
 * Wraps the layout_liveroom_tips_firstly_recharging_gifts layout in a ViewBinding that holds only
 * its root, a PopupTipsLayout, and exposes no child views. Both inflate overloads end in bind,
 * which checks the root for null and casts it, so getRoot always returns that same instance.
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

public final class LayoutLiveroomTipsFirstlyRechargingGiftsBinding implements ViewBinding {
  @NonNull
  private final PopupTipsLayout rootView;

  private LayoutLiveroomTipsFirstlyRechargingGiftsBinding(@NonNull PopupTipsLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PopupTipsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomTipsFirstlyRechargingGiftsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and any layout_* attributes on its top
    // element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomTipsFirstlyRechargingGiftsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; passing false makes it return the
    // inflated root itself rather than the parent, and attaching is done separately below.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_tips_firstly_recharging_gifts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomTipsFirstlyRechargingGiftsBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the given view is not a PopupTipsLayout.
    return new LayoutLiveroomTipsFirstlyRechargingGiftsBinding((PopupTipsLayout) rootView);
  }
}
