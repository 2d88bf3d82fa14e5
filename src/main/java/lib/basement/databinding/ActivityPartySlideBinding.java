/*
 * Binds a layout whose root is a ConstraintLayout with one required child, a LiveRoomSlideSwitcher
 * found by ID. inflate builds the tree and passes it to bind, which verifies the child and returns
 * a holder exposing it and the root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.common.roomslide.ui.LiveRoomSlideSwitcher;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityPartySlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveRoomSlideSwitcher liveContentL;

  private ActivityPartySlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveRoomSlideSwitcher liveContentL) {
    this.rootView = rootView;
    this.liveContentL = liveContentL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartySlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not the parent, which bind
    // requires. Attaching then needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.activity_party_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartySlideBinding bind(@NonNull View rootView) {
    // The required view must exist; otherwise its ID is reported.
    int id;
    missingId: {
      id = IdRes.live_content_l;
      // The found view is cast to LiveRoomSlideSwitcher on assignment, so a view with this ID but
      // a different type throws ClassCastException.
      LiveRoomSlideSwitcher liveContentL = rootView.findViewById(id);
      if (liveContentL == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ActivityPartySlideBinding((ConstraintLayout) rootView, liveContentL);
    }
    // With a single lookup, reaching this line always means live_content_l was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
