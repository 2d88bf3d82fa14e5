/*
 * Binds layout_av_match_background, whose FrameLayout root is the only view kept. bind checks the
 * root for null and casts it; both inflate overloads inflate unattached, optionally add the root
 * to the parent, then call bind. Callers reach any content only through getRoot().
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

/** Binds layout_av_match_background, the background of the match screen, included by other layouts; it names no view but its root. */
public final class LayoutAvMatchBackgroundBinding implements ViewBinding {
  /**
   * Private and final; exposed only through getRoot(), typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  private LayoutAvMatchBackgroundBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvMatchBackgroundBinding bind(@NonNull View rootView) {
    // Null check with the parameter name as message, since no child lookup would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutAvMatchBackgroundBinding((FrameLayout) rootView);
  }

  @NonNull
  public static LayoutAvMatchBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvMatchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds by hand; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(LayoutIdRes.layout_av_match_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
