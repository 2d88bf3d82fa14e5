/*
 * Binds a layout with no referenced child views: inflate adds the layout's content directly into
 * the given parent, and the resulting binding keeps that parent as its root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import java.util.Objects;

public final class LayoutLiveUseridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutLiveUseridBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUseridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the content is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIdRes.layout_live_userid, parent);
    // bind gets the parent rather than the inflated content, so getRoot returns the container the
    // views were added to.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveUseridBinding bind(@NonNull View rootView) {
    // Run-time check, since the @NonNull annotation does not by itself stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLiveUseridBinding(rootView);
  }
}
