/*
 * Binds a layout that has no child views held by id, so the binding only wraps its
 * RoundedClipFrameLayout root. bind does no lookups; it checks the root for null and casts it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipFrameLayout;

public final class LayoutLivePkStateRealBinding implements ViewBinding {
  @NonNull
  private final RoundedClipFrameLayout rootView;

  private LayoutLivePkStateRealBinding(@NonNull RoundedClipFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedClipFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePkStateRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePkStateRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_pk_state_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkStateRealBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, and getRoot would then
    // return null despite its non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    return new LayoutLivePkStateRealBinding((RoundedClipFrameLayout) rootView);
  }
}
