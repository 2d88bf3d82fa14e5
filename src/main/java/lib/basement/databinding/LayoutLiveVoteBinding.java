/*
 * Holds typed references to the twenty-five views with ids in the live vote layout, whose root is
 * a FrameLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * a root they already have to bind; both paths end in bind. bind looks up every view by id and
 * hands them all to the private constructor. A missing view stops binding with a
 * NullPointerException that names its id, so a returned binding has every field non-null. All
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.view.TipsCountView;

public final class LayoutLiveVoteBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; every other field was found inside this tree,
   * and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btLiveVote;

  @NonNull
  public final FrameLayout flVoteFreeContainer;

  @NonNull
  public final RoundedClipFrameLayout flVoteFreeGiftContainer;

  @NonNull
  public final LibxFrescoImageView ivVoteForAvatar;

  @NonNull
  public final LibxFrescoImageView ivVoteForAvatarNotSelected;

  @NonNull
  public final LibxFrescoImageView ivVoteFreeGift;

  @NonNull
  public final LibxFrescoImageView ivVoteGift;

  @NonNull
  public final ImageView ivVoteGiftMore;

  @NonNull
  public final ImageView ivVoteGiftNumMore;

  @NonNull
  public final ImageView ivVoteTicket;

  @NonNull
  public final LibxFrescoImageView ivVoteTitleBg;

  @NonNull
  public final ImageView ivVoteTitleLogo;

  @NonNull
  public final LinearLayout llVoteGiftContainer;

  @NonNull
  public final LinearLayout llVoteGiftNumContainer;

  /**
   * Typed as PullRefreshLayout, so the view under this id must be that class or a subclass, or
   * bind fails when it assigns the lookup.
   */
  @NonNull
  public final PullRefreshLayout prlVote;

  @NonNull
  public final TextView tvVoteDialogCountdown;

  @NonNull
  public final TextView tvVoteDialogLink;

  @NonNull
  public final TextView tvVoteDialogStatus;

  @NonNull
  public final TextView tvVoteForVjName;

  @NonNull
  public final TipsCountView tvVoteFreeGiftNum;

  @NonNull
  public final TextView tvVoteGiftNum;

  @NonNull
  public final TextView tvVoteTicketNum;

  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final TextView voteFreeVjNotSelected;

  @NonNull
  public final LinearLayout voteFreeVjSelected;

  /**
   * Private, so bind is the only way to build a binding; it only stores references and checks
   * nothing, relying on bind to have rejected every null first.
   */
  private LayoutLiveVoteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btLiveVote,
      @NonNull FrameLayout flVoteFreeContainer, @NonNull RoundedClipFrameLayout flVoteFreeGiftContainer,
      @NonNull LibxFrescoImageView ivVoteForAvatar,
      @NonNull LibxFrescoImageView ivVoteForAvatarNotSelected,
      @NonNull LibxFrescoImageView ivVoteFreeGift, @NonNull LibxFrescoImageView ivVoteGift,
      @NonNull ImageView ivVoteGiftMore, @NonNull ImageView ivVoteGiftNumMore,
      @NonNull ImageView ivVoteTicket, @NonNull LibxFrescoImageView ivVoteTitleBg,
      @NonNull ImageView ivVoteTitleLogo, @NonNull LinearLayout llVoteGiftContainer,
      @NonNull LinearLayout llVoteGiftNumContainer, @NonNull PullRefreshLayout prlVote,
      @NonNull TextView tvVoteDialogCountdown, @NonNull TextView tvVoteDialogLink,
      @NonNull TextView tvVoteDialogStatus, @NonNull TextView tvVoteForVjName,
      @NonNull TipsCountView tvVoteFreeGiftNum, @NonNull TextView tvVoteGiftNum,
      @NonNull TextView tvVoteTicketNum, @NonNull TextView tvVoteTitle,
      @NonNull TextView voteFreeVjNotSelected, @NonNull LinearLayout voteFreeVjSelected) {
    this.rootView = rootView;
    this.btLiveVote = btLiveVote;
    this.flVoteFreeContainer = flVoteFreeContainer;
    this.flVoteFreeGiftContainer = flVoteFreeGiftContainer;
    this.ivVoteForAvatar = ivVoteForAvatar;
    this.ivVoteForAvatarNotSelected = ivVoteForAvatarNotSelected;
    this.ivVoteFreeGift = ivVoteFreeGift;
    this.ivVoteGift = ivVoteGift;
    this.ivVoteGiftMore = ivVoteGiftMore;
    this.ivVoteGiftNumMore = ivVoteGiftNumMore;
    this.ivVoteTicket = ivVoteTicket;
    this.ivVoteTitleBg = ivVoteTitleBg;
    this.ivVoteTitleLogo = ivVoteTitleLogo;
    this.llVoteGiftContainer = llVoteGiftContainer;
    this.llVoteGiftNumContainer = llVoteGiftNumContainer;
    this.prlVote = prlVote;
    this.tvVoteDialogCountdown = tvVoteDialogCountdown;
    this.tvVoteDialogLink = tvVoteDialogLink;
    this.tvVoteDialogStatus = tvVoteDialogStatus;
    this.tvVoteForVjName = tvVoteForVjName;
    this.tvVoteFreeGiftNum = tvVoteFreeGiftNum;
    this.tvVoteGiftNum = tvVoteGiftNum;
    this.tvVoteTicketNum = tvVoteTicketNum;
    this.tvVoteTitle = tvVoteTitle;
    this.voteFreeVjNotSelected = voteFreeVjNotSelected;
    this.voteFreeVjSelected = voteFreeVjSelected;
  }

  /**
   * Returns the FrameLayout type rather than a plain View, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params from the XML are not applied and the
   * view is left detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutLiveVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static LayoutLiveVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies layout
    // params for the root; attaching is done separately below when asked.
    View root = inflater.inflate(LayoutIdRes.layoutLiveVote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails with attachToParent true, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first view that findViewById cannot find in
   * rootView or its descendants; the constructor is reached only when all are found. rootView must
   * itself be a FrameLayout because of the cast in the final return.
   */
  @NonNull
  public static LayoutLiveVoteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block and skips its return, landing on the error path below
    // with id still holding the lookup that failed.
    missingId: {
      // For example, if btLiveVote and flVoteFreeContainer are found but flVoteFreeGiftContainer
      // is not, the break happens with id set to IdRes.flVoteFreeGiftContainer, and the message
      // names that resource, not any later one that may also be missing.
      id = IdRes.btLiveVote;
      // findViewById is generic, so the cast to FrameLayout happens on assignment; a view of
      // another class under this id throws ClassCastException here instead of reaching the null
      // check.
      FrameLayout btLiveVote = rootView.findViewById(id);
      if (btLiveVote == null) {
        break missingId;
      }

      id = IdRes.flVoteFreeContainer;
      FrameLayout flVoteFreeContainer = rootView.findViewById(id);
      if (flVoteFreeContainer == null) {
        break missingId;
      }

      id = IdRes.flVoteFreeGiftContainer;
      RoundedClipFrameLayout flVoteFreeGiftContainer = rootView.findViewById(id);
      if (flVoteFreeGiftContainer == null) {
        break missingId;
      }

      id = IdRes.ivVoteForAvatar;
      LibxFrescoImageView ivVoteForAvatar = rootView.findViewById(id);
      if (ivVoteForAvatar == null) {
        break missingId;
      }

      id = IdRes.ivVoteForAvatarNotSelected;
      LibxFrescoImageView ivVoteForAvatarNotSelected = rootView.findViewById(id);
      if (ivVoteForAvatarNotSelected == null) {
        break missingId;
      }

      id = IdRes.ivVoteFreeGift;
      LibxFrescoImageView ivVoteFreeGift = rootView.findViewById(id);
      if (ivVoteFreeGift == null) {
        break missingId;
      }

      id = IdRes.ivVoteGift;
      LibxFrescoImageView ivVoteGift = rootView.findViewById(id);
      if (ivVoteGift == null) {
        break missingId;
      }

      id = IdRes.ivVoteGiftMore;
      ImageView ivVoteGiftMore = rootView.findViewById(id);
      if (ivVoteGiftMore == null) {
        break missingId;
      }

      id = IdRes.ivVoteGiftNumMore;
      ImageView ivVoteGiftNumMore = rootView.findViewById(id);
      if (ivVoteGiftNumMore == null) {
        break missingId;
      }

      id = IdRes.ivVoteTicket;
      ImageView ivVoteTicket = rootView.findViewById(id);
      if (ivVoteTicket == null) {
        break missingId;
      }

      id = IdRes.ivVoteTitleBg;
      LibxFrescoImageView ivVoteTitleBg = rootView.findViewById(id);
      if (ivVoteTitleBg == null) {
        break missingId;
      }

      id = IdRes.ivVoteTitleLogo;
      ImageView ivVoteTitleLogo = rootView.findViewById(id);
      if (ivVoteTitleLogo == null) {
        break missingId;
      }

      id = IdRes.llVoteGiftContainer;
      LinearLayout llVoteGiftContainer = rootView.findViewById(id);
      if (llVoteGiftContainer == null) {
        break missingId;
      }

      id = IdRes.llVoteGiftNumContainer;
      LinearLayout llVoteGiftNumContainer = rootView.findViewById(id);
      if (llVoteGiftNumContainer == null) {
        break missingId;
      }

      id = IdRes.prlVote;
      PullRefreshLayout prlVote = rootView.findViewById(id);
      if (prlVote == null) {
        break missingId;
      }

      id = IdRes.tvVoteDialogCountdown;
      TextView tvVoteDialogCountdown = rootView.findViewById(id);
      if (tvVoteDialogCountdown == null) {
        break missingId;
      }

      id = IdRes.tvVoteDialogLink;
      TextView tvVoteDialogLink = rootView.findViewById(id);
      if (tvVoteDialogLink == null) {
        break missingId;
      }

      id = IdRes.tvVoteDialogStatus;
      TextView tvVoteDialogStatus = rootView.findViewById(id);
      if (tvVoteDialogStatus == null) {
        break missingId;
      }

      id = IdRes.tvVoteForVjName;
      TextView tvVoteForVjName = rootView.findViewById(id);
      if (tvVoteForVjName == null) {
        break missingId;
      }

      id = IdRes.tvVoteFreeGiftNum;
      // The same rule holds for the custom type: the view under this id must be a TipsCountView,
      // not only any TextView.
      TipsCountView tvVoteFreeGiftNum = rootView.findViewById(id);
      if (tvVoteFreeGiftNum == null) {
        break missingId;
      }

      id = IdRes.tvVoteGiftNum;
      TextView tvVoteGiftNum = rootView.findViewById(id);
      if (tvVoteGiftNum == null) {
        break missingId;
      }

      id = IdRes.tvVoteTicketNum;
      TextView tvVoteTicketNum = rootView.findViewById(id);
      if (tvVoteTicketNum == null) {
        break missingId;
      }

      id = IdRes.tvVoteTitle;
      TextView tvVoteTitle = rootView.findViewById(id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = IdRes.voteFreeVjNotSelected;
      TextView voteFreeVjNotSelected = rootView.findViewById(id);
      if (voteFreeVjNotSelected == null) {
        break missingId;
      }

      // The last check; once past it, every local in this block is non-null.
      id = IdRes.voteFreeVjSelected;
      LinearLayout voteFreeVjSelected = rootView.findViewById(id);
      if (voteFreeVjSelected == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many arguments share a type,
      // such as the TextViews, so a swap would still compile but bind the wrong view to a field.
      return new LayoutLiveVoteBinding((FrameLayout) rootView, btLiveVote, flVoteFreeContainer,
          flVoteFreeGiftContainer, ivVoteForAvatar, ivVoteForAvatarNotSelected, ivVoteFreeGift,
          ivVoteGift, ivVoteGiftMore, ivVoteGiftNumMore, ivVoteTicket, ivVoteTitleBg, ivVoteTitleLogo,
          llVoteGiftContainer, llVoteGiftNumContainer, prlVote, tvVoteDialogCountdown,
          tvVoteDialogLink, tvVoteDialogStatus, tvVoteForVjName, tvVoteFreeGiftNum, tvVoteGiftNum,
          tvVoteTicketNum, tvVoteTitle, voteFreeVjNotSelected, voteFreeVjSelected);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
