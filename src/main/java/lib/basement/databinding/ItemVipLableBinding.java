/*
 * Inflates the item_vip_lable layout and binds its FrameLayout root, a LinearLayout and a
 * MicoTextView. The two inflate overloads feed bind. bind checks both ids in order and throws a
 * NullPointerException naming the first one absent, so a returned binding holds two non-null
 * children.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class ItemVipLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout idGoPurchaseLl;

  @NonNull
  public final MicoTextView tvVipLabel;

  private ItemVipLableBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout idGoPurchaseLl, @NonNull MicoTextView tvVipLabel) {
    this.rootView = rootView;
    this.idGoPurchaseLl = idGoPurchaseLl;
    this.tvVipLabel = tvVipLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it when asked, so a null parent is
    // fine only while attachToParent is false.
    View root = inflater.inflate(LayoutRes2.item_vip_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes2.id_go_purchase_ll;
      LinearLayout idGoPurchaseLl = rootView.findViewById(id);
      if (idGoPurchaseLl == null) {
        break missingId;
      }

      // Control reaches here only after id_go_purchase_ll was found. Reassigning id is what lets
      // the error below name tv_vip_label instead.
      id = IdRes2.tv_vip_label;
      MicoTextView tvVipLabel = rootView.findViewById(id);
      if (tvVipLabel == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a FrameLayout.
      return new ItemVipLableBinding((FrameLayout) rootView, idGoPurchaseLl, tvVipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
