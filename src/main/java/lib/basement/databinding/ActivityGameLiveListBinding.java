/*
 * Wraps the activity_game_live_list layout in a view binding with its LinearLayout root, a toolbar
 * and a FrameLayout found by id. bind looks up id_fixed_toolbar and then id_fragment_container,
 * stopping at the first one that is absent. The inflate overloads create the tree and end in bind.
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

public final class ActivityGameLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * Container view that bind guarantees is non-null; the binding only holds the reference and adds
   * nothing to it.
   */
  @NonNull
  public final FrameLayout idFragmentContainer;

  private ActivityGameLiveListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGameLiveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id that was last looked up.
    int id;
    missingId: {
      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // Reached only after the toolbar was found. If the container is absent, id has been
      // overwritten with IdRes.id_fragment_container, so the message names the container rather
      // than the toolbar.
      id = IdRes.id_fragment_container;
      FrameLayout idFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (idFragmentContainer == null) {
        break missingId;
      }

      // The root cast to LinearLayout follows both lookups, so a missing child is reported ahead
      // of a root of the wrong type.
      return new ActivityGameLiveListBinding((LinearLayout) rootView, idFixedToolbar,
          idFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityGameLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_game_live_list, parent, false);
    // A true attachToParent requires a non-null parent. A false one leaves the root detached for
    // the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
