/*
 * Binds a layout whose FrameLayout root is also the view exposed as idLoginFacebookBtn, so no
 * child lookup is needed. Both inflate overloads end in bind.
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

public final class LayoutLoginFacebookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; listeners or state set through either field apply to one view.
   */
  @NonNull
  public final FrameLayout idLoginFacebookBtn;

  private LayoutLoginFacebookBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idLoginFacebookBtn) {
    this.rootView = rootView;
    this.idLoginFacebookBtn = idLoginFacebookBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_login_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginFacebookBinding bind(@NonNull View rootView) {
    // Rejects null here because the casts below would pass it through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, else ClassCastException; the same reference then fills both
    // fields.
    FrameLayout idLoginFacebookBtn = (FrameLayout) rootView;

    return new LayoutLoginFacebookBinding((FrameLayout) rootView, idLoginFacebookBtn);
  }
}
