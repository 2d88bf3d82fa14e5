/*
 * Wraps a layout whose root is a LibxLinearLayout with no referenced children, so getRoot returns
 * that type directly. Binding needs no ID lookups; bind checks the root for null and casts it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class LayoutEmptyLiveCommonBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  private LayoutEmptyLiveCommonBinding(@NonNull LibxLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLiveCommonBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LibxLinearLayout throws ClassCastException.
    return new LayoutEmptyLiveCommonBinding((LibxLinearLayout) rootView);
  }

  @NonNull
  public static LayoutEmptyLiveCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLiveCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
