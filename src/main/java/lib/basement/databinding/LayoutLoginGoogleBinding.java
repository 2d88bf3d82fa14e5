/*
 * Binds a layout whose LibxFrameLayout root is itself the view exposed as idLoginGoogleBtn, so
 * bind has no children to look up. Every creation path ends in bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class LayoutLoginGoogleBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  /**
   * Refers to the same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final LibxFrameLayout idLoginGoogleBtn;

  private LayoutLoginGoogleBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxFrameLayout idLoginGoogleBtn) {
    this.rootView = rootView;
    this.idLoginGoogleBtn = idLoginGoogleBtn;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root. When attachToParent is true the root is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_login_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginGoogleBinding bind(@NonNull View rootView) {
    // A null root would survive the casts and be stored, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LibxFrameLayout or this cast throws ClassCastException.
    LibxFrameLayout idLoginGoogleBtn = (LibxFrameLayout) rootView;

    return new LayoutLoginGoogleBinding((LibxFrameLayout) rootView, idLoginGoogleBtn);
  }
}
