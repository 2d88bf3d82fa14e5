/*
 * Wraps a view tree for the layout_account_use_btn layout without exposing any child views.
 * inflate adds the inflated content directly into the given parent and then binds parent itself as
 * the root. bind only rejects null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class LayoutAccountUseBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutAccountUseBtnBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountUseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a named exception instead of failing later
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. That is why the binding's root is
    // parent itself and not the value this call returns.
    inflater.inflate(LayoutIdRes.layout_account_use_btn, parent);
    // From here on, getRoot returns the caller's parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutAccountUseBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAccountUseBtnBinding(rootView);
  }
}
