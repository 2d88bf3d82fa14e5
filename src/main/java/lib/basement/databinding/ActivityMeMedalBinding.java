/*
 * Binds a layout whose root is a ConstraintLayout and whose single required child is a FrameLayout
 * found by ID. inflate builds the view tree and hands it to bind, which checks that the child
 * exists and returns a holder exposing it together with the root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityMeMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentMedlaContainer;

  private ActivityMeMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentMedlaContainer) {
    this.rootView = rootView;
    this.fragmentMedlaContainer = fragmentMedlaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, which bind casts. Any
    // attaching happens in the next step and needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.activity_me_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeMedalBinding bind(@NonNull View rootView) {
    // The required view must exist; otherwise its ID is reported.
    int id;
    missingId: {
      id = IdRes.fragment_medla_container;
      FrameLayout fragmentMedlaContainer = rootView.findViewById(id);
      if (fragmentMedlaContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityMeMedalBinding((ConstraintLayout) rootView, fragmentMedlaContainer);
    }
    // Only one lookup exists, so a missing view here always means fragment_medla_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
