/*
 * Binds a layout whose whole content is one LiveRoomSlideTransformView. bind exposes that root
 * only through getRoot, with no child fields or lookups.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import com.live.common.roomslide.ui.LiveRoomSlideTransformView;

public final class LayoutLiveroomSlideperformViewBinding implements ViewBinding {
  @NonNull
  private final LiveRoomSlideTransformView rootView;

  /**
   * Stores the root only; the layout has no child views bound here.
   */
  private LayoutLiveroomSlideperformViewBinding(@NonNull LiveRoomSlideTransformView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveRoomSlideTransformView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomSlideperformViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomSlideperformViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the transform view is returned; a true flag then requires a non-null
    // parent for addView.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_slideperform_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomSlideperformViewBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since no child lookup would otherwise touch rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only when rootView is a LiveRoomSlideTransformView, otherwise the cast throws
    // ClassCastException.
    return new LayoutLiveroomSlideperformViewBinding((LiveRoomSlideTransformView) rootView);
  }
}
