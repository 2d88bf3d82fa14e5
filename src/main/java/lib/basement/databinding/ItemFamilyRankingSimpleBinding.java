/*
 * Binds item_family_ranking_simple, a RelativeLayout root with twelve required children. They are
 * four MicoTextView views, two FrameLayouts, two nested RelativeLayouts, two LibxFrescoImageView
 * views, a UserGenderAgeView and an AnchorMeasureLayout. inflate builds the tree and passes the
 * root to bind, which fetches all twelve by id in a fixed order. The binding exists only if every
 * lookup returned a view; otherwise a NullPointerException names the first absent id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.UserGenderAgeView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.md.view.layout.AnchorMeasureLayout;
import widget.ui.textview.MicoTextView;

public final class ItemFamilyRankingSimpleBinding implements ViewBinding {
  /**
   * The top element of the layout; rl1 and rl3 share its type but are children found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * contribution and tvContribution are separate required text views with their own ids; bind
   * checks each independently.
   */
  @NonNull
  public final MicoTextView contribution;

  /**
   * fl1 and fl2 map to ids fl_1 and fl_2; the field names drop the underscore, so search the
   * resources by the underscored form.
   */
  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final LibxFrescoImageView idAnchorAvatarIv;

  @NonNull
  public final MicoTextView idAnchorNameTv;

  @NonNull
  public final LibxFrescoImageView idOfficialIndicatorIv;

  @NonNull
  public final MicoTextView idRankingNumTv;

  @NonNull
  public final UserGenderAgeView idUserGenderageView;

  /**
   * bind requires the view under layout_contribution to be an AnchorMeasureLayout or a subclass;
   * any other ViewGroup fails the cast.
   */
  @NonNull
  public final AnchorMeasureLayout layoutContribution;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final MicoTextView tvContribution;

  private ItemFamilyRankingSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull MicoTextView contribution, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull LibxFrescoImageView idAnchorAvatarIv, @NonNull MicoTextView idAnchorNameTv,
      @NonNull LibxFrescoImageView idOfficialIndicatorIv, @NonNull MicoTextView idRankingNumTv,
      @NonNull UserGenderAgeView idUserGenderageView,
      @NonNull AnchorMeasureLayout layoutContribution, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl3, @NonNull MicoTextView tvContribution) {
    this.rootView = rootView;
    this.contribution = contribution;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.idAnchorAvatarIv = idAnchorAvatarIv;
    this.idAnchorNameTv = idAnchorNameTv;
    this.idOfficialIndicatorIv = idOfficialIndicatorIv;
    this.idRankingNumTv = idRankingNumTv;
    this.idUserGenderageView = idUserGenderageView;
    this.layoutContribution = layoutContribution;
    this.rl1 = rl1;
    this.rl3 = rl3;
    this.tvContribution = tvContribution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRankingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRankingSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is decided by attachToParent below, which
    // requires a non-null parent when true.
    View root = inflater.inflate(LayoutIdRes.item_family_ranking_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRankingSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field names, starting with contribution; if both fl_1
      // and rl_3 are absent, the message names fl_1 because the block exits at the first null.
      id = IdRes.contribution;
      MicoTextView contribution = (MicoTextView) rootView.findViewById(id);
      if (contribution == null) {
        break missingId;
      }

      id = IdRes.fl_1;
      FrameLayout fl1 = (FrameLayout) rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      id = IdRes.fl_2;
      FrameLayout fl2 = (FrameLayout) rootView.findViewById(id);
      if (fl2 == null) {
        break missingId;
      }

      id = IdRes.id_anchor_avatar_iv;
      LibxFrescoImageView idAnchorAvatarIv = (LibxFrescoImageView) rootView.findViewById(id);
      if (idAnchorAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_anchor_name_tv;
      MicoTextView idAnchorNameTv = (MicoTextView) rootView.findViewById(id);
      if (idAnchorNameTv == null) {
        break missingId;
      }

      id = IdRes.id_official_indicator_iv;
      LibxFrescoImageView idOfficialIndicatorIv = (LibxFrescoImageView) rootView.findViewById(id);
      if (idOfficialIndicatorIv == null) {
        break missingId;
      }

      id = IdRes.id_ranking_num_tv;
      MicoTextView idRankingNumTv = (MicoTextView) rootView.findViewById(id);
      if (idRankingNumTv == null) {
        break missingId;
      }

      id = IdRes.id_user_genderage_view;
      // The cast requires UserGenderAgeView or a subclass under id_user_genderage_view; another
      // class throws ClassCastException here.
      UserGenderAgeView idUserGenderageView = (UserGenderAgeView) rootView.findViewById(id);
      if (idUserGenderageView == null) {
        break missingId;
      }

      id = IdRes.layout_contribution;
      AnchorMeasureLayout layoutContribution = (AnchorMeasureLayout) rootView.findViewById(id);
      if (layoutContribution == null) {
        break missingId;
      }

      id = IdRes.rl_1;
      RelativeLayout rl1 = (RelativeLayout) rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = IdRes.rl_3;
      RelativeLayout rl3 = (RelativeLayout) rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = IdRes.tv_contribution;
      MicoTextView tvContribution = (MicoTextView) rootView.findViewById(id);
      if (tvContribution == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root itself is cast to RelativeLayout
      // here.
      return new ItemFamilyRankingSimpleBinding((RelativeLayout) rootView, contribution, fl1, fl2,
          idAnchorAvatarIv, idAnchorNameTv, idOfficialIndicatorIv, idRankingNumTv,
          idUserGenderageView, layoutContribution, rl1, rl3, tvContribution);
    }
    // The resource name is looked up only on the failure path, from the id left by the failing
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
