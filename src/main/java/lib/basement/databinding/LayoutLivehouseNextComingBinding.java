/*
 * Binds the next-coming layout, rooted at a LiveHouseNextComingView, to typed fields: the
 * anchor-coming container and its text, an avatar, a name text and a room cover. inflate passes
 * the layout root to bind. bind resolves the five children in field order and throws a
 * NullPointerException naming the first id it cannot find. The binding holds nothing besides the
 * root and these five final references.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.house.ui.widget.LiveHouseNextComingView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLivehouseNextComingBinding implements ViewBinding {
  /**
   * Typed as LiveHouseNextComingView, so getRoot returns the custom class and callers need no
   * cast.
   */
  @NonNull
  private final LiveHouseNextComingView rootView;

  @NonNull
  public final LinearLayout idLiveHouseAnchorComingContainer;

  @NonNull
  public final MicoTextView idLiveHouseAnchorComingTv;

  @NonNull
  public final LibxFrescoImageView idLiveHouseAvatarIv;

  @NonNull
  public final MicoTextView idLiveHouseNameTv;

  @NonNull
  public final LibxFrescoImageView ivLiveRoomCover;

  private LayoutLivehouseNextComingBinding(@NonNull LiveHouseNextComingView rootView,
      @NonNull LinearLayout idLiveHouseAnchorComingContainer,
      @NonNull MicoTextView idLiveHouseAnchorComingTv,
      @NonNull LibxFrescoImageView idLiveHouseAvatarIv, @NonNull MicoTextView idLiveHouseNameTv,
      @NonNull LibxFrescoImageView ivLiveRoomCover) {
    this.rootView = rootView;
    this.idLiveHouseAnchorComingContainer = idLiveHouseAnchorComingContainer;
    this.idLiveHouseAnchorComingTv = idLiveHouseAnchorComingTv;
    this.idLiveHouseAvatarIv = idLiveHouseAvatarIv;
    this.idLiveHouseNameTv = idLiveHouseNameTv;
    this.ivLiveRoomCover = ivLiveRoomCover;
  }

  @Override
  @NonNull
  public LiveHouseNextComingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivehouseNextComingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivehouseNextComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. The parent only shapes its layout
    // params until addView below.
    View root = inflater.inflate(LayoutIdRes.layout_livehouse_next_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and a child is missing, the root is already in parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static LayoutLivehouseNextComingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.id_live_house_anchor_coming_container;
      // Every lookup searches the whole subtree under rootView, so the nesting of these views
      // inside one another does not affect binding.
      LinearLayout idLiveHouseAnchorComingContainer = rootView.findViewById(id);
      if (idLiveHouseAnchorComingContainer == null) {
        break missingId;
      }

      id = IdRes.id_live_house_anchor_coming_tv;
      MicoTextView idLiveHouseAnchorComingTv = rootView.findViewById(id);
      if (idLiveHouseAnchorComingTv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_avatar_iv;
      LibxFrescoImageView idLiveHouseAvatarIv = rootView.findViewById(id);
      if (idLiveHouseAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_name_tv;
      MicoTextView idLiveHouseNameTv = rootView.findViewById(id);
      if (idLiveHouseNameTv == null) {
        break missingId;
      }

      id = IdRes.iv_live_room_cover;
      LibxFrescoImageView ivLiveRoomCover = rootView.findViewById(id);
      if (ivLiveRoomCover == null) {
        break missingId;
      }

      // Runs only after all five lookups return views. The cast throws ClassCastException if the
      // root is not a LiveHouseNextComingView.
      return new LayoutLivehouseNextComingBinding((LiveHouseNextComingView) rootView,
          idLiveHouseAnchorComingContainer, idLiveHouseAnchorComingTv, idLiveHouseAvatarIv,
          idLiveHouseNameTv, ivLiveRoomCover);
    }
    // id holds the failed lookup. For example, if the container and the anchor text are found but
    // the avatar is not, the message names IdRes.id_live_house_avatar_iv, and the name and cover
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
