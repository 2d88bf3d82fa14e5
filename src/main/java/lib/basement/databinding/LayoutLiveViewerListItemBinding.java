/*
 * Binds a list item made of an image and a text view under a RelativeLayout root. inflate creates
 * the tree and calls bind, which finds both children by id, casts the root, and throws naming the
 * first child not found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;

public final class LayoutLiveViewerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idViewersIv;

  @NonNull
  public final LibxTextView idViewersNewTips;

  private LayoutLiveViewerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idViewersIv, @NonNull LibxTextView idViewersNewTips) {
    this.rootView = rootView;
    this.idViewersIv = idViewersIv;
    this.idViewersNewTips = idViewersNewTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveViewerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveViewerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so a true attachToParent with a null parent cannot
    // work.
    View root = inflater.inflate(LayoutIdRes.layout_live_viewer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveViewerListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so it still names the failed view after breaking out of the block.
    int id;
    missingId: {
      id = IdRes.id_viewers_iv;
      ImageView idViewersIv = (ImageView) rootView.findViewById(id);
      if (idViewersIv == null) {
        break missingId;
      }

      id = IdRes.id_viewers_new_tips;
      LibxTextView idViewersNewTips = (LibxTextView) rootView.findViewById(id);
      if (idViewersNewTips == null) {
        break missingId;
      }

      // Both children exist here; a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new LayoutLiveViewerListItemBinding((RelativeLayout) rootView, idViewersIv,
          idViewersNewTips);
    }
    // The resource name, not the bare integer, goes into the exception so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
