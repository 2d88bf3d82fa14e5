/*
 * Wraps a layout that has only a LinearLayout root and no referenced child views. Binding
 * therefore needs no ID lookups; bind only checks the root for null and casts it.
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

public final class LayoutEmptyGiftpanelPaginalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyGiftpanelPaginalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGiftpanelPaginalBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new LayoutEmptyGiftpanelPaginalBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutEmptyGiftpanelPaginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyGiftpanelPaginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layout_empty_giftpanel_paginal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
