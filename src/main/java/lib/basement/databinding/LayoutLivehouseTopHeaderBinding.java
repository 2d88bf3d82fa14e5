/*
 * Binds the top header layout, rooted at a LiveHouseHeaderLayout, to fields for a cover image,
 * three text views and a Space. inflate passes the inflated root to bind. bind finds each child by
 * id in order and throws with the name of the first one missing. The Space is required just like
 * the other views.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.live.house.ui.widget.LiveHouseHeaderLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLivehouseTopHeaderBinding implements ViewBinding {
  @NonNull
  private final LiveHouseHeaderLayout rootView;

  @NonNull
  public final LibxFrescoImageView idCoverIv;

  @NonNull
  public final MicoTextView idLiveHouseNameTv;

  @NonNull
  public final MicoTextView idLiveThemeTv;

  @NonNull
  public final MicoTextView idLiveidTv;

  /**
   * A Space draws nothing, but it must still be present, since bind fails without it.
   */
  @NonNull
  public final Space idSpaceView;

  private LayoutLivehouseTopHeaderBinding(@NonNull LiveHouseHeaderLayout rootView,
      @NonNull LibxFrescoImageView idCoverIv, @NonNull MicoTextView idLiveHouseNameTv,
      @NonNull MicoTextView idLiveThemeTv, @NonNull MicoTextView idLiveidTv,
      @NonNull Space idSpaceView) {
    this.rootView = rootView;
    this.idCoverIv = idCoverIv;
    this.idLiveHouseNameTv = idLiveHouseNameTv;
    this.idLiveThemeTv = idLiveThemeTv;
    this.idLiveidTv = idLiveidTv;
    this.idSpaceView = idSpaceView;
  }

  @Override
  @NonNull
  public LiveHouseHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivehouseTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivehouseTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back and bind can cast it. The parent only
    // provides layout params until addView runs.
    View root = inflater.inflate(LayoutIdRes.layout_livehouse_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivehouseTopHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.id_cover_iv;
      LibxFrescoImageView idCoverIv = rootView.findViewById(id);
      if (idCoverIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_name_tv;
      MicoTextView idLiveHouseNameTv = rootView.findViewById(id);
      if (idLiveHouseNameTv == null) {
        break missingId;
      }

      id = IdRes.id_live_theme_tv;
      MicoTextView idLiveThemeTv = rootView.findViewById(id);
      if (idLiveThemeTv == null) {
        break missingId;
      }

      id = IdRes.id_liveid_tv;
      MicoTextView idLiveidTv = rootView.findViewById(id);
      if (idLiveidTv == null) {
        break missingId;
      }

      id = IdRes.id_space_view;
      Space idSpaceView = rootView.findViewById(id);
      if (idSpaceView == null) {
        break missingId;
      }

      // Reached when all five children were found. The cast throws ClassCastException if the root
      // is not a LiveHouseHeaderLayout.
      return new LayoutLivehouseTopHeaderBinding((LiveHouseHeaderLayout) rootView, idCoverIv,
          idLiveHouseNameTv, idLiveThemeTv, idLiveidTv, idSpaceView);
    }
    // id names the first lookup that returned null. For example, if the cover and the name text
    // are found but the theme text is missing, the message names IdRes.id_live_theme_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
