/*
 * Binds the layout_empty_pk_predict_all resource, which exposes only its FrameLayout root and has
 * no child views to resolve. The inflate overloads load the layout, and bind wraps the root after
 * a null check and a cast.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class LayoutEmptyPkPredictAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutEmptyPkPredictAllBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPkPredictAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPkPredictAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the view unattached; addView attaches it, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_empty_pk_predict_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPkPredictAllBinding bind(@NonNull View rootView) {
    // With no child lookups here, this check is what makes a null root fail with
    // NullPointerException, using the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; any other type throws ClassCastException here.
    return new LayoutEmptyPkPredictAllBinding((FrameLayout) rootView);
  }
}
