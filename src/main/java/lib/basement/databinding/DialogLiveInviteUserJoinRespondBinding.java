/*
 * Binds the invite-response dialog layout, dialog_live_invite_user_join_respond, to agree and
 * refuse buttons, a plain View placeholder and a Fresco-backed avatar image under a LinearLayout
 * root. inflate creates the tree and passes its root to bind, which resolves the four ids in field
 * order and constructs the immutable holder only if all are present. Otherwise bind throws a
 * NullPointerException naming the first id it did not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class DialogLiveInviteUserJoinRespondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView btnAgree;

  @NonNull
  public final MicoTextView btnRefuse;

  /**
   * Typed as a bare View, so any view class carrying id_place_holder satisfies bind.
   */
  @NonNull
  public final View idPlaceHolder;

  @NonNull
  public final LibxFrescoImageView ivInviteRespondAvatar;

  private DialogLiveInviteUserJoinRespondBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView btnAgree, @NonNull MicoTextView btnRefuse,
      @NonNull View idPlaceHolder, @NonNull LibxFrescoImageView ivInviteRespondAvatar) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.idPlaceHolder = idPlaceHolder;
    this.ivInviteRespondAvatar = ivInviteRespondAvatar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInviteUserJoinRespondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInviteUserJoinRespondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the dialog root rather than parent; the explicit
    // addView below then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.dialog_live_invite_user_join_respond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInviteUserJoinRespondBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run agree, refuse, placeholder, avatar; id is set before each one so the throw
    // reports the lookup that failed.
    missingId: {
      id = IdRes.btn_agree;
      MicoTextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = IdRes.btn_refuse;
      MicoTextView btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = IdRes.id_place_holder;
      View idPlaceHolder = rootView.findViewById(id);
      if (idPlaceHolder == null) {
        break missingId;
      }

      id = IdRes.iv_invite_respond_avatar;
      LibxFrescoImageView ivInviteRespondAvatar = rootView.findViewById(id);
      if (ivInviteRespondAvatar == null) {
        break missingId;
      }

      return new DialogLiveInviteUserJoinRespondBinding((LinearLayout) rootView, btnAgree,
          btnRefuse, idPlaceHolder, ivInviteRespondAvatar);
    }
    // The int id is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
