/*
 * Binds the layout_live_level_up tree, a RelativeLayout root with six required children, to final
 * typed fields. inflate hands a new root to bind, and bind may also be called on a view inflated
 * elsewhere. It looks each child up by id and builds the holder only when all six are found, so
 * every field is non-null afterwards.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveLevelUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout idLevelIconContainer;

  @NonNull
  public final ImageView idLevelIconIv;

  @NonNull
  public final LibxFrescoImageView idLevelupAvatarIv;

  @NonNull
  public final MicoTextView idLevelupDescTv;

  @NonNull
  public final LinearLayout idLevelupInfoLl;

  @NonNull
  public final MicoTextView idLevelupNameTv;

  private LayoutLiveLevelUpBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout idLevelIconContainer, @NonNull ImageView idLevelIconIv,
      @NonNull LibxFrescoImageView idLevelupAvatarIv, @NonNull MicoTextView idLevelupDescTv,
      @NonNull LinearLayout idLevelupInfoLl, @NonNull MicoTextView idLevelupNameTv) {
    this.rootView = rootView;
    this.idLevelIconContainer = idLevelIconContainer;
    this.idLevelIconIv = idLevelIconIv;
    this.idLevelupAvatarIv = idLevelupAvatarIv;
    this.idLevelupDescTv = idLevelupDescTv;
    this.idLevelupInfoLl = idLevelupInfoLl;
    this.idLevelupNameTv = idLevelupNameTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's root, not the parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_level_up, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLevelUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if the avatar image is
    // absent but the rest are present, id still holds IdRes.id_levelup_avatar_iv at the break, so
    // the message names it and the idLevelupDescTv, idLevelupInfoLl and idLevelupNameTv lookups
    // never run.
    missingId: {
      id = IdRes.id_level_icon_container;
      FrameLayout idLevelIconContainer = rootView.findViewById(id);
      if (idLevelIconContainer == null) {
        break missingId;
      }

      id = IdRes.id_level_icon_iv;
      ImageView idLevelIconIv = rootView.findViewById(id);
      if (idLevelIconIv == null) {
        break missingId;
      }

      id = IdRes.id_levelup_avatar_iv;
      LibxFrescoImageView idLevelupAvatarIv = rootView.findViewById(id);
      if (idLevelupAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_levelup_desc_tv;
      MicoTextView idLevelupDescTv = rootView.findViewById(id);
      if (idLevelupDescTv == null) {
        break missingId;
      }

      id = IdRes.id_levelup_info_ll;
      LinearLayout idLevelupInfoLl = rootView.findViewById(id);
      if (idLevelupInfoLl == null) {
        break missingId;
      }

      id = IdRes.id_levelup_name_tv;
      MicoTextView idLevelupNameTv = rootView.findViewById(id);
      if (idLevelupNameTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails if the root is not a
      // RelativeLayout.
      return new LayoutLiveLevelUpBinding((RelativeLayout) rootView, idLevelIconContainer,
          idLevelIconIv, idLevelupAvatarIv, idLevelupDescTv, idLevelupInfoLl, idLevelupNameTv);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
