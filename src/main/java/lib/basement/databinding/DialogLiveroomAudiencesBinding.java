/*
 * Binds the dialog_liveroom_audiences layout, exposing its LibxLinearLayout root and two
 * MicoTextView tabs, one for users and one for VIP users. The inflate overloads build the tree and
 * pass it to bind, which finds both tabs by id in order and throws, naming the first id it cannot
 * find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class DialogLiveroomAudiencesBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final MicoTextView idTabUsers;

  @NonNull
  public final MicoTextView idTabVipUsers;

  /**
   * The constructor is private, so only bind creates instances, after both tabs have passed their
   * null checks.
   */
  private DialogLiveroomAudiencesBinding(@NonNull LibxLinearLayout rootView,
      @NonNull MicoTextView idTabUsers, @NonNull MicoTextView idTabVipUsers) {
    this.rootView = rootView;
    this.idTabUsers = idTabUsers;
    this.idTabVipUsers = idTabVipUsers;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveroomAudiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveroomAudiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; parent serves only for
    // layout params here, and attaching is done below when requested.
    View root = inflater.inflate(LayoutIdRes.dialog_liveroom_audiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveroomAudiencesBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up view so a missing one can be reported
    int id;
    // A null lookup breaks out of this block with id holding that view's id, which feeds the error
    // message. A complete lookup returns from inside the block.
    missingId: {
      id = IdRes.id_tab_users;
      // The cast throws ClassCastException if the view with id_tab_users exists but is not a
      // MicoTextView.
      MicoTextView idTabUsers = (MicoTextView) rootView.findViewById(id);
      if (idTabUsers == null) {
        break missingId;
      }

      id = IdRes.id_tab_vip_users;
      MicoTextView idTabVipUsers = (MicoTextView) rootView.findViewById(id);
      if (idTabVipUsers == null) {
        break missingId;
      }

      // The root must be a LibxLinearLayout, or this cast throws after both tabs were found.
      return new DialogLiveroomAudiencesBinding((LibxLinearLayout) rootView, idTabUsers,
          idTabVipUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
