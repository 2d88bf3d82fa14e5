/*
 * Binds a layout with a LinearLayout root holding two required views, an ImageView and a
 * MicoTextView, both found by ID. Inflate inflates the layout and forwards its root to bind. bind
 * checks each lookup in turn and throws at the first one that returns null.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyLiveAudienceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final MicoTextView tvEmpty;

  private LayoutEmptyLiveAudienceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icEmpty, @NonNull MicoTextView tvEmpty) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLiveAudienceListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // Breaking out of this block jumps past the return to the throw below, so only a full set of
    // found views reaches the constructor.
    missingId: {
      id = IdRes.ic_empty;
      ImageView icEmpty = rootView.findViewById(id);
      if (icEmpty == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that the throw reports whichever view failed; if
      // the image is missing, this line is never reached.
      id = IdRes.tv_empty;
      MicoTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyLiveAudienceListBinding((LinearLayout) rootView, icEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEmptyLiveAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLiveAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below when requested.
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
