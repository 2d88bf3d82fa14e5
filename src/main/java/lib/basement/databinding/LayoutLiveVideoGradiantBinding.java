/*
 * Holds only a root view for a layout whose children are never referenced, with inflate adding the
 * layout's content into the caller's parent and binding that parent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import java.util.Objects;

public final class LayoutLiveVideoGradiantBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutLiveVideoGradiantBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveVideoGradiantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, as the content is attached to it during inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIdRes.layout_live_video_gradiant, parent);
    // The binding wraps the parent itself, so getRoot returns the container, not the added
    // content.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveVideoGradiantBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException naming the argument instead of producing an
    // empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLiveVideoGradiantBinding(rootView);
  }
}
