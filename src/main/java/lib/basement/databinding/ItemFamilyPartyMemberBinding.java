/*
 * Binds item_family_party_member, a FrameLayout root with ten required children: five
 * LibxFrescoImageView views, one ImageView, one LibxTextView and three MicoTextView views. Both
 * inflate variants funnel into bind. bind looks up the ten ids in a fixed order and constructs the
 * binding only after every one is found. On the first null it exits the labeled block and throws
 * with that view's resource name, so later children are not searched.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemFamilyPartyMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three image fields share one prefix and differ by the suffix 1 to 3; each maps to its own
   * id, and bind requires all three.
   */
  @NonNull
  public final LibxFrescoImageView idLivePartyUserIv1;

  @NonNull
  public final LibxFrescoImageView idLivePartyUserIv2;

  @NonNull
  public final LibxFrescoImageView idLivePartyUserIv3;

  /**
   * Typed as LibxTextView, a different text class from the MicoTextView fields below; bind casts
   * each view to whichever type its field declares.
   */
  @NonNull
  public final LibxTextView idLivePartyUserTv;

  @NonNull
  public final LibxFrescoImageView idPartyLiveLiving;

  @NonNull
  public final LibxFrescoImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MicoTextView tvFamilyLabel;

  @NonNull
  public final MicoTextView tvLiveNumbers;

  @NonNull
  public final MicoTextView tvName;

  private ItemFamilyPartyMemberBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idLivePartyUserIv1,
      @NonNull LibxFrescoImageView idLivePartyUserIv2,
      @NonNull LibxFrescoImageView idLivePartyUserIv3, @NonNull LibxTextView idLivePartyUserTv,
      @NonNull LibxFrescoImageView idPartyLiveLiving, @NonNull LibxFrescoImageView ivCover,
      @NonNull ImageView ivIcon, @NonNull MicoTextView tvFamilyLabel,
      @NonNull MicoTextView tvLiveNumbers, @NonNull MicoTextView tvName) {
    this.rootView = rootView;
    this.idLivePartyUserIv1 = idLivePartyUserIv1;
    this.idLivePartyUserIv2 = idLivePartyUserIv2;
    this.idLivePartyUserIv3 = idLivePartyUserIv3;
    this.idLivePartyUserTv = idLivePartyUserTv;
    this.idPartyLiveLiving = idPartyLiveLiving;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.tvFamilyLabel = tvFamilyLabel;
    this.tvLiveNumbers = tvLiveNumbers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyPartyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyPartyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent-derived layout
    // params and leaves attaching to the check below.
    View root = inflater.inflate(LayoutIdRes.item_family_party_member, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must be non-null for this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyPartyMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookup order matches the constructor's argument order; if two views are absent, only the
      // first in this order appears in the message, for example iv1 before iv3.
      id = IdRes.id_live_party_user_iv1;
      LibxFrescoImageView idLivePartyUserIv1 = (LibxFrescoImageView) rootView.findViewById(id);
      if (idLivePartyUserIv1 == null) {
        break missingId;
      }

      id = IdRes.id_live_party_user_iv2;
      LibxFrescoImageView idLivePartyUserIv2 = (LibxFrescoImageView) rootView.findViewById(id);
      if (idLivePartyUserIv2 == null) {
        break missingId;
      }

      id = IdRes.id_live_party_user_iv3;
      LibxFrescoImageView idLivePartyUserIv3 = (LibxFrescoImageView) rootView.findViewById(id);
      if (idLivePartyUserIv3 == null) {
        break missingId;
      }

      id = IdRes.id_live_party_user_tv;
      // The cast target LibxTextView must match the layout's element for this id; a mismatch
      // throws ClassCastException here.
      LibxTextView idLivePartyUserTv = (LibxTextView) rootView.findViewById(id);
      if (idLivePartyUserTv == null) {
        break missingId;
      }

      id = IdRes.id_party_live_living;
      LibxFrescoImageView idPartyLiveLiving = (LibxFrescoImageView) rootView.findViewById(id);
      if (idPartyLiveLiving == null) {
        break missingId;
      }

      id = IdRes.iv_cover;
      LibxFrescoImageView ivCover = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.tv_family_label;
      MicoTextView tvFamilyLabel = (MicoTextView) rootView.findViewById(id);
      if (tvFamilyLabel == null) {
        break missingId;
      }

      id = IdRes.tv_live_numbers;
      MicoTextView tvLiveNumbers = (MicoTextView) rootView.findViewById(id);
      if (tvLiveNumbers == null) {
        break missingId;
      }

      id = IdRes.tv_name;
      MicoTextView tvName = (MicoTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All ten references are non-null at this point; the root cast requires a FrameLayout root.
      return new ItemFamilyPartyMemberBinding((FrameLayout) rootView, idLivePartyUserIv1,
          idLivePartyUserIv2, idLivePartyUserIv3, idLivePartyUserTv, idPartyLiveLiving, ivCover,
          ivIcon, tvFamilyLabel, tvLiveNumbers, tvName);
    }
    // id holds the last value assigned, which is the id whose lookup caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
