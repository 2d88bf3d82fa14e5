/*
 * Binds a FrameLayout-rooted layout that holds one LibxFrescoImageView, found by
 * IdRes.id_party_room_member_iv. inflate(inflater) passes a null parent and false, and the
 * three-argument inflate inflates the layout detached and attaches it only on request. Both paths
 * end in bind, which either returns the holder or throws a NullPointerException carrying the
 * missing view's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutPartyLivesAvatarInItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idPartyRoomMemberIv;

  private LayoutPartyLivesAvatarInItemBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idPartyRoomMemberIv) {
    this.rootView = rootView;
    this.idPartyRoomMemberIv = idPartyRoomMemberIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartyLivesAvatarInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartyLivesAvatarInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layout_party_lives_avatar_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartyLivesAvatarInItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // findViewById also matches the root itself, so the lookup succeeds if either the root or a
      // descendant carries this id.
      LibxFrescoImageView idPartyRoomMemberIv = rootView.findViewById(IdRes.id_party_room_member_iv);
      if (idPartyRoomMemberIv == null) {
        id = IdRes.id_party_room_member_iv;
        break missingId;
      }

      return new LayoutPartyLivesAvatarInItemBinding((FrameLayout) rootView, idPartyRoomMemberIv);
    }
    // This is reached only through the break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
