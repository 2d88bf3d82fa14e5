/*
 * Binds a view tree from the item_vote_vj layout, whose root must be a FrameLayout, to nine
 * required children: image views, a plain background view, a LiveVoteProgressView, a
 * StrokeTextView and text views. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the children in declaration order and throws at the first absent id, with
 * the resource name in the message. The binding only holds the references; every field is final
 * and is set in the private constructor.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.vote.ui.LiveVoteProgressView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.StrokeTextView;

public final class ItemVoteVjBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxImageView ivVoteRankDecoration;

  @NonNull
  public final LibxFrescoImageView ivVoteVjAvatar;

  @NonNull
  public final ImageView ivVoteVjTicket;

  /**
   * Declared as plain View, so whatever view type carries live_vote_vj_item_bg is accepted.
   */
  @NonNull
  public final View liveVoteVjItemBg;

  /**
   * findViewById is generic, so a view with this id that is not a LiveVoteProgressView fails with
   * ClassCastException at assignment rather than with the missing-view error.
   */
  @NonNull
  public final LiveVoteProgressView liveVoteVjProgressView;

  @NonNull
  public final StrokeTextView tvVoteAddedNum;

  @NonNull
  public final TextView tvVoteVjName;

  @NonNull
  public final TextView tvVoteVjRank;

  @NonNull
  public final TextView tvVoteVjTicket;

  private ItemVoteVjBinding(@NonNull FrameLayout rootView,
      @NonNull LibxImageView ivVoteRankDecoration,
      @NonNull LibxFrescoImageView ivVoteVjAvatar, @NonNull ImageView ivVoteVjTicket,
      @NonNull View liveVoteVjItemBg, @NonNull LiveVoteProgressView liveVoteVjProgressView,
      @NonNull StrokeTextView tvVoteAddedNum, @NonNull TextView tvVoteVjName,
      @NonNull TextView tvVoteVjRank, @NonNull TextView tvVoteVjTicket) {
    this.rootView = rootView;
    this.ivVoteRankDecoration = ivVoteRankDecoration;
    this.ivVoteVjAvatar = ivVoteVjAvatar;
    this.ivVoteVjTicket = ivVoteVjTicket;
    this.liveVoteVjItemBg = liveVoteVjItemBg;
    this.liveVoteVjProgressView = liveVoteVjProgressView;
    this.tvVoteAddedNum = tvVoteAddedNum;
    this.tvVoteVjName = tvVoteVjName;
    this.tvVoteVjRank = tvVoteVjRank;
    this.tvVoteVjTicket = tvVoteVjTicket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteVjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteVjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The explicit addView below attaches it, and needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.item_vote_vj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteVjBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Nine lookups run in sequence and the first null ends the block. For example, if only
    // tv_vote_vj_rank is missing, seven lookups succeed, id becomes tv_vote_vj_rank, and
    // tv_vote_vj_ticket is never searched.
    missingId: {
      id = IdRes.iv_vote_rank_decoration;
      LibxImageView ivVoteRankDecoration = rootView.findViewById(id);
      if (ivVoteRankDecoration == null) {
        break missingId;
      }

      id = IdRes.iv_vote_vj_avatar;
      LibxFrescoImageView ivVoteVjAvatar = rootView.findViewById(id);
      if (ivVoteVjAvatar == null) {
        break missingId;
      }

      id = IdRes.iv_vote_vj_ticket;
      ImageView ivVoteVjTicket = rootView.findViewById(id);
      if (ivVoteVjTicket == null) {
        break missingId;
      }

      id = IdRes.live_vote_vj_item_bg;
      View liveVoteVjItemBg = rootView.findViewById(id);
      if (liveVoteVjItemBg == null) {
        break missingId;
      }

      id = IdRes.live_vote_vj_progress_view;
      LiveVoteProgressView liveVoteVjProgressView = rootView.findViewById(id);
      if (liveVoteVjProgressView == null) {
        break missingId;
      }

      id = IdRes.tv_vote_added_num;
      // A view with this id must be a StrokeTextView. A plain TextView here would pass the null
      // check only to fail the implicit cast.
      StrokeTextView tvVoteAddedNum = rootView.findViewById(id);
      if (tvVoteAddedNum == null) {
        break missingId;
      }

      id = IdRes.tv_vote_vj_name;
      TextView tvVoteVjName = rootView.findViewById(id);
      if (tvVoteVjName == null) {
        break missingId;
      }

      id = IdRes.tv_vote_vj_rank;
      TextView tvVoteVjRank = rootView.findViewById(id);
      if (tvVoteVjRank == null) {
        break missingId;
      }

      id = IdRes.tv_vote_vj_ticket;
      TextView tvVoteVjTicket = rootView.findViewById(id);
      if (tvVoteVjTicket == null) {
        break missingId;
      }

      // Reached only when all nine lookups return views. The FrameLayout cast rejects any other
      // root type.
      return new ItemVoteVjBinding((FrameLayout) rootView, ivVoteRankDecoration, ivVoteVjAvatar,
          ivVoteVjTicket, liveVoteVjItemBg, liveVoteVjProgressView, tvVoteAddedNum, tvVoteVjName,
          tvVoteVjRank, tvVoteVjTicket);
    }
    // id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
