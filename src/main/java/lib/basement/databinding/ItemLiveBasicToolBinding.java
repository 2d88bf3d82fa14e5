/*
 * Binds the views of a tool-item layout whose ConstraintLayout root also serves as the screenshot
 * container, and exposes an image, a dot indicator and a text view as final fields. Both inflate
 * overloads inflate the layout detached and then hand the root to bind, which callers can also
 * call directly with a root they already have. bind looks up each child by ID in a fixed order. If
 * a child is missing, it stops at once and reports that child's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveBasicToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout idScreenshotLl;

  @NonNull
  public final LibxFrescoImageView image;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final MicoTextView text;

  private ItemLiveBasicToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idScreenshotLl, @NonNull LibxFrescoImageView image,
      @NonNull ImageView ivDot, @NonNull MicoTextView text) {
    this.rootView = rootView;
    this.idScreenshotLl = idScreenshotLl;
    this.image = image;
    this.ivDot = ivDot;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBasicToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBasicToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done separately below, and passing true requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_live_basic_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBasicToolBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup breaks out of the block, id still names the view
    // that was not found.
    int id;
    missingId: {
      // The root view itself is the screenshot container.
      ConstraintLayout idScreenshotLl = (ConstraintLayout) rootView;

      id = IdRes.image;
      LibxFrescoImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = IdRes.text;
      MicoTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemLiveBasicToolBinding((ConstraintLayout) rootView, idScreenshotLl, image, ivDot, text);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
