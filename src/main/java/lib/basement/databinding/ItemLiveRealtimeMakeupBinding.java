/*
 * Binds a layout with a RelativeLayout root to final fields for an ImageView, a
 * LibxFrescoImageView and a ProgressBar. Instances are built only through inflate or bind. bind
 * checks download, image and progress in that order and throws on the first one findViewById
 * cannot locate.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLiveRealtimeMakeupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields are public and final, so callers reach the child views directly and each
   * reference stays fixed for the binding's life.
   */
  @NonNull
  public final ImageView download;

  @NonNull
  public final LibxFrescoImageView image;

  @NonNull
  public final ProgressBar progress;

  private ItemLiveRealtimeMakeupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView download, @NonNull LibxFrescoImageView image,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.download = download;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRealtimeMakeupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = IdRes.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = IdRes.image;
      LibxFrescoImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so the constructor never sees a
      // null child.
      return new ItemLiveRealtimeMakeupBinding((RelativeLayout) rootView, download, image,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLiveRealtimeMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRealtimeMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.itemLiveRealtimeMakeup, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
