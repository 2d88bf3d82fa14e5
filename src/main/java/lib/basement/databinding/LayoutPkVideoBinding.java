/*
 * Gives typed, null-checked access to the 58 child views of layout_pk_video plus its
 * RelativeLayout root. Either inflate overload passes the inflated root to bind. bind looks up
 * every id in one fixed order and leaves a labeled block on the first miss, throwing with that
 * id's resource name. Otherwise it passes all views positionally to the private constructor, which
 * stores them in public final fields. Fields, constructor parameters and lookups are not in the
 * same order, and many fields share a type, so every change must keep the constructor call's
 * argument order matched to its parameter list.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.live.gift.widget.LiveGiftFlingContainerView;
import com.live.pk.ui.view.PkWinComboView;
import com.live.linkmic.view.AnchorAudioCoverView;
import com.live.pk.view.PkContributorContainer;
import com.live.pk.view.PkResultView;
import com.live.pk.view.PkSliderView;
import com.live.service.zego.LiveTextureView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.view.MultiStatusImageView;

/**
 * The PK's two video areas (layout_pk_video): each side's presenter and team PK assistant, their
 * covers, names, follow and voice buttons, gift flights, sliders, winning streaks, contributors, and
 * the result over both. Included by layout_live_pk as pk_video_container.
 */
public final class LayoutPkVideoBinding implements ViewBinding {
  /**
   * Declared RelativeLayout because bind casts the inflated root to that class. getRoot returns it
   * with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, like anchorPoint2 and bottomLine, so the lookup in bind accepts whatever
   * view class the layout puts under these ids.
   */
  @NonNull
  public final View anchorPoint;

  @NonNull
  public final View anchorPoint2;

  /**
   * The first and second audience background and cover fields are plain ImageView. The cast in
   * bind accepts ImageView or any subclass under these ids.
   */
  @NonNull
  public final ImageView bgFirstAudience;

  @NonNull
  public final ImageView bgFirstAudienceCover;

  /**
   * Each MicoImageView field (this one, bgRightCover, leftCover, rightCover, both audience avatars
   * and the two miv fields) needs that class or a subclass under its id. Otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MicoImageView bgLeftCover;

  @NonNull
  public final MicoImageView bgRightCover;

  @NonNull
  public final ImageView bgSecondAudience;

  @NonNull
  public final ImageView bgSecondAudienceCover;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView btKickAudience;

  /**
   * Typed TextView, unlike btKickAudience, which is an ImageView. The layout must use a matching
   * class under each id.
   */
  @NonNull
  public final TextView btPkInviteAudience;

  /**
   * Four FrameLayout fields: the left and right assistant areas and the me and opposite anchor
   * areas. Each is checked in bind, so callers can add children to them without a null test.
   */
  @NonNull
  public final FrameLayout flAssistantLeftArea;

  @NonNull
  public final FrameLayout flAssistantRightArea;

  @NonNull
  public final FrameLayout flMeAnchorArea;

  @NonNull
  public final FrameLayout flOppositeAnchorArea;

  /**
   * The Msiv fields are MultiStatusImageView and the Lav fields LottieAnimationView. Fields
   * without Opposite have only the assistant voice and assistor follow pair. The opposite side has
   * that pair plus its own anchor follow and voice views.
   */
  @NonNull
  public final MultiStatusImageView idAnchorAssistantVoiceMsiv;

  @NonNull
  public final LottieAnimationView idAnchorAssistorFollowLav;

  @NonNull
  public final MultiStatusImageView idOppositeAnchorAssistantVoiceMsiv;

  @NonNull
  public final LottieAnimationView idOppositeAnchorAssistorFollowLav;

  @NonNull
  public final LottieAnimationView idOppositeAnchorFollowLav;

  @NonNull
  public final MultiStatusImageView idOppositeAnchorVoiceMsiv;

  /**
   * Four LiveGiftFlingContainerView fields, start and end, each numbered 1 and 2. All share one
   * type, so swapping two of them in the constructor call would still compile and bind the wrong
   * containers.
   */
  @NonNull
  public final LiveGiftFlingContainerView idPkEndGiftFlingContainerView1;

  @NonNull
  public final LiveGiftFlingContainerView idPkEndGiftFlingContainerView2;

  @NonNull
  public final LiveGiftFlingContainerView idPkStartGiftFlingContainerView1;

  @NonNull
  public final LiveGiftFlingContainerView idPkStartGiftFlingContainerView2;

  @NonNull
  public final MicoImageView ivMyAudienceAvatar;

  @NonNull
  public final MicoImageView ivOppositeAudienceAvatar;

  @NonNull
  public final ImageView ivPkFirstGift;

  /**
   * leftCover and rightCover pair with leftCoverContainer and rightCoverContainer and with
   * bgLeftCover and bgRightCover. Each side is a separate lookup, so one missing view on either
   * side fails the whole bind.
   */
  @NonNull
  public final MicoImageView leftCover;

  @NonNull
  public final FrameLayout leftCoverContainer;

  @NonNull
  public final LinearLayout llMyAudienceInfo;

  @NonNull
  public final LinearLayout llOppositeAnchorInfo;

  @NonNull
  public final LinearLayout llOppositeAudienceInfo;

  @NonNull
  public final LinearLayout llPkFirstGiftContainer;

  /**
   * mivOverpass and mivPkOverpassLine are both MicoImageView. Like every field here they are bound
   * unconditionally, so the layout must keep both ids even when the views are not shown.
   */
  @NonNull
  public final MicoImageView mivOverpass;

  @NonNull
  public final MicoImageView mivPkOverpassLine;

  /**
   * Each side has one PkContributorContainer and two PkSliderView numbered 1 and 2. The four
   * sliders share a type, so the compiler cannot catch a mixed-up argument order among them.
   */
  @NonNull
  public final PkContributorContainer pkMyContributor;

  @NonNull
  public final PkSliderView pkMySlider1;

  @NonNull
  public final PkSliderView pkMySlider2;

  @NonNull
  public final PkContributorContainer pkOppositeContributor;

  @NonNull
  public final PkSliderView pkOppositeSlider1;

  @NonNull
  public final PkSliderView pkOppositeSlider2;

  @NonNull
  public final PkResultView pkResultView;

  /**
   * Five LiveTextureView fields: first and second anchor, first and second audience, and one for
   * audience push. Because all five share a type, the constructor's argument order alone keeps
   * each field on its own view.
   */
  @NonNull
  public final LiveTextureView pkViewFirstAnchor;

  @NonNull
  public final LiveTextureView pkViewFirstAudience;

  @NonNull
  public final LiveTextureView pkViewForAudiencePush;

  @NonNull
  public final LiveTextureView pkViewSecondAnchor;

  @NonNull
  public final LiveTextureView pkViewSecondAudience;

  /**
   * Left and right naming is used here and for the covers and state texts, while other pairs use
   * my and opposite or first and second. Nothing in this code maps one naming onto the other.
   */
  @NonNull
  public final PkWinComboView pkWinComboLeft;

  @NonNull
  public final PkWinComboView pkWinComboRight;

  @NonNull
  public final MicoImageView rightCover;

  @NonNull
  public final FrameLayout rightCoverContainer;

  @NonNull
  public final TextView tvLivePkLeftState;

  @NonNull
  public final TextView tvLivePkRightState;

  /**
   * Three TextView nick fields: my audience, opposite anchor and opposite audience. No nick field
   * exists for the own anchor.
   */
  @NonNull
  public final TextView tvMyAudienceNick;

  @NonNull
  public final TextView tvOppositeAnchorNick;

  @NonNull
  public final TextView tvOppositeAudienceNick;

  /**
   * Declared last but passed fourth to the constructor, right after anchorPoint2, and looked up
   * second to last in bind. Field order, parameter order and lookup order need not agree.
   */
  @NonNull
  public final AnchorAudioCoverView pkVjAudioCoverView;

  /**
   * Private, so only bind builds an instance, and every argument has already passed a null check.
   * Arguments are positional: the call in bind must list them in this parameter order, which is
   * not the field order.
   */
  private LayoutPkVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull View anchorPoint, @NonNull View anchorPoint2, @NonNull AnchorAudioCoverView pkVjAudioCoverView,
      @NonNull ImageView bgFirstAudience,
      @NonNull ImageView bgFirstAudienceCover,
      @NonNull MicoImageView bgLeftCover,
      @NonNull MicoImageView bgRightCover,
      @NonNull ImageView bgSecondAudience,
      @NonNull ImageView bgSecondAudienceCover,
      @NonNull View bottomLine,
      @NonNull ImageView btKickAudience,
      @NonNull TextView btPkInviteAudience,
      @NonNull FrameLayout flAssistantLeftArea,
      @NonNull FrameLayout flAssistantRightArea,
      @NonNull FrameLayout flMeAnchorArea,
      @NonNull FrameLayout flOppositeAnchorArea,
      @NonNull MultiStatusImageView idAnchorAssistantVoiceMsiv,
      @NonNull LottieAnimationView idAnchorAssistorFollowLav,
      @NonNull MultiStatusImageView idOppositeAnchorAssistantVoiceMsiv,
      @NonNull LottieAnimationView idOppositeAnchorAssistorFollowLav,
      @NonNull LottieAnimationView idOppositeAnchorFollowLav,
      @NonNull MultiStatusImageView idOppositeAnchorVoiceMsiv,
      @NonNull LiveGiftFlingContainerView idPkEndGiftFlingContainerView1,
      @NonNull LiveGiftFlingContainerView idPkEndGiftFlingContainerView2,
      @NonNull LiveGiftFlingContainerView idPkStartGiftFlingContainerView1,
      @NonNull LiveGiftFlingContainerView idPkStartGiftFlingContainerView2,
      @NonNull MicoImageView ivMyAudienceAvatar,
      @NonNull MicoImageView ivOppositeAudienceAvatar,
      @NonNull ImageView ivPkFirstGift,
      @NonNull MicoImageView leftCover,
      @NonNull FrameLayout leftCoverContainer,
      @NonNull LinearLayout llMyAudienceInfo,
      @NonNull LinearLayout llOppositeAnchorInfo,
      @NonNull LinearLayout llOppositeAudienceInfo,
      @NonNull LinearLayout llPkFirstGiftContainer,
      @NonNull MicoImageView mivOverpass,
      @NonNull MicoImageView mivPkOverpassLine,
      @NonNull PkContributorContainer pkMyContributor,
      @NonNull PkSliderView pkMySlider1,
      @NonNull PkSliderView pkMySlider2,
      @NonNull PkContributorContainer pkOppositeContributor,
      @NonNull PkSliderView pkOppositeSlider1,
      @NonNull PkSliderView pkOppositeSlider2,
      @NonNull PkResultView pkResultView,
      @NonNull LiveTextureView pkViewFirstAnchor,
      @NonNull LiveTextureView pkViewFirstAudience,
      @NonNull LiveTextureView pkViewForAudiencePush,
      @NonNull LiveTextureView pkViewSecondAnchor,
      @NonNull LiveTextureView pkViewSecondAudience,
      @NonNull PkWinComboView pkWinComboLeft,
      @NonNull PkWinComboView pkWinComboRight,
      @NonNull MicoImageView rightCover,
      @NonNull FrameLayout rightCoverContainer,
      @NonNull TextView tvLivePkLeftState,
      @NonNull TextView tvLivePkRightState,
      @NonNull TextView tvMyAudienceNick,
      @NonNull TextView tvOppositeAnchorNick,
      @NonNull TextView tvOppositeAudienceNick) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.anchorPoint2 = anchorPoint2;
    this.bgFirstAudience = bgFirstAudience;
    this.bgFirstAudienceCover = bgFirstAudienceCover;
    this.bgLeftCover = bgLeftCover;
    this.bgRightCover = bgRightCover;
    this.bgSecondAudience = bgSecondAudience;
    this.bgSecondAudienceCover = bgSecondAudienceCover;
    this.bottomLine = bottomLine;
    this.btKickAudience = btKickAudience;
    this.btPkInviteAudience = btPkInviteAudience;
    this.flAssistantLeftArea = flAssistantLeftArea;
    this.flAssistantRightArea = flAssistantRightArea;
    this.flMeAnchorArea = flMeAnchorArea;
    this.flOppositeAnchorArea = flOppositeAnchorArea;
    this.idAnchorAssistantVoiceMsiv = idAnchorAssistantVoiceMsiv;
    this.idAnchorAssistorFollowLav = idAnchorAssistorFollowLav;
    this.idOppositeAnchorAssistantVoiceMsiv = idOppositeAnchorAssistantVoiceMsiv;
    this.idOppositeAnchorAssistorFollowLav = idOppositeAnchorAssistorFollowLav;
    this.idOppositeAnchorFollowLav = idOppositeAnchorFollowLav;
    this.idOppositeAnchorVoiceMsiv = idOppositeAnchorVoiceMsiv;
    this.idPkEndGiftFlingContainerView1 = idPkEndGiftFlingContainerView1;
    this.idPkEndGiftFlingContainerView2 = idPkEndGiftFlingContainerView2;
    this.idPkStartGiftFlingContainerView1 = idPkStartGiftFlingContainerView1;
    this.idPkStartGiftFlingContainerView2 = idPkStartGiftFlingContainerView2;
    this.ivMyAudienceAvatar = ivMyAudienceAvatar;
    this.ivOppositeAudienceAvatar = ivOppositeAudienceAvatar;
    this.ivPkFirstGift = ivPkFirstGift;
    this.leftCover = leftCover;
    this.leftCoverContainer = leftCoverContainer;
    this.llMyAudienceInfo = llMyAudienceInfo;
    this.llOppositeAnchorInfo = llOppositeAnchorInfo;
    this.llOppositeAudienceInfo = llOppositeAudienceInfo;
    this.llPkFirstGiftContainer = llPkFirstGiftContainer;
    this.mivOverpass = mivOverpass;
    this.mivPkOverpassLine = mivPkOverpassLine;
    this.pkMyContributor = pkMyContributor;
    this.pkMySlider1 = pkMySlider1;
    this.pkMySlider2 = pkMySlider2;
    this.pkOppositeContributor = pkOppositeContributor;
    this.pkOppositeSlider1 = pkOppositeSlider1;
    this.pkOppositeSlider2 = pkOppositeSlider2;
    this.pkResultView = pkResultView;
    this.pkViewFirstAnchor = pkViewFirstAnchor;
    this.pkViewFirstAudience = pkViewFirstAudience;
    this.pkViewForAudiencePush = pkViewForAudiencePush;
    this.pkViewSecondAnchor = pkViewSecondAnchor;
    this.pkViewSecondAudience = pkViewSecondAudience;
    this.pkWinComboLeft = pkWinComboLeft;
    this.pkWinComboRight = pkWinComboRight;
    this.rightCover = rightCover;
    this.rightCoverContainer = rightCoverContainer;
    this.tvLivePkLeftState = tvLivePkLeftState;
    this.tvLivePkRightState = tvLivePkRightState;
    this.tvMyAudienceNick = tvMyAudienceNick;
    this.tvOppositeAnchorNick = tvOppositeAnchorNick;
    this.tvOppositeAudienceNick = tvOppositeAudienceNick;
    // Assigned last although it is the fourth parameter. The order of assignment has no effect,
    // since each field is final and set once here.
    this.pkVjAudioCoverView = pkVjAudioCoverView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that was passed to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static LayoutPkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate ignores the layout_ attributes of the root. The root gets layout
    // params only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets inflate build the root's layout params. Passing false keeps the return value as
    // the layout's root rather than parent, which bind needs for its cast to RelativeLayout.
    View root = inflater.inflate(LayoutIdRes.layout_pk_video, parent, false);
    if (attachToParent) {
      // Reached with a null parent when attachToParent is true, this calls addView on null, so
      // callers must pass a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkVideoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. The labeled block is left by break on the first miss, and id
    // then still names that view for the message below.
    int id;
    missingId: {
      // Lookups run through all 58 ids in a fixed order and stop at the first missing one, so a
      // layout missing several views reports only the earliest. For example, with bottom_line and
      // pk_result_view both absent, the message names bottom_line.
      id = IdRes.anchor_point;
      View anchorPoint = rootView.findViewById(id);
      if (anchorPoint == null) {
        break missingId;
      }

      id = IdRes.anchor_point2;
      View anchorPoint2 = rootView.findViewById(id);
      if (anchorPoint2 == null) {
        break missingId;
      }

      id = IdRes.bg_first_audience;
      ImageView bgFirstAudience = rootView.findViewById(id);
      if (bgFirstAudience == null) {
        break missingId;
      }

      id = IdRes.bg_first_audience_cover;
      ImageView bgFirstAudienceCover = rootView.findViewById(id);
      if (bgFirstAudienceCover == null) {
        break missingId;
      }

      id = IdRes.bg_left_cover;
      MicoImageView bgLeftCover = rootView.findViewById(id);
      if (bgLeftCover == null) {
        break missingId;
      }

      id = IdRes.bg_right_cover;
      MicoImageView bgRightCover = rootView.findViewById(id);
      if (bgRightCover == null) {
        break missingId;
      }

      id = IdRes.bg_second_audience;
      ImageView bgSecondAudience = rootView.findViewById(id);
      if (bgSecondAudience == null) {
        break missingId;
      }

      id = IdRes.bg_second_audience_cover;
      ImageView bgSecondAudienceCover = rootView.findViewById(id);
      if (bgSecondAudienceCover == null) {
        break missingId;
      }

      id = IdRes.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = IdRes.bt_kick_audience;
      ImageView btKickAudience = rootView.findViewById(id);
      if (btKickAudience == null) {
        break missingId;
      }

      id = IdRes.bt_pk_invite_audience;
      TextView btPkInviteAudience = rootView.findViewById(id);
      if (btPkInviteAudience == null) {
        break missingId;
      }

      id = IdRes.fl_assistant_left_area;
      FrameLayout flAssistantLeftArea = rootView.findViewById(id);
      if (flAssistantLeftArea == null) {
        break missingId;
      }

      id = IdRes.fl_assistant_right_area;
      FrameLayout flAssistantRightArea = rootView.findViewById(id);
      if (flAssistantRightArea == null) {
        break missingId;
      }

      id = IdRes.fl_me_anchor_area;
      FrameLayout flMeAnchorArea = rootView.findViewById(id);
      if (flMeAnchorArea == null) {
        break missingId;
      }

      id = IdRes.fl_opposite_anchor_area;
      FrameLayout flOppositeAnchorArea = rootView.findViewById(id);
      if (flOppositeAnchorArea == null) {
        break missingId;
      }

      id = IdRes.id_anchor_assistant_voice_msiv;
      MultiStatusImageView idAnchorAssistantVoiceMsiv = rootView.findViewById(id);
      if (idAnchorAssistantVoiceMsiv == null) {
        break missingId;
      }

      id = IdRes.id_anchor_assistor_follow_lav;
      LottieAnimationView idAnchorAssistorFollowLav = rootView.findViewById(id);
      if (idAnchorAssistorFollowLav == null) {
        break missingId;
      }

      id = IdRes.id_opposite_anchor_assistant_voice_msiv;
      MultiStatusImageView idOppositeAnchorAssistantVoiceMsiv = rootView.findViewById(id);
      if (idOppositeAnchorAssistantVoiceMsiv == null) {
        break missingId;
      }

      id = IdRes.id_opposite_anchor_assistor_follow_lav;
      LottieAnimationView idOppositeAnchorAssistorFollowLav = rootView.findViewById(id);
      if (idOppositeAnchorAssistorFollowLav == null) {
        break missingId;
      }

      id = IdRes.id_opposite_anchor_follow_lav;
      LottieAnimationView idOppositeAnchorFollowLav = rootView.findViewById(id);
      if (idOppositeAnchorFollowLav == null) {
        break missingId;
      }

      id = IdRes.id_opposite_anchor_voice_msiv;
      MultiStatusImageView idOppositeAnchorVoiceMsiv = rootView.findViewById(id);
      if (idOppositeAnchorVoiceMsiv == null) {
        break missingId;
      }

      // findViewById checks rootView and its descendants and returns the first match. If an id
      // appears twice, only the first view found is bound.
      id = IdRes.id_pk_end_gift_fling_container_view1;
      LiveGiftFlingContainerView idPkEndGiftFlingContainerView1 = rootView.findViewById(id);
      if (idPkEndGiftFlingContainerView1 == null) {
        break missingId;
      }

      id = IdRes.id_pk_end_gift_fling_container_view2;
      LiveGiftFlingContainerView idPkEndGiftFlingContainerView2 = rootView.findViewById(id);
      if (idPkEndGiftFlingContainerView2 == null) {
        break missingId;
      }

      id = IdRes.id_pk_start_gift_fling_container_view1;
      LiveGiftFlingContainerView idPkStartGiftFlingContainerView1 = rootView.findViewById(id);
      if (idPkStartGiftFlingContainerView1 == null) {
        break missingId;
      }

      id = IdRes.id_pk_start_gift_fling_container_view2;
      LiveGiftFlingContainerView idPkStartGiftFlingContainerView2 = rootView.findViewById(id);
      if (idPkStartGiftFlingContainerView2 == null) {
        break missingId;
      }

      id = IdRes.iv_my_audience_avatar;
      MicoImageView ivMyAudienceAvatar = rootView.findViewById(id);
      if (ivMyAudienceAvatar == null) {
        break missingId;
      }

      id = IdRes.iv_opposite_audience_avatar;
      MicoImageView ivOppositeAudienceAvatar = rootView.findViewById(id);
      if (ivOppositeAudienceAvatar == null) {
        break missingId;
      }

      id = IdRes.iv_pk_first_gift;
      ImageView ivPkFirstGift = rootView.findViewById(id);
      if (ivPkFirstGift == null) {
        break missingId;
      }

      id = IdRes.left_cover;
      MicoImageView leftCover = rootView.findViewById(id);
      if (leftCover == null) {
        break missingId;
      }

      id = IdRes.left_cover_container;
      FrameLayout leftCoverContainer = rootView.findViewById(id);
      if (leftCoverContainer == null) {
        break missingId;
      }

      id = IdRes.ll_my_audience_info;
      LinearLayout llMyAudienceInfo = rootView.findViewById(id);
      if (llMyAudienceInfo == null) {
        break missingId;
      }

      id = IdRes.ll_opposite_anchor_info;
      LinearLayout llOppositeAnchorInfo = rootView.findViewById(id);
      if (llOppositeAnchorInfo == null) {
        break missingId;
      }

      id = IdRes.ll_opposite_audience_info;
      LinearLayout llOppositeAudienceInfo = rootView.findViewById(id);
      if (llOppositeAudienceInfo == null) {
        break missingId;
      }

      id = IdRes.ll_pk_first_gift_container;
      LinearLayout llPkFirstGiftContainer = rootView.findViewById(id);
      if (llPkFirstGiftContainer == null) {
        break missingId;
      }

      id = IdRes.miv_overpass;
      MicoImageView mivOverpass = rootView.findViewById(id);
      if (mivOverpass == null) {
        break missingId;
      }

      id = IdRes.miv_pk_overpass_line;
      MicoImageView mivPkOverpassLine = rootView.findViewById(id);
      if (mivPkOverpassLine == null) {
        break missingId;
      }

      // Contributor and slider lookups run own side first and then opposite, in the same order as
      // the fields.
      id = IdRes.pk_my_contributor;
      PkContributorContainer pkMyContributor = rootView.findViewById(id);
      if (pkMyContributor == null) {
        break missingId;
      }

      id = IdRes.pk_my_slider1;
      PkSliderView pkMySlider1 = rootView.findViewById(id);
      if (pkMySlider1 == null) {
        break missingId;
      }

      id = IdRes.pk_my_slider2;
      PkSliderView pkMySlider2 = rootView.findViewById(id);
      if (pkMySlider2 == null) {
        break missingId;
      }

      id = IdRes.pk_opposite_contributor;
      PkContributorContainer pkOppositeContributor = rootView.findViewById(id);
      if (pkOppositeContributor == null) {
        break missingId;
      }

      id = IdRes.pk_opposite_slider1;
      PkSliderView pkOppositeSlider1 = rootView.findViewById(id);
      if (pkOppositeSlider1 == null) {
        break missingId;
      }

      id = IdRes.pk_opposite_slider2;
      PkSliderView pkOppositeSlider2 = rootView.findViewById(id);
      if (pkOppositeSlider2 == null) {
        break missingId;
      }

      id = IdRes.pk_result_view;
      PkResultView pkResultView = rootView.findViewById(id);
      if (pkResultView == null) {
        break missingId;
      }

      // Each assignment casts the generic result. A view of another class under a LiveTextureView
      // id throws ClassCastException here instead of taking the missing-id path.
      id = IdRes.pk_view_first_anchor;
      LiveTextureView pkViewFirstAnchor = rootView.findViewById(id);
      if (pkViewFirstAnchor == null) {
        break missingId;
      }

      id = IdRes.pk_view_first_audience;
      LiveTextureView pkViewFirstAudience = rootView.findViewById(id);
      if (pkViewFirstAudience == null) {
        break missingId;
      }

      id = IdRes.pk_view_for_audience_push;
      LiveTextureView pkViewForAudiencePush = rootView.findViewById(id);
      if (pkViewForAudiencePush == null) {
        break missingId;
      }

      id = IdRes.pk_view_second_anchor;
      LiveTextureView pkViewSecondAnchor = rootView.findViewById(id);
      if (pkViewSecondAnchor == null) {
        break missingId;
      }

      id = IdRes.pk_view_second_audience;
      LiveTextureView pkViewSecondAudience = rootView.findViewById(id);
      if (pkViewSecondAudience == null) {
        break missingId;
      }

      id = IdRes.pk_win_combo_left;
      PkWinComboView pkWinComboLeft = rootView.findViewById(id);
      if (pkWinComboLeft == null) {
        break missingId;
      }

      id = IdRes.pk_win_combo_right;
      PkWinComboView pkWinComboRight = rootView.findViewById(id);
      if (pkWinComboRight == null) {
        break missingId;
      }

      id = IdRes.right_cover;
      MicoImageView rightCover = rootView.findViewById(id);
      if (rightCover == null) {
        break missingId;
      }

      id = IdRes.right_cover_container;
      FrameLayout rightCoverContainer = rootView.findViewById(id);
      if (rightCoverContainer == null) {
        break missingId;
      }

      id = IdRes.tv_live_pk_left_state;
      TextView tvLivePkLeftState = rootView.findViewById(id);
      if (tvLivePkLeftState == null) {
        break missingId;
      }

      id = IdRes.tv_live_pk_right_state;
      TextView tvLivePkRightState = rootView.findViewById(id);
      if (tvLivePkRightState == null) {
        break missingId;
      }

      id = IdRes.tv_my_audience_nick;
      TextView tvMyAudienceNick = rootView.findViewById(id);
      if (tvMyAudienceNick == null) {
        break missingId;
      }

      id = IdRes.tv_opposite_anchor_nick;
      TextView tvOppositeAnchorNick = rootView.findViewById(id);
      if (tvOppositeAnchorNick == null) {
        break missingId;
      }

      // pk_vj_audio_cover_view is checked before tv_opposite_audience_nick, so when both are
      // missing the message names pk_vj_audio_cover_view.
      id = IdRes.pk_vj_audio_cover_view;
      AnchorAudioCoverView pkVjAudioCoverView = rootView.findViewById(id);
      if (pkVjAudioCoverView == null) {
        break missingId;
      }

      id = IdRes.tv_opposite_audience_nick;
      TextView tvOppositeAudienceNick = rootView.findViewById(id);
      if (tvOppositeAudienceNick == null) {
        break missingId;
      }

      // Reached only when all 58 lookups succeeded. The root cast requires a RelativeLayout root.
      // The arguments follow the constructor's parameter order, with pkVjAudioCoverView fourth.
      return new LayoutPkVideoBinding((RelativeLayout) rootView, anchorPoint, anchorPoint2, pkVjAudioCoverView, bgFirstAudience, bgFirstAudienceCover, bgLeftCover, bgRightCover, bgSecondAudience, bgSecondAudienceCover, bottomLine, btKickAudience, btPkInviteAudience, flAssistantLeftArea, flAssistantRightArea, flMeAnchorArea, flOppositeAnchorArea, idAnchorAssistantVoiceMsiv, idAnchorAssistorFollowLav, idOppositeAnchorAssistantVoiceMsiv, idOppositeAnchorAssistorFollowLav, idOppositeAnchorFollowLav, idOppositeAnchorVoiceMsiv, idPkEndGiftFlingContainerView1, idPkEndGiftFlingContainerView2, idPkStartGiftFlingContainerView1, idPkStartGiftFlingContainerView2, ivMyAudienceAvatar, ivOppositeAudienceAvatar, ivPkFirstGift, leftCover, leftCoverContainer, llMyAudienceInfo, llOppositeAnchorInfo, llOppositeAudienceInfo, llPkFirstGiftContainer, mivOverpass, mivPkOverpassLine, pkMyContributor, pkMySlider1, pkMySlider2, pkOppositeContributor, pkOppositeSlider1, pkOppositeSlider2, pkResultView, pkViewFirstAnchor, pkViewFirstAudience, pkViewForAudiencePush, pkViewSecondAnchor, pkViewSecondAudience, pkWinComboLeft, pkWinComboRight, rightCover, rightCoverContainer, tvLivePkLeftState, tvLivePkRightState, tvMyAudienceNick, tvOppositeAnchorNick, tvOppositeAudienceNick);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // the package name followed by :id/bottom_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view, and it is thrown
    // before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
