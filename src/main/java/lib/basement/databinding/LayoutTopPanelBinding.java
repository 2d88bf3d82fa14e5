/*
 * Binds the top-panel layout's views to typed fields so a caller can reach them without lookups of
 * its own: inflate builds the view tree and hands its root to bind, and bind can also take a tree
 * inflated elsewhere. bind looks up each required id under the root in a fixed order. It wraps the
 * three included sub-layouts in their own bindings and builds the instance through the private
 * constructor, so every instance holds a full set of non-null views. The first id that cannot be
 * found stops the lookups and is reported by its resource name in a NullPointerException. The
 * binding keeps only view references and changes no view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;
import com.live.house.ui.widget.LiveHouseCountDownLayout;
import com.live.level.widget.LiveLevelNewImageView;
import com.live.toppanel.widget.LiveStarGatheringView;
import com.live.toppanel.widget.LiveTopGiftSendTips;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds layout_top_panel: the top panel of a live room: the streamer, viewers, ranks, presenter id and the live house header. */
public final class LayoutTopPanelBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout; bind casts the root to that type, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveLevelNewImageView idLiveCharmLevelIv;

  @NonNull
  public final ImageView idLiveCloseBtnIv;

  @NonNull
  public final LottieAnimationView idLiveFollowIv;

  @NonNull
  public final MicoImageView idLiveHouseAnchorAvatarIv;

  @NonNull
  public final ImageView idLiveHouseAnchorFollowIv;

  @NonNull
  public final MicoTextView idLiveHouseAnchorNameTv;

  @NonNull
  public final LinearLayout idLiveHouseAnchorView;

  @NonNull
  public final MicoImageView idLiveHouseIconIv;

  @NonNull
  public final LiveHouseCountDownLayout idLiveHouseLivingCountdownLl;

  @NonNull
  public final FrameLayout idLiveHouseLogoContainerFl;

  @NonNull
  public final FrameLayout idLiveHouseOtherView;

  @NonNull
  public final MicoImageView idLiveHouseShimmerBgIv;

  @NonNull
  public final MicoTextView idLiveHouseViewerCountTv;

  @NonNull
  public final LiveStarGatheringView idLiveStargatheringView;

  @NonNull
  public final DecorateAvatarImageView idLiveStreamerAvatarRiv;

  @NonNull
  public final LinearLayout idLiveStreamerLl;

  @NonNull
  public final MicoTextView idLiveStreamerNameTv;

  @NonNull
  public final RelativeLayout idLiveStreamerRel;

  @NonNull
  public final MicoTextView idLiveViewerCountTv;

  /**
   * Found and stored as it is; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView idLiveViewerList;

  /**
   * Holds the binding of an included layout rather than a view; the views inside that include are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludeLiveHoursRankBinding layoutLiveHoursRank;

  @NonNull
  public final IncludeLiveStreamerRankBinding layoutLiveStreamerRank;

  @NonNull
  public final LiveTopGiftSendTips liveGiftSendTips;

  @NonNull
  public final LinearLayout liveRankLayout;

  @NonNull
  public final IncludeLivePresenterIdBinding llLivePresenterId;

  @NonNull
  public final LinearLayout normalToppanelContainer;

  /**
   * Refers to the same FrameLayout as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout rootTopPanel;

  /**
   * Private, so a binding can only come from bind, which passes each argument after checking it is
   * non-null; arguments follow the field order and are stored as given.
   */
  private LayoutTopPanelBinding(@NonNull FrameLayout rootView, @NonNull LiveLevelNewImageView idLiveCharmLevelIv, @NonNull ImageView idLiveCloseBtnIv, @NonNull LottieAnimationView idLiveFollowIv, @NonNull MicoImageView idLiveHouseAnchorAvatarIv, @NonNull ImageView idLiveHouseAnchorFollowIv, @NonNull MicoTextView idLiveHouseAnchorNameTv, @NonNull LinearLayout idLiveHouseAnchorView, @NonNull MicoImageView idLiveHouseIconIv, @NonNull LiveHouseCountDownLayout idLiveHouseLivingCountdownLl, @NonNull FrameLayout idLiveHouseLogoContainerFl, @NonNull FrameLayout idLiveHouseOtherView, @NonNull MicoImageView idLiveHouseShimmerBgIv, @NonNull MicoTextView idLiveHouseViewerCountTv, @NonNull LiveStarGatheringView idLiveStargatheringView, @NonNull DecorateAvatarImageView idLiveStreamerAvatarRiv, @NonNull LinearLayout idLiveStreamerLl, @NonNull MicoTextView idLiveStreamerNameTv, @NonNull RelativeLayout idLiveStreamerRel, @NonNull MicoTextView idLiveViewerCountTv, @NonNull RecyclerView idLiveViewerList, @NonNull IncludeLiveHoursRankBinding layoutLiveHoursRank, @NonNull IncludeLiveStreamerRankBinding layoutLiveStreamerRank, @NonNull LiveTopGiftSendTips liveGiftSendTips, @NonNull LinearLayout liveRankLayout, @NonNull IncludeLivePresenterIdBinding llLivePresenterId, @NonNull LinearLayout normalToppanelContainer, @NonNull FrameLayout rootTopPanel) {
    this.rootView = rootView;
    this.idLiveCharmLevelIv = idLiveCharmLevelIv;
    this.idLiveCloseBtnIv = idLiveCloseBtnIv;
    this.idLiveFollowIv = idLiveFollowIv;
    this.idLiveHouseAnchorAvatarIv = idLiveHouseAnchorAvatarIv;
    this.idLiveHouseAnchorFollowIv = idLiveHouseAnchorFollowIv;
    this.idLiveHouseAnchorNameTv = idLiveHouseAnchorNameTv;
    this.idLiveHouseAnchorView = idLiveHouseAnchorView;
    this.idLiveHouseIconIv = idLiveHouseIconIv;
    this.idLiveHouseLivingCountdownLl = idLiveHouseLivingCountdownLl;
    this.idLiveHouseLogoContainerFl = idLiveHouseLogoContainerFl;
    this.idLiveHouseOtherView = idLiveHouseOtherView;
    this.idLiveHouseShimmerBgIv = idLiveHouseShimmerBgIv;
    this.idLiveHouseViewerCountTv = idLiveHouseViewerCountTv;
    this.idLiveStargatheringView = idLiveStargatheringView;
    this.idLiveStreamerAvatarRiv = idLiveStreamerAvatarRiv;
    this.idLiveStreamerLl = idLiveStreamerLl;
    this.idLiveStreamerNameTv = idLiveStreamerNameTv;
    this.idLiveStreamerRel = idLiveStreamerRel;
    this.idLiveViewerCountTv = idLiveViewerCountTv;
    this.idLiveViewerList = idLiveViewerList;
    this.layoutLiveHoursRank = layoutLiveHoursRank;
    this.layoutLiveStreamerRank = layoutLiveStreamerRank;
    this.liveGiftSendTips = liveGiftSendTips;
    this.liveRankLayout = liveRankLayout;
    this.llLivePresenterId = llLivePresenterId;
    this.normalToppanelContainer = normalToppanelContainer;
    this.rootTopPanel = rootTopPanel;
  }

  /**
   * Returns as a FrameLayout the same view that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent to resolve against
    // and the root is left unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true; parent is still
    // passed so the root's layout params come from it, and the attach is done by hand below.
    View root = inflater.inflate(LayoutIdRes.layout_top_panel, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one made by inflate; findViewById
   * searches rootView and all its descendants, so the views need not be direct children.
   */
  @NonNull
  public static LayoutTopPanelBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Every successful path ends at the return inside this block; only a break reaches the lines
    // after it, with id set to the last id tried.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the one reported is
      // the first in this sequence.
      id = IdRes.id_live_charm_level_iv;
      LiveLevelNewImageView idLiveCharmLevelIv = rootView.findViewById(id);
      if (idLiveCharmLevelIv == null) {
        break missingId;
      }

      id = IdRes.id_live_close_btn_iv;
      ImageView idLiveCloseBtnIv = rootView.findViewById(id);
      if (idLiveCloseBtnIv == null) {
        break missingId;
      }

      // For example, a root that has the charm-level and close-button views but lacks this one
      // passes the first two checks, breaks here with id equal to IdRes.id_live_follow_iv, and the
      // exception names that resource.
      id = IdRes.id_live_follow_iv;
      LottieAnimationView idLiveFollowIv = rootView.findViewById(id);
      if (idLiveFollowIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_anchor_avatar_iv;
      MicoImageView idLiveHouseAnchorAvatarIv = rootView.findViewById(id);
      if (idLiveHouseAnchorAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_anchor_follow_iv;
      ImageView idLiveHouseAnchorFollowIv = rootView.findViewById(id);
      if (idLiveHouseAnchorFollowIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_anchor_name_tv;
      MicoTextView idLiveHouseAnchorNameTv = rootView.findViewById(id);
      if (idLiveHouseAnchorNameTv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_anchor_view;
      LinearLayout idLiveHouseAnchorView = rootView.findViewById(id);
      if (idLiveHouseAnchorView == null) {
        break missingId;
      }

      id = IdRes.id_live_house_icon_iv;
      MicoImageView idLiveHouseIconIv = rootView.findViewById(id);
      if (idLiveHouseIconIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_living_countdown_ll;
      LiveHouseCountDownLayout idLiveHouseLivingCountdownLl = rootView.findViewById(id);
      if (idLiveHouseLivingCountdownLl == null) {
        break missingId;
      }

      id = IdRes.id_live_house_logo_container_fl;
      FrameLayout idLiveHouseLogoContainerFl = rootView.findViewById(id);
      if (idLiveHouseLogoContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_live_house_other_view;
      FrameLayout idLiveHouseOtherView = rootView.findViewById(id);
      if (idLiveHouseOtherView == null) {
        break missingId;
      }

      id = IdRes.id_live_house_shimmer_bg_iv;
      MicoImageView idLiveHouseShimmerBgIv = rootView.findViewById(id);
      if (idLiveHouseShimmerBgIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_viewer_count_tv;
      MicoTextView idLiveHouseViewerCountTv = rootView.findViewById(id);
      if (idLiveHouseViewerCountTv == null) {
        break missingId;
      }

      id = IdRes.id_live_stargathering_view;
      LiveStarGatheringView idLiveStargatheringView = rootView.findViewById(id);
      if (idLiveStargatheringView == null) {
        break missingId;
      }

      id = IdRes.id_live_streamer_avatar_riv;
      DecorateAvatarImageView idLiveStreamerAvatarRiv = rootView.findViewById(id);
      if (idLiveStreamerAvatarRiv == null) {
        break missingId;
      }

      id = IdRes.id_live_streamer_ll;
      LinearLayout idLiveStreamerLl = rootView.findViewById(id);
      if (idLiveStreamerLl == null) {
        break missingId;
      }

      id = IdRes.id_live_streamer_name_tv;
      MicoTextView idLiveStreamerNameTv = rootView.findViewById(id);
      if (idLiveStreamerNameTv == null) {
        break missingId;
      }

      id = IdRes.id_live_streamer_rel;
      RelativeLayout idLiveStreamerRel = rootView.findViewById(id);
      if (idLiveStreamerRel == null) {
        break missingId;
      }

      id = IdRes.id_live_viewer_count_tv;
      MicoTextView idLiveViewerCountTv = rootView.findViewById(id);
      if (idLiveViewerCountTv == null) {
        break missingId;
      }

      id = IdRes.id_live_viewer_list;
      RecyclerView idLiveViewerList = rootView.findViewById(id);
      if (idLiveViewerList == null) {
        break missingId;
      }

      // An included layout is found by the include's id and then handed to the sub-layout's own
      // bind, which may throw for a view missing inside it before any later id here is checked.
      id = IdRes.layout_live_hours_rank;
      View layoutLiveHoursRank = rootView.findViewById(id);
      if (layoutLiveHoursRank == null) {
        break missingId;
      }
      IncludeLiveHoursRankBinding binding_layoutLiveHoursRank = IncludeLiveHoursRankBinding.bind(layoutLiveHoursRank);

      id = IdRes.layout_live_streamer_rank;
      View layoutLiveStreamerRank = rootView.findViewById(id);
      if (layoutLiveStreamerRank == null) {
        break missingId;
      }
      IncludeLiveStreamerRankBinding binding_layoutLiveStreamerRank = IncludeLiveStreamerRankBinding.bind(layoutLiveStreamerRank);

      id = IdRes.live_gift_send_tips;
      LiveTopGiftSendTips liveGiftSendTips = rootView.findViewById(id);
      if (liveGiftSendTips == null) {
        break missingId;
      }

      id = IdRes.live_rank_layout;
      LinearLayout liveRankLayout = rootView.findViewById(id);
      if (liveRankLayout == null) {
        break missingId;
      }

      // Like the two rank includes, this view is typed as plain View and never cast; only its
      // sub-binding is kept.
      id = IdRes.ll_live_presenter_id;
      View llLivePresenterId = rootView.findViewById(id);
      if (llLivePresenterId == null) {
        break missingId;
      }
      IncludeLivePresenterIdBinding binding_llLivePresenterId = IncludeLivePresenterIdBinding.bind(llLivePresenterId);

      id = IdRes.normal_toppanel_container;
      LinearLayout normalToppanelContainer = rootView.findViewById(id);
      if (normalToppanelContainer == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so it cannot be reported missing; a root of any
      // other class fails this cast with ClassCastException before the constructor runs.
      FrameLayout rootTopPanel = (FrameLayout) rootView;

      // Reached only when every lookup and all three included bindings succeed, so no field of the
      // new binding is null.
      return new LayoutTopPanelBinding((FrameLayout) rootView, idLiveCharmLevelIv, idLiveCloseBtnIv, idLiveFollowIv, idLiveHouseAnchorAvatarIv, idLiveHouseAnchorFollowIv, idLiveHouseAnchorNameTv, idLiveHouseAnchorView, idLiveHouseIconIv, idLiveHouseLivingCountdownLl, idLiveHouseLogoContainerFl, idLiveHouseOtherView, idLiveHouseShimmerBgIv, idLiveHouseViewerCountTv, idLiveStargatheringView, idLiveStreamerAvatarRiv, idLiveStreamerLl, idLiveStreamerNameTv, idLiveStreamerRel, idLiveViewerCountTv, idLiveViewerList, binding_layoutLiveHoursRank, binding_layoutLiveStreamerRank, liveGiftSendTips, liveRankLayout, binding_llLivePresenterId, normalToppanelContainer, rootTopPanel);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // for the message; the throw ends the call, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
