/*
 * Gives typed access to the views of the dialogPkInvite layout: a RelativeLayout root with ten
 * required children. Among them are three TextView buttons, a LibxFrescoImageView avatar, two
 * title ImageViews and two LinearLayouts. The inflate overloads build the tree from the layout
 * resource and pass it to bind. bind resolves every child by id in field order and only then calls
 * the private constructor. Callers read the public final fields, and getRoot returns the root
 * already typed as RelativeLayout, so they need no cast.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class DialogPkInviteBinding implements ViewBinding {
  /**
   * The view bind was given, held as a RelativeLayout. A root of another type fails the cast in
   * bind with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btPkAccept;

  @NonNull
  public final TextView btPkRefuse;

  @NonNull
  public final TextView btPkRefuseCurLive;

  @NonNull
  public final ImageView ivCloseInviteFriend;

  @NonNull
  public final LibxFrescoImageView ivOppositeAvatar;

  @NonNull
  public final ImageView ivPkInviteTitleNormal;

  @NonNull
  public final ImageView ivPkInviteTitleRank;

  @NonNull
  public final LinearLayout llPkContainer;

  @NonNull
  public final LinearLayout llPkInviteTitleRank;

  @NonNull
  public final TextView tvOppositeNickname;

  /**
   * Private; bind is its only caller, and it passes non-null views found under the same root.
   */
  private DialogPkInviteBinding(@NonNull RelativeLayout rootView, @NonNull TextView btPkAccept,
      @NonNull TextView btPkRefuse, @NonNull TextView btPkRefuseCurLive,
      @NonNull ImageView ivCloseInviteFriend, @NonNull LibxFrescoImageView ivOppositeAvatar,
      @NonNull ImageView ivPkInviteTitleNormal, @NonNull ImageView ivPkInviteTitleRank,
      @NonNull LinearLayout llPkContainer, @NonNull LinearLayout llPkInviteTitleRank,
      @NonNull TextView tvOppositeNickname) {
    this.rootView = rootView;
    this.btPkAccept = btPkAccept;
    this.btPkRefuse = btPkRefuse;
    this.btPkRefuseCurLive = btPkRefuseCurLive;
    this.ivCloseInviteFriend = ivCloseInviteFriend;
    this.ivOppositeAvatar = ivOppositeAvatar;
    this.ivPkInviteTitleNormal = ivPkInviteTitleNormal;
    this.ivPkInviteTitleRank = ivPkInviteTitleRank;
    this.llPkContainer = llPkContainer;
    this.llPkInviteTitleRank = llPkInviteTitleRank;
    this.tvOppositeNickname = tvOppositeNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false. The root's layout_
    // attributes then have no parent to build layout params from, and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand, so the returned
    // root is the inflated view rather than parent. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(LayoutIdRes.dialogPkInvite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups stop at the first null. With btPkRefuse missing, only btPkAccept has been looked
    // up, and id holds IdRes.btPkRefuse when control reaches the throw.
    missingId: {
      id = IdRes.btPkAccept;
      TextView btPkAccept = rootView.findViewById(id);
      if (btPkAccept == null) {
        break missingId;
      }

      id = IdRes.btPkRefuse;
      TextView btPkRefuse = rootView.findViewById(id);
      if (btPkRefuse == null) {
        break missingId;
      }

      id = IdRes.btPkRefuseCurLive;
      TextView btPkRefuseCurLive = rootView.findViewById(id);
      if (btPkRefuseCurLive == null) {
        break missingId;
      }

      id = IdRes.ivCloseInviteFriend;
      ImageView ivCloseInviteFriend = rootView.findViewById(id);
      if (ivCloseInviteFriend == null) {
        break missingId;
      }

      id = IdRes.ivOppositeAvatar;
      LibxFrescoImageView ivOppositeAvatar = rootView.findViewById(id);
      if (ivOppositeAvatar == null) {
        break missingId;
      }

      id = IdRes.ivPkInviteTitleNormal;
      ImageView ivPkInviteTitleNormal = rootView.findViewById(id);
      if (ivPkInviteTitleNormal == null) {
        break missingId;
      }

      id = IdRes.ivPkInviteTitleRank;
      ImageView ivPkInviteTitleRank = rootView.findViewById(id);
      if (ivPkInviteTitleRank == null) {
        break missingId;
      }

      id = IdRes.llPkContainer;
      LinearLayout llPkContainer = rootView.findViewById(id);
      if (llPkContainer == null) {
        break missingId;
      }

      id = IdRes.llPkInviteTitleRank;
      LinearLayout llPkInviteTitleRank = rootView.findViewById(id);
      if (llPkInviteTitleRank == null) {
        break missingId;
      }

      id = IdRes.tvOppositeNickname;
      TextView tvOppositeNickname = rootView.findViewById(id);
      if (tvOppositeNickname == null) {
        break missingId;
      }

      return new DialogPkInviteBinding((RelativeLayout) rootView, btPkAccept, btPkRefuse, btPkRefuseCurLive, ivCloseInviteFriend, ivOppositeAvatar, ivPkInviteTitleNormal, ivPkInviteTitleRank, llPkContainer, llPkInviteTitleRank, tvOppositeNickname);
    }
    // Resources.getResourceName turns the id into its full resource name for the message. If the
    // id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
