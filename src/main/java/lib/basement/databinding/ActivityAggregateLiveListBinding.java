/*
 * Binds the activity_aggregate_live_list layout. inflate creates the view tree and passes its root
 * to bind, which requires a toolbar and a fragment container by id. It returns a holder of both
 * plus the LinearLayout root, or throws with the name of the first id that is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityAggregateLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final FrameLayout idFragmentContainer;

  private ActivityAggregateLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull FrameLayout idFragmentContainer) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.idFragmentContainer = idFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAggregateLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAggregateLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, so bind
    // always receives the tree it expects; attaching is a separate step.
    View root = inflater.inflate(LayoutIdRes.activity_aggregate_live_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAggregateLiveListBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // view that was not found. Lookups run in field order, so if both views are missing the
    // message names id_fixed_toolbar.
    missingId: {
      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes.id_fragment_container;
      FrameLayout idFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (idFragmentContainer == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAggregateLiveListBinding((LinearLayout) rootView, idFixedToolbar,
          idFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
