/*
 * Wraps the root of include_account_security_level, which is itself an AccountSecurityLevelView,
 * in a binding object. Both inflate overloads end in bind, which checks the root for null and
 * casts it. The binding holds no child views, so callers reach the view only through getRoot().
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.biz.account.view.AccountSecurityLevelView;

import app.resources.LayoutIdRes;

/** Binds include_account_security_level: the security level view, which finds its own parts. */
public final class IncludeAccountSecurityLevelBinding implements ViewBinding {
  /**
   * Typed as the custom view class, so getRoot() hands it back without the caller casting; set
   * once in the constructor and never replaced.
   */
  @NonNull
  private final AccountSecurityLevelView rootView;

  /**
   * Private, so instances come only from bind, after the null check and cast.
   */
  private IncludeAccountSecurityLevelBinding(@NonNull AccountSecurityLevelView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AccountSecurityLevelView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAccountSecurityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAccountSecurityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds by hand below; parent is still passed so the inflater
    // can build layout params that fit it. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIdRes.include_account_security_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAccountSecurityLevelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type makes this cast throw ClassCastException instead of returning
    // a binding.
    return new IncludeAccountSecurityLevelBinding((AccountSecurityLevelView) rootView);
  }
}
