/*
 * Wraps a layout whose LinearLayout root is also exposed as the field idEmptyView. No child
 * lookups occur, so bind only checks for a null root and casts it.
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

public final class LayoutEmptyImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idEmptyView;

  private LayoutEmptyImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idEmptyView) {
    this.rootView = rootView;
    this.idEmptyView = idEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyImageSelectBinding bind(@NonNull View rootView) {
    // A null root throws here, before the casts, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // idEmptyView is the root, not a child, so it and getRoot refer to the same LinearLayout
    // object.
    LinearLayout idEmptyView = (LinearLayout) rootView;

    return new LayoutEmptyImageSelectBinding((LinearLayout) rootView, idEmptyView);
  }

  @NonNull
  public static LayoutEmptyImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null; otherwise the root stays detached.
    View root = inflater.inflate(LayoutIdRes.layout_empty_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
