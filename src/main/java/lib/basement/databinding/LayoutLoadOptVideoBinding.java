/*
 * Binds a layout made only of a SplashVideoOpView root with no named children, so bind just checks
 * the given view for null and casts it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.splash.widget.SplashVideoOpView;

import app.resources.LayoutIdRes;

public final class LayoutLoadOptVideoBinding implements ViewBinding {
  @NonNull
  private final SplashVideoOpView rootView;

  private LayoutLoadOptVideoBinding(@NonNull SplashVideoOpView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SplashVideoOpView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadOptVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadOptVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIdRes.layout_load_opt_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadOptVideoBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the cast below would let a null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SplashVideoOpView; another type throws ClassCastException.
    return new LayoutLoadOptVideoBinding((SplashVideoOpView) rootView);
  }
}
