/*
 * Binds the layout_empty_livelist resource: a LinearLayout root with one required MicoTextView,
 * livelist_empty_tv. inflate loads the layout and bind resolves that child, so callers get typed
 * access to both the root and the text view from a single object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyLivelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView livelistEmptyTv;

  private LayoutEmptyLivelistBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView livelistEmptyTv) {
    this.rootView = rootView;
    this.livelistEmptyTv = livelistEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching through addView means the view is added to parent
    // once; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIdRes.layout_empty_livelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLivelistBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      id = IdRes.livelist_empty_tv;
      // This lookup covers the root and all of its descendants, and the result is cast to
      // MicoTextView on assignment.
      MicoTextView livelistEmptyTv = rootView.findViewById(id);
      if (livelistEmptyTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutEmptyLivelistBinding((LinearLayout) rootView, livelistEmptyTv);
    }
    // livelist_empty_tv is the only ID checked, so it is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
