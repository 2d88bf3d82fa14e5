/*
 * Binds a layout with a FrameLayout root and one required child. The child is typed as plain View,
 * so any widget class under that id is accepted. inflate delegates to bind, which either returns
 * the binding or throws naming the missing id.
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

public final class ItemLayoutFeedUnknownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as View, so bind asks nothing of this child beyond being found.
   */
  @NonNull
  public final View idFeedVersionUpdateClick;

  private ItemLayoutFeedUnknownBinding(@NonNull FrameLayout rootView,
      @NonNull View idFeedVersionUpdateClick) {
    this.rootView = rootView;
    this.idFeedVersionUpdateClick = idFeedVersionUpdateClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done by the next step, which
    // throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(LayoutIdRes.item_layout_feed_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedUnknownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.id_feed_version_update_click;
      View idFeedVersionUpdateClick = rootView.findViewById(id);
      if (idFeedVersionUpdateClick == null) {
        break missingId;
      }

      // With a single lookup, the root cast is the only other failure point: a root that is not a
      // FrameLayout throws a ClassCastException.
      return new ItemLayoutFeedUnknownBinding((FrameLayout) rootView, idFeedVersionUpdateClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
