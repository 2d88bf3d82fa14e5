/*
 * Binds the item_layout_liveroom_explore layout, whose root must be a LibxFrameLayout, to one
 * image view and two text views. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds the three views in order and either returns a binding or throws naming the
 * first absent id.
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

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLayoutLiveroomExploreBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idItemImgIv;

  @NonNull
  public final LibxTextView idItemTitleTv;

  @NonNull
  public final MicoTextView idViewerNumTv;

  private ItemLayoutLiveroomExploreBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxFrescoImageView idItemImgIv, @NonNull LibxTextView idItemTitleTv,
      @NonNull MicoTextView idViewerNumTv) {
    this.rootView = rootView;
    this.idItemImgIv = idItemImgIv;
    this.idItemTitleTv = idItemTitleTv;
    this.idViewerNumTv = idViewerNumTv;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLiveroomExploreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth.
    // The first of the three ids that is absent decides the error message.
    missingId: {
      id = IdRes.id_item_img_iv;
      LibxFrescoImageView idItemImgIv = rootView.findViewById(id);
      if (idItemImgIv == null) {
        break missingId;
      }

      id = IdRes.id_item_title_tv;
      LibxTextView idItemTitleTv = rootView.findViewById(id);
      if (idItemTitleTv == null) {
        break missingId;
      }

      id = IdRes.id_viewer_num_tv;
      MicoTextView idViewerNumTv = rootView.findViewById(id);
      if (idViewerNumTv == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemLayoutLiveroomExploreBinding((LibxFrameLayout) rootView, idItemImgIv,
          idItemTitleTv, idViewerNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLayoutLiveroomExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so its layout_ attributes
    // are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLiveroomExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_layout_liveroom_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
