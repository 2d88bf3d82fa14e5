/*
 * Binds layout_feed_card_share and keeps only its LinearLayout root. bind checks for null and
 * casts the root; the inflate overloads inflate without attaching, optionally add the root to the
 * parent, then call bind. Callers reach the row's contents through getRoot().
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

/** Binds layout_feed_card_share, the share row of a feed card, included by other layouts; it names no view but its root. */
public final class LayoutFeedCardShareBinding implements ViewBinding {
  /**
   * Private and final; getRoot() returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  private LayoutFeedCardShareBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCardShareBinding bind(@NonNull View rootView) {
    // Reports the parameter name when null is passed in spite of the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutFeedCardShareBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutFeedCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which fails on a null parent.
    View root = inflater.inflate(LayoutIdRes.layout_feed_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
