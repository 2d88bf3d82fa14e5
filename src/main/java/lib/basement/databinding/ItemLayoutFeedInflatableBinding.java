/*
 * Holds typed references to the views of one inflated feed-item layout whose root is a
 * LinearLayout, so callers reach eighteen child views without repeated lookups. Instances come
 * only from bind. The two inflate overloads inflate the layout and hand its root to bind. bind
 * looks up every required id in a fixed order and throws on the first one that is absent. If all
 * are found, the private constructor stores them. Every field is final, so a binding reflects the
 * tree as it was when bind ran.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.lanvalix.md.main.widget.MovementMethodActiveTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.live.common.widget.UserGenderAgeView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.multiple.MultipleTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutFeedInflatableBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, already cast to LinearLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView idFeedCommentCountTv;

  @NonNull
  public final ImageView idFeedCommentIv;

  @NonNull
  public final MovementMethodActiveTextView idFeedContentTv;

  @NonNull
  public final LibxTextView idFeedDistanceTv;

  @NonNull
  public final LibxTextView idFeedFollowBtn;

  /**
   * Holds the stub itself, not what it later inflates into. Once inflated, the stub leaves the
   * tree, so this reference no longer points at a displayed view. The inflated content has to be
   * reached through the stub's inflate result instead.
   */
  @NonNull
  public final ViewStub idFeedInflatedVs;

  @NonNull
  public final LottieAnimationView idFeedLikeBtn;

  @NonNull
  public final MultipleTextView idFeedLikeCountTv;

  @NonNull
  public final LibxLinearLayout idFeedLivingIndicator;

  @NonNull
  public final LibxTextView idFeedLocationTv;

  @NonNull
  public final ImageView idFeedOptsIv;

  @NonNull
  public final LibxTextView idFeedTimelineTv;

  @NonNull
  public final LibxTextView idFeedTranslateTv;

  @NonNull
  public final LibxFrescoImageView idItemAvatarIv;

  @NonNull
  public final LibxTextView idItemTitleTv;

  @NonNull
  public final LibxFrescoImageView idListLivingIv;

  @NonNull
  public final UserGenderAgeView idUserGenderageView;

  @NonNull
  public final ImageView idVipIndicator;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ItemLayoutFeedInflatableBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView idFeedCommentCountTv, @NonNull ImageView idFeedCommentIv,
      @NonNull MovementMethodActiveTextView idFeedContentTv,
      @NonNull LibxTextView idFeedDistanceTv, @NonNull LibxTextView idFeedFollowBtn,
      @NonNull ViewStub idFeedInflatedVs, @NonNull LottieAnimationView idFeedLikeBtn,
      @NonNull MultipleTextView idFeedLikeCountTv, @NonNull LibxLinearLayout idFeedLivingIndicator,
      @NonNull LibxTextView idFeedLocationTv, @NonNull ImageView idFeedOptsIv,
      @NonNull LibxTextView idFeedTimelineTv, @NonNull LibxTextView idFeedTranslateTv,
      @NonNull LibxFrescoImageView idItemAvatarIv, @NonNull LibxTextView idItemTitleTv,
      @NonNull LibxFrescoImageView idListLivingIv, @NonNull UserGenderAgeView idUserGenderageView,
      @NonNull ImageView idVipIndicator) {
    this.rootView = rootView;
    this.idFeedCommentCountTv = idFeedCommentCountTv;
    this.idFeedCommentIv = idFeedCommentIv;
    this.idFeedContentTv = idFeedContentTv;
    this.idFeedDistanceTv = idFeedDistanceTv;
    this.idFeedFollowBtn = idFeedFollowBtn;
    this.idFeedInflatedVs = idFeedInflatedVs;
    this.idFeedLikeBtn = idFeedLikeBtn;
    this.idFeedLikeCountTv = idFeedLikeCountTv;
    this.idFeedLivingIndicator = idFeedLivingIndicator;
    this.idFeedLocationTv = idFeedLocationTv;
    this.idFeedOptsIv = idFeedOptsIv;
    this.idFeedTimelineTv = idFeedTimelineTv;
    this.idFeedTranslateTv = idFeedTranslateTv;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idItemTitleTv = idItemTitleTv;
    this.idListLivingIv = idListLivingIv;
    this.idUserGenderageView = idUserGenderageView;
    this.idVipIndicator = idVipIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedInflatableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stands alone and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedInflatableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. The parent is still
    // passed so the root gets layout params generated by it, and the add happens separately below.
    // If attachToParent is true with a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIdRes.item_layout_feed_inflatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failing lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedInflatableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and when several ids are absent only the first one in this order
    // is reported. For example, if both the distance and the location views are missing, three
    // lookups succeed and id becomes id_feed_distance_tv. The block is then left before the
    // location id is ever tried.
    missingId: {
      id = IdRes.id_feed_comment_count_tv;
      LibxTextView idFeedCommentCountTv = rootView.findViewById(id);
      if (idFeedCommentCountTv == null) {
        break missingId;
      }

      id = IdRes.id_feed_comment_iv;
      ImageView idFeedCommentIv = rootView.findViewById(id);
      if (idFeedCommentIv == null) {
        break missingId;
      }

      id = IdRes.id_feed_content_tv;
      MovementMethodActiveTextView idFeedContentTv = rootView.findViewById(id);
      if (idFeedContentTv == null) {
        break missingId;
      }

      id = IdRes.id_feed_distance_tv;
      LibxTextView idFeedDistanceTv = rootView.findViewById(id);
      if (idFeedDistanceTv == null) {
        break missingId;
      }

      id = IdRes.id_feed_follow_btn;
      LibxTextView idFeedFollowBtn = rootView.findViewById(id);
      if (idFeedFollowBtn == null) {
        break missingId;
      }

      id = IdRes.id_feed_inflated_vs;
      // This must run while the stub is still in the tree. After the stub is inflated it is
      // removed, so this lookup either misses or finds a replacement view that fails the
      // assignment to ViewStub.
      ViewStub idFeedInflatedVs = rootView.findViewById(id);
      if (idFeedInflatedVs == null) {
        break missingId;
      }

      id = IdRes.id_feed_like_btn;
      LottieAnimationView idFeedLikeBtn = rootView.findViewById(id);
      if (idFeedLikeBtn == null) {
        break missingId;
      }

      id = IdRes.id_feed_like_count_tv;
      MultipleTextView idFeedLikeCountTv = rootView.findViewById(id);
      if (idFeedLikeCountTv == null) {
        break missingId;
      }

      id = IdRes.id_feed_living_indicator;
      LibxLinearLayout idFeedLivingIndicator = rootView.findViewById(id);
      if (idFeedLivingIndicator == null) {
        break missingId;
      }

      id = IdRes.id_feed_location_tv;
      LibxTextView idFeedLocationTv = rootView.findViewById(id);
      if (idFeedLocationTv == null) {
        break missingId;
      }

      id = IdRes.id_feed_opts_iv;
      ImageView idFeedOptsIv = rootView.findViewById(id);
      if (idFeedOptsIv == null) {
        break missingId;
      }

      id = IdRes.id_feed_timeline_tv;
      LibxTextView idFeedTimelineTv = rootView.findViewById(id);
      if (idFeedTimelineTv == null) {
        break missingId;
      }

      id = IdRes.id_feed_translate_tv;
      LibxTextView idFeedTranslateTv = rootView.findViewById(id);
      if (idFeedTranslateTv == null) {
        break missingId;
      }

      id = IdRes.id_item_avatar_iv;
      LibxFrescoImageView idItemAvatarIv = rootView.findViewById(id);
      if (idItemAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_item_title_tv;
      LibxTextView idItemTitleTv = rootView.findViewById(id);
      if (idItemTitleTv == null) {
        break missingId;
      }

      id = IdRes.id_list_living_iv;
      LibxFrescoImageView idListLivingIv = rootView.findViewById(id);
      if (idListLivingIv == null) {
        break missingId;
      }

      id = IdRes.id_user_genderage_view;
      UserGenderAgeView idUserGenderageView = rootView.findViewById(id);
      if (idUserGenderageView == null) {
        break missingId;
      }

      id = IdRes.id_vip_indicator;
      ImageView idVipIndicator = rootView.findViewById(id);
      if (idVipIndicator == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a LinearLayout passes every id
      // check and only then fails with a ClassCastException.
      return new ItemLayoutFeedInflatableBinding((LinearLayout) rootView, idFeedCommentCountTv,
          idFeedCommentIv, idFeedContentTv, idFeedDistanceTv, idFeedFollowBtn, idFeedInflatedVs,
          idFeedLikeBtn, idFeedLikeCountTv, idFeedLivingIndicator, idFeedLocationTv, idFeedOptsIv,
          idFeedTimelineTv, idFeedTranslateTv, idItemAvatarIv, idItemTitleTv, idListLivingIv,
          idUserGenderageView, idVipIndicator);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
