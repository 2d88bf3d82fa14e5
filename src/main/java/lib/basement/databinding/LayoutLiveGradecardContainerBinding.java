/*
 * Inflates the grade card container layout directly into a required parent and wraps that parent
 * as the binding root, with no child views to look up.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class LayoutLiveGradecardContainerBinding implements ViewBinding {
  @NonNull private final View rootView;

  private LayoutLiveGradecardContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGradecardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent since it is non-null, then binds the parent rather than a newly created
    // root view.
    inflater.inflate(LayoutIdRes.layout_live_gradecard_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveGradecardContainerBinding bind(@NonNull View rootView) {
    // Only null is rejected; any view is accepted as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLiveGradecardContainerBinding(rootView);
  }
}
