/*
 * Gives typed access to the livehouse bottom layout: a follow-button container plus an image and a
 * text view. inflate creates the tree and hands its root to bind. bind resolves the three children
 * in order and either returns a holder with all of them or throws naming the first id not found.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.android.R;

import widget.ui.textview.MicoTextView;

public final class LayoutLivehouseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLivehouseFollowBtn;

  @NonNull
  public final ImageView idLivehouseFollowivKitty;

  @NonNull
  public final MicoTextView idLivehouseFollowtvKitty;

  private LayoutLivehouseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLivehouseFollowBtn, @NonNull ImageView idLivehouseFollowivKitty,
      @NonNull MicoTextView idLivehouseFollowtvKitty) {
    this.rootView = rootView;
    this.idLivehouseFollowBtn = idLivehouseFollowBtn;
    this.idLivehouseFollowivKitty = idLivehouseFollowivKitty;
    this.idLivehouseFollowtvKitty = idLivehouseFollowtvKitty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivehouseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivehouseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_livehouse_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivehouseBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and on a break id holds the resource that failed. The
    // message therefore names only the first missing view, even if later ones are also absent.
    missingId: {
      id = R.id.id_livehouse_follow_btn;
      LinearLayout idLivehouseFollowBtn = rootView.findViewById(id);
      if (idLivehouseFollowBtn == null) {
        break missingId;
      }

      id = R.id.id_livehouse_follow_iv_kitty;
      ImageView idLivehouseFollowivKitty = rootView.findViewById(id);
      if (idLivehouseFollowivKitty == null) {
        break missingId;
      }

      id = R.id.id_livehouse_follow_tv_kitty;
      MicoTextView idLivehouseFollowtvKitty = rootView.findViewById(id);
      if (idLivehouseFollowtvKitty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so binding a
      // view of another type fails here with ClassCastException.
      return new LayoutLivehouseBottomBinding((LinearLayout) rootView, idLivehouseFollowBtn,
          idLivehouseFollowivKitty, idLivehouseFollowtvKitty);
    }
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding, so every public field is non-null on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
