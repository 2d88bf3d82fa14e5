/*
 * Binds a layout whose root is a LiveRoomSlideTransformView holding one LibxFrescoImageView, found
 * by IdRes.background. getRoot returns the root with that specific type, so callers need no cast.
 * The inflate overloads inflate the layout resource and pass the root to bind, which throws if the
 * background view is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.roomslide.ui.LiveRoomSlideTransformView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutPartySlideperformViewBinding implements ViewBinding {
  @NonNull
  private final LiveRoomSlideTransformView rootView;

  @NonNull
  public final LibxFrescoImageView background;

  private LayoutPartySlideperformViewBinding(@NonNull LiveRoomSlideTransformView rootView,
      @NonNull LibxFrescoImageView background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public LiveRoomSlideTransformView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartySlideperformViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartySlideperformViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layout_party_slideperform_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartySlideperformViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // This is the only required child, so its absence is the sole missing-view failure.
      LibxFrescoImageView background = rootView.findViewById(IdRes.background);
      if (background == null) {
        id = IdRes.background;
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new LayoutPartySlideperformViewBinding((LiveRoomSlideTransformView) rootView,
          background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
