/*
 * Gives typed access to the views of the dialogPkInviteFriendConfirm layout. Its root is a
 * FrameLayout holding seven required children: two TextView buttons, a close ImageView, a
 * LibxFrescoImageView avatar, two LinearLayouts and a content TextView. The inflate overloads
 * build the tree and delegate to bind. bind resolves each child by id and builds the binding only
 * when all seven are found; otherwise it throws.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class DialogPkInviteFriendConfirmBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the RelativeLayout roots of the other PK invite bindings. bind
   * casts to this type, so the layout's root must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btPkAccept;

  @NonNull
  public final TextView btPkRefuse;

  @NonNull
  public final ImageView ivCloseInviteFriend;

  @NonNull
  public final LibxFrescoImageView ivOppositeAvatar;

  @NonNull
  public final LinearLayout llPkContainer;

  @NonNull
  public final LinearLayout llPkInviteContainer;

  @NonNull
  public final TextView tvContent;

  private DialogPkInviteFriendConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btPkAccept, @NonNull TextView btPkRefuse,
      @NonNull ImageView ivCloseInviteFriend, @NonNull LibxFrescoImageView ivOppositeAvatar,
      @NonNull LinearLayout llPkContainer, @NonNull LinearLayout llPkInviteContainer,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btPkAccept = btPkAccept;
    this.btPkRefuse = btPkRefuse;
    this.ivCloseInviteFriend = ivCloseInviteFriend;
    this.ivOppositeAvatar = ivOppositeAvatar;
    this.llPkContainer = llPkContainer;
    this.llPkInviteContainer = llPkInviteContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteFriendConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteFriendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached separately, which
    // keeps the return value the inflated view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.dialogPkInviteFriendConfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteFriendConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each null check breaks out with id set to the view just looked up. With llPkInviteContainer
    // missing, the five views before it were found and the exception names llPkInviteContainer.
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

      id = IdRes.llPkContainer;
      LinearLayout llPkContainer = rootView.findViewById(id);
      if (llPkContainer == null) {
        break missingId;
      }

      id = IdRes.llPkInviteContainer;
      LinearLayout llPkInviteContainer = rootView.findViewById(id);
      if (llPkInviteContainer == null) {
        break missingId;
      }

      id = IdRes.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogPkInviteFriendConfirmBinding((FrameLayout) rootView, btPkAccept, btPkRefuse,
          ivCloseInviteFriend, ivOppositeAvatar, llPkContainer, llPkInviteContainer, tvContent);
    }
    // Reached only through a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
