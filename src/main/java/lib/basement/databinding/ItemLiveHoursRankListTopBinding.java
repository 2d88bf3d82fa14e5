/*
 * Binds the item_live_hours_rank_list_top layout's views to typed fields, so callers reach each
 * child without doing their own lookups. Either inflate overload inflates the layout and passes
 * its root to bind. bind finds sixteen children by id, wraps the live child in its own binding,
 * and only then calls the private constructor. A missing child stops bind with an exception that
 * names its resource. The object keeps no state beyond these final references, which are set once
 * and never reassigned.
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

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.UserGenderAgeView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.md.view.layout.AnchorMeasureLayout;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

public final class ItemLiveHoursRankListTopBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so the layout's top element must
   * be one. It stays private and is exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxFrescoImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final MicoTextView contribution;

  @NonNull
  public final MicoTextView contributionTitle;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final FrameLayout idEndFl;

  @NonNull
  public final MultiStatusImageView idFollowMsiv;

  @NonNull
  public final AnchorMeasureLayout idRankOptionContainerLl;

  @NonNull
  public final MicoTextView idTop1DescTv;

  @NonNull
  public final UserGenderAgeView idUserGenderageView;

  /**
   * Holds a nested binding for the included layout rather than the raw view, so the included
   * children are reached through that binding.
   */
  @NonNull
  public final LayoutLivingIndicatorBinding live;

  @NonNull
  public final MicoTextView rank;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final LiveLevelImageView userLevel;

  @NonNull
  public final MicoTextView username;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ItemLiveHoursRankListTopBinding(@NonNull RelativeLayout rootView,
      @NonNull LibxFrescoImageView avatar, @NonNull FrameLayout avatarLayout,
      @NonNull ImageView coin, @NonNull MicoTextView contribution,
      @NonNull MicoTextView contributionTitle, @NonNull ImageView crown,
      @NonNull FrameLayout idEndFl, @NonNull MultiStatusImageView idFollowMsiv,
      @NonNull AnchorMeasureLayout idRankOptionContainerLl, @NonNull MicoTextView idTop1DescTv,
      @NonNull UserGenderAgeView idUserGenderageView, @NonNull LayoutLivingIndicatorBinding live,
      @NonNull MicoTextView rank, @NonNull LinearLayout userInfo, @NonNull LiveLevelImageView userLevel,
      @NonNull MicoTextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.coin = coin;
    this.contribution = contribution;
    this.contributionTitle = contributionTitle;
    this.crown = crown;
    this.idEndFl = idEndFl;
    this.idFollowMsiv = idFollowMsiv;
    this.idRankOptionContainerLl = idRankOptionContainerLl;
    this.idTop1DescTv = idTop1DescTv;
    this.idUserGenderageView = idUserGenderageView;
    this.live = live;
    this.rank = rank;
    this.userInfo = userInfo;
    this.userLevel = userLevel;
    this.username = username;
  }

  /**
   * Returns the same view object that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout attributes are not turned into layout
   * params. The caller must supply params when adding the view elsewhere.
   */
  @NonNull
  public static ItemLiveHoursRankListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build layout params from
   * that parent, while the attaching is done here with addView. If attachToParent is true, parent
   * must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemLiveHoursRankListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_live_hours_rank_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports a missing child by throwing NullPointerException, never by returning null. It throws
   * ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static ItemLiveHoursRankListTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried;
    // the block's only normal exit is the return at its end. Example: if avatar and avatar_layout
    // are found but coin is not, id equals IdRes.coin when the break runs, the message names coin,
    // and later ids are never searched.
    missingId: {
      id = IdRes.avatar;
      LibxFrescoImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = IdRes.avatar_layout;
      FrameLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = IdRes.coin;
      ImageView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = IdRes.contribution;
      MicoTextView contribution = rootView.findViewById(id);
      if (contribution == null) {
        break missingId;
      }

      id = IdRes.contribution_title;
      MicoTextView contributionTitle = rootView.findViewById(id);
      if (contributionTitle == null) {
        break missingId;
      }

      id = IdRes.crown;
      ImageView crown = rootView.findViewById(id);
      if (crown == null) {
        break missingId;
      }

      id = IdRes.id_end_fl;
      FrameLayout idEndFl = rootView.findViewById(id);
      if (idEndFl == null) {
        break missingId;
      }

      id = IdRes.id_follow_msiv;
      MultiStatusImageView idFollowMsiv = rootView.findViewById(id);
      if (idFollowMsiv == null) {
        break missingId;
      }

      id = IdRes.id_rank_option_container_ll;
      AnchorMeasureLayout idRankOptionContainerLl = rootView.findViewById(id);
      if (idRankOptionContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_top1_desc_tv;
      MicoTextView idTop1DescTv = rootView.findViewById(id);
      if (idTop1DescTv == null) {
        break missingId;
      }

      id = IdRes.id_user_genderage_view;
      UserGenderAgeView idUserGenderageView = rootView.findViewById(id);
      if (idUserGenderageView == null) {
        break missingId;
      }

      id = IdRes.live;
      View live = rootView.findViewById(id);
      if (live == null) {
        break missingId;
      }
      // The found view is wrapped before rank is looked up. The live field receives this binding,
      // not the raw view.
      LayoutLivingIndicatorBinding bindingLive = LayoutLivingIndicatorBinding.bind(live);

      id = IdRes.rank;
      MicoTextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = IdRes.user_info;
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = IdRes.user_level;
      LiveLevelImageView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = IdRes.username;
      MicoTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root of the wrong type is only reported once
      // every child has been found.
      return new ItemLiveHoursRankListTopBinding((RelativeLayout) rootView, avatar, avatarLayout,
          coin, contribution, contributionTitle, crown, idEndFl, idFollowMsiv,
          idRankOptionContainerLl, idTop1DescTv, idUserGenderageView, bindingLive, rank, userInfo,
          userLevel, username);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
