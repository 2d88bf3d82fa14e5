/*
 * Binds the layout_live_lucky_gift_prize_tip tree, a ConstraintLayout root with twelve required
 * children, to final typed fields. Among them are two Space views, two nested ConstraintLayouts, a
 * MarqueeScrollLayout, two LibxFrescoImageViews, two MicoTextViews, a LiveLevelImageView and a
 * DecorateAvatarImageView. inflate creates the root and passes it to bind, and bind checks the
 * twelve ids one after another, constructing the holder only once every lookup has returned a
 * view. A holder therefore never exists with a null field, and a layout missing any one child
 * throws instead.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.nice.common.MarqueeScrollLayout;
import widget.ui.textview.MicoTextView;

public final class LayoutLiveLuckyGiftPrizeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Space views take no part in drawing, yet they are bound like any other required child, so
   * removing one from the layout also makes bind throw.
   */
  @NonNull
  public final Space avatarSpace;

  @NonNull
  public final ConstraintLayout clContentContanier;

  @NonNull
  public final ConstraintLayout clNameLevelContanier;

  @NonNull
  public final MarqueeScrollLayout contentTxtContainer;

  @NonNull
  public final LibxFrescoImageView idGiftIconIv;

  @NonNull
  public final MicoTextView idLuckygiftCoinsTimesTv;

  @NonNull
  public final LiveLevelImageView idUserLevelLliv;

  @NonNull
  public final MicoTextView idUserNameTv;

  @NonNull
  public final DecorateAvatarImageView ivAvatar;

  @NonNull
  public final LibxFrescoImageView ivBgPrizeTimes;

  @NonNull
  public final LinearLayout llCoinTimesContanier;

  @NonNull
  public final Space spaceIvBgPrizeTimes;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no argument is
   * null.
   */
  private LayoutLiveLuckyGiftPrizeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space avatarSpace, @NonNull ConstraintLayout clContentContanier,
      @NonNull ConstraintLayout clNameLevelContanier,
      @NonNull MarqueeScrollLayout contentTxtContainer, @NonNull LibxFrescoImageView idGiftIconIv,
      @NonNull MicoTextView idLuckygiftCoinsTimesTv, @NonNull LiveLevelImageView idUserLevelLliv,
      @NonNull MicoTextView idUserNameTv, @NonNull DecorateAvatarImageView ivAvatar,
      @NonNull LibxFrescoImageView ivBgPrizeTimes,
      @NonNull LinearLayout llCoinTimesContanier, @NonNull Space spaceIvBgPrizeTimes) {
    this.rootView = rootView;
    this.avatarSpace = avatarSpace;
    this.clContentContanier = clContentContanier;
    this.clNameLevelContanier = clNameLevelContanier;
    this.contentTxtContainer = contentTxtContainer;
    this.idGiftIconIv = idGiftIconIv;
    this.idLuckygiftCoinsTimesTv = idLuckygiftCoinsTimesTv;
    this.idUserLevelLliv = idUserLevelLliv;
    this.idUserNameTv = idUserNameTv;
    this.ivAvatar = ivAvatar;
    this.ivBgPrizeTimes = ivBgPrizeTimes;
    this.llCoinTimesContanier = llCoinTimesContanier;
    this.spaceIvBgPrizeTimes = spaceIvBgPrizeTimes;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLuckyGiftPrizeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to size its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLuckyGiftPrizeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's root; the manual addView
    // below is what honors attachToParent.
    View root = inflater.inflate(LayoutIdRes.layout_live_lucky_gift_prize_tip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLuckyGiftPrizeTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Checks follow field order and only the first miss is reported. With both iv_avatar and
    // space_iv_bg_prize_times absent, the break at the ninth check leaves id at IdRes.iv_avatar,
    // and the twelfth lookup never runs.
    missingId: {
      id = IdRes.avatar_space;
      Space avatarSpace = rootView.findViewById(id);
      if (avatarSpace == null) {
        break missingId;
      }

      id = IdRes.cl_content_contanier;
      ConstraintLayout clContentContanier = rootView.findViewById(id);
      if (clContentContanier == null) {
        break missingId;
      }

      id = IdRes.cl_name_level_contanier;
      ConstraintLayout clNameLevelContanier = rootView.findViewById(id);
      if (clNameLevelContanier == null) {
        break missingId;
      }

      id = IdRes.content_txt_container;
      MarqueeScrollLayout contentTxtContainer = rootView.findViewById(id);
      if (contentTxtContainer == null) {
        break missingId;
      }

      // Two lookups in this method use LibxFrescoImageView; each is matched by its own id, not by
      // type.
      id = IdRes.id_gift_icon_iv;
      LibxFrescoImageView idGiftIconIv = rootView.findViewById(id);
      if (idGiftIconIv == null) {
        break missingId;
      }

      id = IdRes.id_luckygift_coins_times_tv;
      MicoTextView idLuckygiftCoinsTimesTv = rootView.findViewById(id);
      if (idLuckygiftCoinsTimesTv == null) {
        break missingId;
      }

      id = IdRes.id_user_level_lliv;
      LiveLevelImageView idUserLevelLliv = rootView.findViewById(id);
      if (idUserLevelLliv == null) {
        break missingId;
      }

      id = IdRes.id_user_name_tv;
      MicoTextView idUserNameTv = rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = IdRes.iv_avatar;
      DecorateAvatarImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = IdRes.iv_bg_prize_times;
      LibxFrescoImageView ivBgPrizeTimes = rootView.findViewById(id);
      if (ivBgPrizeTimes == null) {
        break missingId;
      }

      id = IdRes.ll_coin_times_contanier;
      LinearLayout llCoinTimesContanier = rootView.findViewById(id);
      if (llCoinTimesContanier == null) {
        break missingId;
      }

      id = IdRes.space_iv_bg_prize_times;
      Space spaceIvBgPrizeTimes = rootView.findViewById(id);
      if (spaceIvBgPrizeTimes == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException here even
      // when all twelve children were found.
      return new LayoutLiveLuckyGiftPrizeTipBinding((ConstraintLayout) rootView, avatarSpace,
          clContentContanier, clNameLevelContanier, contentTxtContainer, idGiftIconIv,
          idLuckygiftCoinsTimesTv, idUserLevelLliv, idUserNameTv, ivAvatar, ivBgPrizeTimes,
          llCoinTimesContanier, spaceIvBgPrizeTimes);
    }
    // The name comes from the root's Resources, so the id must resolve there; getResourceName
    // throws Resources.NotFoundException otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
