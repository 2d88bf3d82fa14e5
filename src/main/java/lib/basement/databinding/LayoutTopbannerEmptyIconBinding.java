/*
 * Wraps a layout whose root is a single ImageView: bind does no id lookups and only casts the
 * root, and inflate builds the layout and passes its root to bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

/** Binds layout_topbanner_empty_icon, the icon shown while the top banner is empty, included by other layouts; it names no view but its root. */
public final class LayoutTopbannerEmptyIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutTopbannerEmptyIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbannerEmptyIconBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root throws NullPointerException with the message
    // rootView, and a root that is not an ImageView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTopbannerEmptyIconBinding((ImageView) rootView);
  }

  @NonNull
  public static LayoutTopbannerEmptyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbannerEmptyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layout_topbanner_empty_icon, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the inflater itself is never asked
      // to attach.
      parent.addView(root);
    }
    return bind(root);
  }
}
