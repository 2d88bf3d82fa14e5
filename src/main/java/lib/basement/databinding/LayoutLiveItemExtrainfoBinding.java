/*
 * Binds the extra-info overlay of a live list item: a FrameLayout root plus name, title and
 * viewer-count views. bind takes the root as idAnchorInfoContainerLl without any lookup, then
 * finds four children in order. It stops at the first missing id and throws with its resource
 * name. The root is therefore held twice, once privately as rootView and once as a public field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveItemExtrainfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout idAnchorInfoContainerLl;

  @NonNull
  public final MicoTextView idLiveNameTv;

  @NonNull
  public final MicoTextView idLiveTitleTv;

  @NonNull
  public final LinearLayout idViewerNumLl;

  @NonNull
  public final MicoTextView idViewerNumTv;

  private LayoutLiveItemExtrainfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idAnchorInfoContainerLl, @NonNull MicoTextView idLiveNameTv,
      @NonNull MicoTextView idLiveTitleTv, @NonNull LinearLayout idViewerNumLl,
      @NonNull MicoTextView idViewerNumTv) {
    this.rootView = rootView;
    this.idAnchorInfoContainerLl = idAnchorInfoContainerLl;
    this.idLiveNameTv = idLiveNameTv;
    this.idLiveTitleTv = idLiveTitleTv;
    this.idViewerNumLl = idViewerNumLl;
    this.idViewerNumTv = idViewerNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveItemExtrainfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveItemExtrainfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutRes2.layout_live_item_extrainfo, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutLiveItemExtrainfoBinding bind(@NonNull View rootView) {
    // id is assigned only for the looked-up children; the root alias needs none because it cannot
    // be missing.
    int id;
    missingId: {
      // The root view itself is the anchor info container.
      FrameLayout idAnchorInfoContainerLl = (FrameLayout) rootView;

      // Order matters only for reporting: when several ids are absent, the first in this sequence
      // is named in the exception.
      id = IdRes2.id_live_name_tv;
      MicoTextView idLiveNameTv = rootView.findViewById(id);
      if (idLiveNameTv == null) {
        break missingId;
      }

      id = IdRes2.id_live_title_tv;
      MicoTextView idLiveTitleTv = rootView.findViewById(id);
      if (idLiveTitleTv == null) {
        break missingId;
      }

      id = IdRes2.id_viewer_num_ll;
      LinearLayout idViewerNumLl = rootView.findViewById(id);
      if (idViewerNumLl == null) {
        break missingId;
      }

      id = IdRes2.id_viewer_num_tv;
      MicoTextView idViewerNumTv = rootView.findViewById(id);
      if (idViewerNumTv == null) {
        break missingId;
      }

      // The same cast already ran at the top of the block, so a root that is not a FrameLayout
      // fails with ClassCastException before any id is checked.
      return new LayoutLiveItemExtrainfoBinding((FrameLayout) rootView, idAnchorInfoContainerLl,
          idLiveNameTv, idLiveTitleTv, idViewerNumLl, idViewerNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
