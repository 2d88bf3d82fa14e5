/*
 * Wraps the activity_fullscreen layout, whose root is the only bound view. bind does no id
 * lookups: it checks the passed view for null and casts it to LinearLayout, so idFullscreenView
 * and getRoot return the same object.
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

public final class ActivityFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idFullscreenView;

  private ActivityFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idFullscreenView) {
    this.rootView = rootView;
    this.idFullscreenView = idFullscreenView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    // This explicit check stands in for id lookups. A null root fails with the message rootView
    // before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout idFullscreenView = (LinearLayout) rootView;

    return new ActivityFullscreenBinding((LinearLayout) rootView, idFullscreenView);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching, when asked for, is a single explicit addView on a
    // parent that must then be non-null.
    View root = inflater.inflate(LayoutIdRes.activity_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
