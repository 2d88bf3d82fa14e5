/*
 * Wraps a layout with a bare LinearLayout root and no fields for child views. The inflate methods
 * inflate the layout, optionally add it to a parent and hand it to bind, which only checks and
 * casts the root.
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

public final class LayoutEmptyGuardianByMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyGuardianByMeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGuardianByMeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
    // ClassCastException.
    return new LayoutEmptyGuardianByMeBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutEmptyGuardianByMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyGuardianByMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIdRes.layout_empty_guardian_by_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
