/*
 * Binds the layout_empty_mini_usermedals resource, which exposes only its LinearLayout root and
 * has no child views to look up. The inflate overloads load the layout and bind wraps the root
 * after a null check and a cast.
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

public final class LayoutEmptyMiniUsermedalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyMiniUsermedalsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMiniUsermedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMiniUsermedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attaching is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_empty_mini_usermedals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMiniUsermedalsBinding bind(@NonNull View rootView) {
    // With no child lookups here, this explicit check is what makes a null root fail with
    // NullPointerException, using the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutEmptyMiniUsermedalsBinding((LinearLayout) rootView);
  }
}
