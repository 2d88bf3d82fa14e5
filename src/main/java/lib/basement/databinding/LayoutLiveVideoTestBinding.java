/*
 * Binds a small panel layout with a LinearLayout root, a close ImageView and a MicoTextView
 * description. bind finds close and desc by id, throws with the missing resource name if either is
 * absent, and exposes the root a second time as panel.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveVideoTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MicoTextView desc;

  /**
   * Not looked up: it is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout panel;

  private LayoutLiveVideoTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull MicoTextView desc, @NonNull LinearLayout panel) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.panel = panel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutRes2.layout_live_video_test, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutLiveVideoTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close is checked before desc, so when both are absent the error names close.
      id = IdRes2.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = IdRes2.desc;
      MicoTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of the wrong type throws ClassCastException
      // only once both children have been found.
      LinearLayout panel = (LinearLayout) rootView;

      return new LayoutLiveVideoTestBinding((LinearLayout) rootView, close, desc, panel);
    }
    // id here is close or desc, whichever lookup broke out of the block; getResourceName itself
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
