/*
 * Gives typed access to the two child views of the item_admin_op layout, an image view and a text
 * view under a RelativeLayout root. Either inflate overload builds the layout and passes its root
 * to bind. Bind finds each child by id and builds the binding only when both are present,
 * otherwise it throws. Callers then use the public final fields for the children and getRoot for
 * the root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemAdminOpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxFrescoImageView image;

  @NonNull
  public final MicoTextView text;

  /**
   * Private, so every instance comes from bind, which has already checked that both children are
   * non-null.
   */
  private ItemAdminOpBinding(@NonNull RelativeLayout rootView, @NonNull LibxFrescoImageView image,
      @NonNull MicoTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminOpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and attaches
    // it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(LayoutIdRes.item_admin_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminOpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = IdRes.image;
      LibxFrescoImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.text;
      MicoTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the given view to be a RelativeLayout, the type getRoot promises.
      return new ItemAdminOpBinding((RelativeLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
