/*
 * Holds the activity_family_credit_assign layout, whose root and only bound child are both
 * FrameLayouts. The inflate overloads load the layout detached, optionally add it to a parent, and
 * call bind. bind finds fl_container or throws with its resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_credit_assign: the container of the points distribution page. */
public final class ActivityFamilyCreditAssignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityFamilyCreditAssignBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCreditAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCreditAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root itself is returned and the parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutIdRes.activity_family_credit_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the same view that was just added to the parent, if any.
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCreditAssignBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // A layout root of any other type makes this cast throw ClassCastException.
      return new ActivityFamilyCreditAssignBinding((FrameLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
