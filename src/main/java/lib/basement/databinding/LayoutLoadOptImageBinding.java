/*
 * Binds a layout whose root is itself a LibxFrescoImageView, so there is no child lookup. The root
 * and idLoadOptIv are the same view object. Both inflate overloads end in bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutLoadOptImageBinding implements ViewBinding {
  @NonNull
  private final LibxFrescoImageView rootView;

  /**
   * Same reference as rootView; changes made through either field affect the one view.
   */
  @NonNull
  public final LibxFrescoImageView idLoadOptIv;

  private LayoutLoadOptImageBinding(@NonNull LibxFrescoImageView rootView,
      @NonNull LibxFrescoImageView idLoadOptIv) {
    this.rootView = rootView;
    this.idLoadOptIv = idLoadOptIv;
  }

  @Override
  @NonNull
  public LibxFrescoImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadOptImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadOptImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching happens below and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_load_opt_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadOptImageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null would succeed, so without this check
    // a null would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LibxFrescoImageView, else ClassCastException.
    LibxFrescoImageView idLoadOptIv = (LibxFrescoImageView) rootView;

    return new LayoutLoadOptImageBinding((LibxFrescoImageView) rootView, idLoadOptIv);
  }
}
