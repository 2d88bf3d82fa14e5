/*
 * Inflates the item_vip_empty layout and binds its FrameLayout root plus a MicoImageView, a
 * LinearLayout and a TextView found under it. bind looks the three up in a fixed order and stops
 * at the first one absent, throwing a NullPointerException with that id's resource name. Otherwise
 * it builds the binding through the private constructor.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ItemVipEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoImageView ivVipEmpty;

  @NonNull
  public final LinearLayout llVipEmpty;

  @NonNull
  public final TextView tvVipEmpty;

  private ItemVipEmptyBinding(@NonNull FrameLayout rootView, @NonNull MicoImageView ivVipEmpty,
      @NonNull LinearLayout llVipEmpty, @NonNull TextView tvVipEmpty) {
    this.rootView = rootView;
    this.ivVipEmpty = ivVipEmpty;
    this.llVipEmpty = llVipEmpty;
    this.tvVipEmpty = tvVipEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag is applied afterwards with addView, so the method
    // returns the inflated FrameLayout, not the parent.
    View root = inflater.inflate(LayoutRes2.item_vip_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order decides which error is reported. If both ll_vip_empty and tv_vip_empty are missing, id
    // holds ll_vip_empty when the break happens, so only that one is named.
    missingId: {
      id = IdRes2.iv_vip_empty;
      MicoImageView ivVipEmpty = rootView.findViewById(id);
      if (ivVipEmpty == null) {
        break missingId;
      }

      id = IdRes2.ll_vip_empty;
      LinearLayout llVipEmpty = rootView.findViewById(id);
      if (llVipEmpty == null) {
        break missingId;
      }

      id = IdRes2.tv_vip_empty;
      TextView tvVipEmpty = rootView.findViewById(id);
      if (tvVipEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ItemVipEmptyBinding((FrameLayout) rootView, ivVipEmpty, llVipEmpty, tvVipEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
