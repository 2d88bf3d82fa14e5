/*
 * Wraps the root of the activity_party_viewer layout in a ViewBinding: inflate builds the view
 * tree, and bind casts its root and stores it. The layout exposes no child views, so the same
 * ConstraintLayout is held twice, privately for getRoot and publicly as rootView.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class ActivityPartyViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  private ActivityPartyViewerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPartyViewerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null succeeds in Java, so
    // without this check a null would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    return new ActivityPartyViewerBinding((ConstraintLayout) rootView, rootView_);
  }

  @NonNull
  public static ActivityPartyViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; the next step adds it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.activity_party_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
