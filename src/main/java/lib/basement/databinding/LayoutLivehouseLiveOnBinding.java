/*
 * Binds the live-on layout's views to typed fields: the name text, the viewer-number text, the
 * avatar image, the auto-scrolling background and the root FrameLayout. inflate passes the
 * inflated root to bind. bind checks four children by id in order and throws with the name of the
 * first one missing. The root is reachable in two ways, through getRoot and through
 * idLivehouseLiveonLl, and both hold the same object.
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
import widget.ui.view.AutoScrollImageView;

public final class LayoutLivehouseLiveOnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoTextView idIdLiveOnNameTv;

  @NonNull
  public final MicoTextView idIdLiveOnViewernumTv;

  @NonNull
  public final LibxFrescoImageView idLiveOnAvatarIv;

  @NonNull
  public final AutoScrollImageView idLiveOnBgIv;

  /**
   * Same object as rootView. bind fills it from the root itself instead of looking it up by id.
   */
  @NonNull
  public final FrameLayout idLivehouseLiveonLl;

  private LayoutLivehouseLiveOnBinding(@NonNull FrameLayout rootView,
      @NonNull MicoTextView idIdLiveOnNameTv, @NonNull MicoTextView idIdLiveOnViewernumTv,
      @NonNull LibxFrescoImageView idLiveOnAvatarIv, @NonNull AutoScrollImageView idLiveOnBgIv,
      @NonNull FrameLayout idLivehouseLiveonLl) {
    this.rootView = rootView;
    this.idIdLiveOnNameTv = idIdLiveOnNameTv;
    this.idIdLiveOnViewernumTv = idIdLiveOnViewernumTv;
    this.idLiveOnAvatarIv = idLiveOnAvatarIv;
    this.idLiveOnBgIv = idLiveOnBgIv;
    this.idLivehouseLiveonLl = idLivehouseLiveonLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivehouseLiveOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivehouseLiveOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false, so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(LayoutIdRes.layout_livehouse_live_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivehouseLiveOnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.id_id_live_on_name_tv;
      MicoTextView idIdLiveOnNameTv = rootView.findViewById(id);
      if (idIdLiveOnNameTv == null) {
        break missingId;
      }

      id = IdRes.id_id_live_on_viewernum_tv;
      MicoTextView idIdLiveOnViewernumTv = rootView.findViewById(id);
      if (idIdLiveOnViewernumTv == null) {
        break missingId;
      }

      id = IdRes.id_live_on_avatar_iv;
      LibxFrescoImageView idLiveOnAvatarIv = rootView.findViewById(id);
      if (idLiveOnAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_live_on_bg_iv;
      AutoScrollImageView idLiveOnBgIv = rootView.findViewById(id);
      if (idLiveOnBgIv == null) {
        break missingId;
      }

      // No lookup is made here; the root itself fills this field. This step can never reach the
      // missing-view exception, and it throws ClassCastException only if the root is not a
      // FrameLayout.
      FrameLayout idLivehouseLiveonLl = (FrameLayout) rootView;

      return new LayoutLivehouseLiveOnBinding((FrameLayout) rootView, idIdLiveOnNameTv,
          idIdLiveOnViewernumTv, idLiveOnAvatarIv, idLiveOnBgIv, idLivehouseLiveonLl);
    }
    // id names the first lookup that failed. For example, if the name text is present but the
    // viewer-number text is absent, the message names IdRes.id_id_live_on_viewernum_tv, and the
    // avatar and background are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
