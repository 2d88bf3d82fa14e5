/*
 * Binds a layout made of one FrameLayout root with no named children, so bind only rejects null
 * and casts the view it is given.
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

public final class LayoutLoadingSoundEffectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLoadingSoundEffectListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingSoundEffectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingSoundEffectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always receives its own root. It is then added to
    // the parent if asked, which throws if the parent is null.
    View root = inflater.inflate(LayoutIdRes.layout_loading_sound_effect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingSoundEffectListBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new LayoutLoadingSoundEffectListBinding((FrameLayout) rootView);
  }
}
