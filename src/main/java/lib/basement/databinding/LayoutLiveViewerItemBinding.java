/*
 * Gives typed access to one viewer item: an avatar image, a crown image, and a rank text inside a
 * rank background container. inflate builds the layout and passes its root to bind, which resolves
 * the four children by id and stops at the first missing one. The root is exposed as a
 * ViewerListItemView, so the layout's top element must be that view type for bind to succeed.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.toppanel.widget.ViewerListItemView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveViewerItemBinding implements ViewBinding {
  /**
   * Typed as the custom item view so callers can use its own methods through getRoot without
   * casting.
   */
  @NonNull
  private final ViewerListItemView rootView;

  @NonNull
  public final LibxFrescoImageView idLiveViewerAvatar;

  @NonNull
  public final LibxImageView idLiveViewerCrown;

  @NonNull
  public final LinearLayout idLiveViewerRankBgRel;

  @NonNull
  public final MicoTextView idLiveViewerRankTv;

  private LayoutLiveViewerItemBinding(@NonNull ViewerListItemView rootView,
      @NonNull LibxFrescoImageView idLiveViewerAvatar, @NonNull LibxImageView idLiveViewerCrown,
      @NonNull LinearLayout idLiveViewerRankBgRel, @NonNull MicoTextView idLiveViewerRankTv) {
    this.rootView = rootView;
    this.idLiveViewerAvatar = idLiveViewerAvatar;
    this.idLiveViewerCrown = idLiveViewerCrown;
    this.idLiveViewerRankBgRel = idLiveViewerRankBgRel;
    this.idLiveViewerRankTv = idLiveViewerRankTv;
  }

  @Override
  @NonNull
  public ViewerListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the item detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveViewerItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the failure message can name it.
    int id;
    missingId: {
      id = IdRes.id_live_viewer_avatar;
      LibxFrescoImageView idLiveViewerAvatar = (LibxFrescoImageView) rootView.findViewById(id);
      if (idLiveViewerAvatar == null) {
        break missingId;
      }

      id = IdRes.id_live_viewer_crown;
      LibxImageView idLiveViewerCrown = (LibxImageView) rootView.findViewById(id);
      if (idLiveViewerCrown == null) {
        break missingId;
      }

      id = IdRes.id_live_viewer_rank_bg_rel;
      LinearLayout idLiveViewerRankBgRel = (LinearLayout) rootView.findViewById(id);
      if (idLiveViewerRankBgRel == null) {
        break missingId;
      }

      id = IdRes.id_live_viewer_rank_tv;
      MicoTextView idLiveViewerRankTv = (MicoTextView) rootView.findViewById(id);
      if (idLiveViewerRankTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ViewerListItemView.
      return new LayoutLiveViewerItemBinding((ViewerListItemView) rootView, idLiveViewerAvatar,
          idLiveViewerCrown, idLiveViewerRankBgRel, idLiveViewerRankTv);
    }
    // Converts the failed id to its resource name so the NullPointerException identifies which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
