/*
 * Binds the three views of the first live-house info layout, whose root is a FrameLayout, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * icon image, then the shimmer background image, then the viewer-count text, and throws on the
 * first one that is missing.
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

import widget.ui.textview.MicoTextView;

public final class LayoutLivehouseInfoFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idLiveHouseIconIv;

  @NonNull
  public final LibxFrescoImageView idLiveHouseShimmerBgIv;

  @NonNull
  public final MicoTextView idLiveHouseViewerCountTv;

  private LayoutLivehouseInfoFirstBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idLiveHouseIconIv,
      @NonNull LibxFrescoImageView idLiveHouseShimmerBgIv,
      @NonNull MicoTextView idLiveHouseViewerCountTv) {
    this.rootView = rootView;
    this.idLiveHouseIconIv = idLiveHouseIconIv;
    this.idLiveHouseShimmerBgIv = idLiveHouseShimmerBgIv;
    this.idLiveHouseViewerCountTv = idLiveHouseViewerCountTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivehouseInfoFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivehouseInfoFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root rather than the parent.
    // Attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(LayoutIdRes.layout_livehouse_info_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent is true, the root is already in parent before bind runs, so it stays there
    // even when bind throws.
    return bind(root);
  }

  @NonNull
  public static LayoutLivehouseInfoFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.id_live_house_icon_iv;
      LibxFrescoImageView idLiveHouseIconIv = rootView.findViewById(id);
      if (idLiveHouseIconIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_shimmer_bg_iv;
      LibxFrescoImageView idLiveHouseShimmerBgIv = rootView.findViewById(id);
      if (idLiveHouseShimmerBgIv == null) {
        break missingId;
      }

      id = IdRes.id_live_house_viewer_count_tv;
      MicoTextView idLiveHouseViewerCountTv = rootView.findViewById(id);
      if (idLiveHouseViewerCountTv == null) {
        break missingId;
      }

      // All three lookups succeeded at this point. The cast requires the view passed to bind to be
      // a FrameLayout; otherwise it throws ClassCastException.
      return new LayoutLivehouseInfoFirstBinding((FrameLayout) rootView, idLiveHouseIconIv,
          idLiveHouseShimmerBgIv, idLiveHouseViewerCountTv);
    }
    // id still holds the lookup that returned null. For example, if the icon exists but the
    // shimmer background does not, the message names IdRes.id_live_house_shimmer_bg_iv and the
    // viewer-count lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
