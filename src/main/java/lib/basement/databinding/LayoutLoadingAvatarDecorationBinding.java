/*
 * Binds a layout that is only a LinearLayout root with no named child views, so bind just checks
 * the passed view for null and casts it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class LayoutLoadingAvatarDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLoadingAvatarDecorationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAvatarDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no parent layout params, and the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAvatarDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets this layout's root even when attachToParent is true.
    // The add below fails if parent is null in that case.
    View root = inflater.inflate(LayoutIdRes.layout_loading_avatar_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAvatarDecorationBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, and a cast of null passes, so this check
    // keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutLoadingAvatarDecorationBinding((LinearLayout) rootView);
  }
}
