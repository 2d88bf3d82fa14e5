/*
 * Inflates the item_search_recyclerview_image layout and binds its FrameLayout root and the single
 * MicoImageView under it. Both inflate overloads route through bind. bind throws a
 * NullPointerException carrying the resource name of the image id when that view is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ItemSearchRecyclerviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoImageView image;

  private ItemSearchRecyclerviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull MicoImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecyclerviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecyclerviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.item_search_recyclerview_image, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecyclerviewImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes2.image;
      MicoImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemSearchRecyclerviewImageBinding((FrameLayout) rootView, image);
    }
    // Only one view is looked up, so id here always holds IdRes2.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
