/*
 * Binds the livehouse top header, whose root is a LiveHouseHeaderLayout, to fields for a cover
 * image, three text views and a spacer. inflate produces the tree from layout_livehouse_top_header
 * and delegates to bind. bind checks the five children one at a time and builds the holder only
 * when all exist.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.zalmerio.android.R;
import com.live.house.ui.widget.LiveHouseHeaderLayout;

import widget.ui.textview.MicoTextView;

/**
 * getRoot returns the root typed as LiveHouseHeaderLayout rather than a generic View, so callers
 * get that type without a cast.
 */
public final class LayoutLivehouseTopHeaderBinding implements ViewBinding {
  @NonNull
  private final LiveHouseHeaderLayout rootView;

  @NonNull
  public final MicoImageView idCoverIv;

  @NonNull
  public final MicoTextView idLiveHouseNameTv;

  @NonNull
  public final MicoTextView idLiveThemeTv;

  @NonNull
  public final MicoTextView idLiveidTv;

  @NonNull
  public final Space idSpaceView;

  private LayoutLivehouseTopHeaderBinding(@NonNull LiveHouseHeaderLayout rootView,
      @NonNull MicoImageView idCoverIv, @NonNull MicoTextView idLiveHouseNameTv,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivehouseTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout parameters. The root is added
    // afterward, so bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_livehouse_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivehouseTopHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's resource. For example, a missing
    // id_live_theme_tv leaves id at R.id.id_live_theme_tv, and the cover and name views already
    // found are discarded.
    missingId: {
      id = R.id.id_cover_iv;
      MicoImageView idCoverIv = rootView.findViewById(id);
      if (idCoverIv == null) {
        break missingId;
      }

      id = R.id.id_live_house_name_tv;
      MicoTextView idLiveHouseNameTv = rootView.findViewById(id);
      if (idLiveHouseNameTv == null) {
        break missingId;
      }

      id = R.id.id_live_theme_tv;
      MicoTextView idLiveThemeTv = rootView.findViewById(id);
      if (idLiveThemeTv == null) {
        break missingId;
      }

      id = R.id.id_liveid_tv;
      MicoTextView idLiveidTv = rootView.findViewById(id);
      if (idLiveidTv == null) {
        break missingId;
      }

      id = R.id.id_space_view;
      // The result is assigned to androidx.legacy.widget.Space. If the view under this id is of
      // another class, findViewById's generic return fails with ClassCastException.
      Space idSpaceView = rootView.findViewById(id);
      if (idSpaceView == null) {
        break missingId;
      }

      return new LayoutLivehouseTopHeaderBinding((LiveHouseHeaderLayout) rootView, idCoverIv,
          idLiveHouseNameTv, idLiveThemeTv, idLiveidTv, idSpaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
