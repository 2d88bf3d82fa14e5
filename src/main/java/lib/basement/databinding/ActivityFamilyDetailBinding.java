/*
 * Binds activity_family_detail into one object holding twenty-nine references under a LinearLayout
 * root; two of them are binding objects for included layouts rather than raw views. Every instance
 * comes from bind, reached directly or from either inflate overload, which looks up the ids in
 * declaration order. For empty_layout and layout_family_detail_rank, bind first checks that the
 * view exists, then passes it to LayoutLoadNetworkErrorBinding.bind or
 * LayoutFamilyDetailRankBinding.bind and keeps the result. The first missing id stops the lookups
 * and is reported by resource name in a NullPointerException; otherwise every field is filled.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.family.widget.FamilyAvatarImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_detail: the views that its screen reads. */
public final class ActivityFamilyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blockView;

  @NonNull
  public final LayoutLoadNetworkErrorBinding emptyLayout;

  @NonNull
  public final FamilyAvatarImageView familyAvatarView;

  @NonNull
  public final RelativeLayout idTbFamilyMember;

  @NonNull
  public final ImageView idTbFamilySetting;

  @NonNull
  public final ImageView idTbFamilyShare;

  @NonNull
  public final FrameLayout idTitleContainerFl;

  @NonNull
  public final View idTitleDividerView;

  @NonNull
  public final LayoutFamilyDetailRankBinding layoutFamilyDetailRank;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llDescContainer;

  @NonNull
  public final LinearLayout llLiveMembers;

  @NonNull
  public final LibxFrescoImageView mivFamilyActivity;

  @NonNull
  public final LibxFrescoImageView mivFamilyCover;

  @NonNull
  public final ProgressBar pbFamilyExp;

  @NonNull
  public final RecyclerView recyclerLiveMember;

  @NonNull
  public final RelativeLayout rlFamilyCreditAssign;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final ScrollView scrollview;

  /**
   * First of nine MicoTextView fields. Because they share one type, an argument swapped between
   * them in bind's constructor call still compiles and binds the wrong view silently.
   */
  @NonNull
  public final MicoTextView tvDesc;

  @NonNull
  public final MicoTextView tvFamilyApplyJoin;

  @NonNull
  public final MicoTextView tvFamilyCurrentLevel;

  @NonNull
  public final MicoTextView tvFamilyExit;

  @NonNull
  public final MicoTextView tvFamilyId;

  @NonNull
  public final MicoTextView tvFamilyName;

  @NonNull
  public final MicoTextView tvFamilyNextLevel;

  @NonNull
  public final MicoTextView tvLevelEnter;

  @NonNull
  public final MicoTextView tvUpgradeRequiredExp;

  @NonNull
  public final LibxFrescoImageView viewBg;

  private ActivityFamilyDetailBinding(@NonNull LinearLayout rootView, @NonNull View blockView, @NonNull LayoutLoadNetworkErrorBinding emptyLayout, @NonNull FamilyAvatarImageView familyAvatarView, @NonNull RelativeLayout idTbFamilyMember, @NonNull ImageView idTbFamilySetting, @NonNull ImageView idTbFamilyShare, @NonNull FrameLayout idTitleContainerFl, @NonNull View idTitleDividerView, @NonNull LayoutFamilyDetailRankBinding layoutFamilyDetailRank, @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llDescContainer, @NonNull LinearLayout llLiveMembers, @NonNull LibxFrescoImageView mivFamilyActivity, @NonNull LibxFrescoImageView mivFamilyCover, @NonNull ProgressBar pbFamilyExp, @NonNull RecyclerView recyclerLiveMember, @NonNull RelativeLayout rlFamilyCreditAssign, @NonNull RelativeLayout rlParent, @NonNull ScrollView scrollview, @NonNull MicoTextView tvDesc, @NonNull MicoTextView tvFamilyApplyJoin, @NonNull MicoTextView tvFamilyCurrentLevel, @NonNull MicoTextView tvFamilyExit, @NonNull MicoTextView tvFamilyId, @NonNull MicoTextView tvFamilyName, @NonNull MicoTextView tvFamilyNextLevel, @NonNull MicoTextView tvLevelEnter, @NonNull MicoTextView tvUpgradeRequiredExp, @NonNull LibxFrescoImageView viewBg) {
    // The parameter order must match the argument order in bind's final new call; only the types
    // of the arguments are checked there, not which view goes where.
    this.rootView = rootView;
    this.blockView = blockView;
    this.emptyLayout = emptyLayout;
    this.familyAvatarView = familyAvatarView;
    this.idTbFamilyMember = idTbFamilyMember;
    this.idTbFamilySetting = idTbFamilySetting;
    this.idTbFamilyShare = idTbFamilyShare;
    this.idTitleContainerFl = idTitleContainerFl;
    this.idTitleDividerView = idTitleDividerView;
    this.layoutFamilyDetailRank = layoutFamilyDetailRank;
    this.llBottomContainer = llBottomContainer;
    this.llDescContainer = llDescContainer;
    this.llLiveMembers = llLiveMembers;
    this.mivFamilyActivity = mivFamilyActivity;
    this.mivFamilyCover = mivFamilyCover;
    this.pbFamilyExp = pbFamilyExp;
    this.recyclerLiveMember = recyclerLiveMember;
    this.rlFamilyCreditAssign = rlFamilyCreditAssign;
    this.rlParent = rlParent;
    this.scrollview = scrollview;
    this.tvDesc = tvDesc;
    this.tvFamilyApplyJoin = tvFamilyApplyJoin;
    this.tvFamilyCurrentLevel = tvFamilyCurrentLevel;
    this.tvFamilyExit = tvFamilyExit;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNextLevel = tvFamilyNextLevel;
    this.tvLevelEnter = tvLevelEnter;
    this.tvUpgradeRequiredExp = tvUpgradeRequiredExp;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, so callers can hand it to setContentView or a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind then casts and
    // searches.
    View root = inflater.inflate(LayoutIdRes.activity_family_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; addView is called on parent, so that case needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Lookups follow declaration order, so the earliest absent id is the one reported. For
      // example, with block_view and view_bg both missing, the message names block_view.
      id = IdRes.block_view;
      View blockView = rootView.findViewById(id);
      if (blockView == null) {
        break missingId;
      }

      id = IdRes.empty_layout;
      // Looked up as plain View first, so a missing include is reported by this method's own
      // message before the nested bind runs.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The found view goes to the nested class's bind. Nothing here catches an exception from
      // that call, so any exception it throws leaves this method as is, without this method's
      // message.
      LayoutLoadNetworkErrorBinding binding_emptyLayout = LayoutLoadNetworkErrorBinding.bind(emptyLayout);

      // id is reassigned here after the nested bind returns, so later failures report their own
      // ids, not empty_layout.
      id = IdRes.family_avatar_view;
      FamilyAvatarImageView familyAvatarView = rootView.findViewById(id);
      if (familyAvatarView == null) {
        break missingId;
      }

      id = IdRes.id_tb_family_member;
      RelativeLayout idTbFamilyMember = rootView.findViewById(id);
      if (idTbFamilyMember == null) {
        break missingId;
      }

      id = IdRes.id_tb_family_setting;
      ImageView idTbFamilySetting = rootView.findViewById(id);
      if (idTbFamilySetting == null) {
        break missingId;
      }

      id = IdRes.id_tb_family_share;
      ImageView idTbFamilyShare = rootView.findViewById(id);
      if (idTbFamilyShare == null) {
        break missingId;
      }

      id = IdRes.id_title_container_fl;
      FrameLayout idTitleContainerFl = rootView.findViewById(id);
      if (idTitleContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_title_divider_view;
      View idTitleDividerView = rootView.findViewById(id);
      if (idTitleDividerView == null) {
        break missingId;
      }

      id = IdRes.layout_family_detail_rank;
      // Same two-step pattern as empty_layout: a presence check under this id, then conversion
      // through LayoutFamilyDetailRankBinding.bind.
      View layoutFamilyDetailRank = rootView.findViewById(id);
      if (layoutFamilyDetailRank == null) {
        break missingId;
      }
      // The raw view is not kept; only the nested binding reaches the constructor.
      LayoutFamilyDetailRankBinding binding_layoutFamilyDetailRank = LayoutFamilyDetailRankBinding.bind(layoutFamilyDetailRank);

      id = IdRes.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = IdRes.ll_desc_container;
      LinearLayout llDescContainer = rootView.findViewById(id);
      if (llDescContainer == null) {
        break missingId;
      }

      id = IdRes.ll_live_members;
      LinearLayout llLiveMembers = rootView.findViewById(id);
      if (llLiveMembers == null) {
        break missingId;
      }

      id = IdRes.miv_family_activity;
      LibxFrescoImageView mivFamilyActivity = rootView.findViewById(id);
      if (mivFamilyActivity == null) {
        break missingId;
      }

      id = IdRes.miv_family_cover;
      LibxFrescoImageView mivFamilyCover = rootView.findViewById(id);
      if (mivFamilyCover == null) {
        break missingId;
      }

      id = IdRes.pb_family_exp;
      ProgressBar pbFamilyExp = rootView.findViewById(id);
      if (pbFamilyExp == null) {
        break missingId;
      }

      id = IdRes.recycler_live_member;
      // RecyclerView comes from androidx. Like the other lookups, it is found by id only and its
      // type is fixed by the local's declared type.
      RecyclerView recyclerLiveMember = rootView.findViewById(id);
      if (recyclerLiveMember == null) {
        break missingId;
      }

      id = IdRes.rl_family_credit_assign;
      RelativeLayout rlFamilyCreditAssign = rootView.findViewById(id);
      if (rlFamilyCreditAssign == null) {
        break missingId;
      }

      id = IdRes.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = IdRes.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = IdRes.tv_desc;
      MicoTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = IdRes.tv_family_apply_join;
      MicoTextView tvFamilyApplyJoin = rootView.findViewById(id);
      if (tvFamilyApplyJoin == null) {
        break missingId;
      }

      id = IdRes.tv_family_current_level;
      MicoTextView tvFamilyCurrentLevel = rootView.findViewById(id);
      if (tvFamilyCurrentLevel == null) {
        break missingId;
      }

      id = IdRes.tv_family_exit;
      MicoTextView tvFamilyExit = rootView.findViewById(id);
      if (tvFamilyExit == null) {
        break missingId;
      }

      id = IdRes.tv_family_id;
      MicoTextView tvFamilyId = rootView.findViewById(id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = IdRes.tv_family_name;
      MicoTextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = IdRes.tv_family_next_level;
      MicoTextView tvFamilyNextLevel = rootView.findViewById(id);
      if (tvFamilyNextLevel == null) {
        break missingId;
      }

      id = IdRes.tv_level_enter;
      MicoTextView tvLevelEnter = rootView.findViewById(id);
      if (tvLevelEnter == null) {
        break missingId;
      }

      id = IdRes.tv_upgrade_required_exp;
      MicoTextView tvUpgradeRequiredExp = rootView.findViewById(id);
      if (tvUpgradeRequiredExp == null) {
        break missingId;
      }

      id = IdRes.view_bg;
      LibxFrescoImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Thirty arguments in constructor order. The two nested bindings go where the constructor
      // expects them, not the raw emptyLayout and layoutFamilyDetailRank views. The root cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFamilyDetailBinding((LinearLayout) rootView, blockView, binding_emptyLayout, familyAvatarView, idTbFamilyMember, idTbFamilySetting, idTbFamilyShare, idTitleContainerFl, idTitleDividerView, binding_layoutFamilyDetailRank, llBottomContainer, llDescContainer, llLiveMembers, mivFamilyActivity, mivFamilyCover, pbFamilyExp, recyclerLiveMember, rlFamilyCreditAssign, rlParent, scrollview, tvDesc, tvFamilyApplyJoin, tvFamilyCurrentLevel, tvFamilyExit, tvFamilyId, tvFamilyName, tvFamilyNextLevel, tvLevelEnter, tvUpgradeRequiredExp, viewBg);
    }
    // id holds the last value assigned before the break, for example IdRes.tv_desc if that lookup
    // failed. getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
