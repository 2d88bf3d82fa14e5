/*
 * Binds a LinearLayout-rooted layout with twelve required views of several types: ImageView,
 * ProgressView, MicoTextView, FrameLayout, LinearLayout, MicoEditText, TabBarLinearLayout and
 * LibxFrescoImageView. inflate creates the hierarchy and delegates to bind. bind looks each view
 * up once, in the order of their id names, and either returns a fully populated binding or throws
 * for the first missing id. The binding holds no other state, and all access goes through its
 * final fields and getRoot.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.tabbar.TabBarLinearLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;
import widget.ui.view.ProgressView;

public final class IncludeSignupCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idAvatarEmptyIv;

  @NonNull
  public final ProgressView idAvatarLoadingView;

  @NonNull
  public final MicoTextView idAvatarSetDescTv;

  @NonNull
  public final FrameLayout idBirthdaysetFl;

  @NonNull
  public final MicoTextView idFinishBtn;

  @NonNull
  public final LinearLayout idGenderFemaleLl;

  @NonNull
  public final LinearLayout idGenderMaleLl;

  @NonNull
  public final ImageView idIndexIconIv;

  @NonNull
  public final MicoEditText idNicknameEt;

  @NonNull
  public final TabBarLinearLayout idTabBarLayout;

  @NonNull
  public final LibxFrescoImageView idUserAvatarIv;

  /**
   * This field comes from the id is_birthdayset_tv, unlike the others, which start with id_, so it
   * sorts and is looked up last.
   */
  @NonNull
  public final MicoTextView isBirthdaysetTv;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked that every argument is non-null.
   */
  private IncludeSignupCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idAvatarEmptyIv, @NonNull ProgressView idAvatarLoadingView,
      @NonNull MicoTextView idAvatarSetDescTv, @NonNull FrameLayout idBirthdaysetFl,
      @NonNull MicoTextView idFinishBtn, @NonNull LinearLayout idGenderFemaleLl,
      @NonNull LinearLayout idGenderMaleLl, @NonNull ImageView idIndexIconIv,
      @NonNull MicoEditText idNicknameEt, @NonNull TabBarLinearLayout idTabBarLayout,
      @NonNull LibxFrescoImageView idUserAvatarIv, @NonNull MicoTextView isBirthdaysetTv) {
    this.rootView = rootView;
    this.idAvatarEmptyIv = idAvatarEmptyIv;
    this.idAvatarLoadingView = idAvatarLoadingView;
    this.idAvatarSetDescTv = idAvatarSetDescTv;
    this.idBirthdaysetFl = idBirthdaysetFl;
    this.idFinishBtn = idFinishBtn;
    this.idGenderFemaleLl = idGenderFemaleLl;
    this.idGenderMaleLl = idGenderMaleLl;
    this.idIndexIconIv = idIndexIconIv;
    this.idNicknameEt = idNicknameEt;
    this.idTabBarLayout = idTabBarLayout;
    this.idUserAvatarIv = idUserAvatarIv;
    this.isBirthdaysetTv = isBirthdaysetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent before binding, so a failing bind
    // throws after the view is already in parent.
    View root = inflater.inflate(LayoutIdRes.include_signup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSignupCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Twelve sequential lookups share one id variable. Each assignment comes before its lookup, so
    // a break always leaves the id of the view that just came back null.
    missingId: {
      id = IdRes.id_avatar_empty_iv;
      ImageView idAvatarEmptyIv = rootView.findViewById(id);
      if (idAvatarEmptyIv == null) {
        break missingId;
      }

      id = IdRes.id_avatar_loading_view;
      ProgressView idAvatarLoadingView = rootView.findViewById(id);
      if (idAvatarLoadingView == null) {
        break missingId;
      }

      id = IdRes.id_avatar_set_desc_tv;
      MicoTextView idAvatarSetDescTv = rootView.findViewById(id);
      if (idAvatarSetDescTv == null) {
        break missingId;
      }

      id = IdRes.id_birthdayset_fl;
      FrameLayout idBirthdaysetFl = rootView.findViewById(id);
      if (idBirthdaysetFl == null) {
        break missingId;
      }

      id = IdRes.id_finish_btn;
      // The type of findViewById's generic result is inferred from this declaration, so a view of
      // another class under this id causes ClassCastException here rather than a missing-view
      // error.
      MicoTextView idFinishBtn = rootView.findViewById(id);
      if (idFinishBtn == null) {
        break missingId;
      }

      id = IdRes.id_gender_female_ll;
      LinearLayout idGenderFemaleLl = rootView.findViewById(id);
      if (idGenderFemaleLl == null) {
        break missingId;
      }

      id = IdRes.id_gender_male_ll;
      LinearLayout idGenderMaleLl = rootView.findViewById(id);
      if (idGenderMaleLl == null) {
        break missingId;
      }

      id = IdRes.id_index_icon_iv;
      ImageView idIndexIconIv = rootView.findViewById(id);
      if (idIndexIconIv == null) {
        break missingId;
      }

      id = IdRes.id_nickname_et;
      MicoEditText idNicknameEt = rootView.findViewById(id);
      if (idNicknameEt == null) {
        break missingId;
      }

      id = IdRes.id_tab_bar_layout;
      TabBarLinearLayout idTabBarLayout = rootView.findViewById(id);
      if (idTabBarLayout == null) {
        break missingId;
      }

      id = IdRes.id_user_avatar_iv;
      LibxFrescoImageView idUserAvatarIv = rootView.findViewById(id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = IdRes.is_birthdayset_tv;
      MicoTextView isBirthdaysetTv = rootView.findViewById(id);
      if (isBirthdaysetTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, such as the three MicoTextView views, the two ImageViews and the two gender
      // LinearLayouts, so a swap would still compile but bind the wrong views.
      return new IncludeSignupCompleteBinding((LinearLayout) rootView, idAvatarEmptyIv,
          idAvatarLoadingView, idAvatarSetDescTv, idBirthdaysetFl, idFinishBtn, idGenderFemaleLl,
          idGenderMaleLl, idIndexIconIv, idNicknameEt, idTabBarLayout, idUserAvatarIv,
          isBirthdaysetTv);
    }
    // For example, if every view up to the nickname field is present but the tab bar is missing,
    // id equals IdRes.id_tab_bar_layout and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
