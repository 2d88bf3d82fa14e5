/*
 * Inflates the layout_av_end_common_head layout and binds its LinearLayout root and one TextView
 * looked up by id tv_av_end_call_duration. bind throws a NullPointerException carrying that id's
 * resource name when the view is absent, so a returned binding holds a non-null text view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class LayoutAvEndCommonHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvEndCallDuration;

  private LayoutAvEndCommonHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvEndCallDuration) {
    this.rootView = rootView;
    this.tvAvEndCallDuration = tvAvEndCallDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvEndCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvEndCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; attaching happens below, so a true flag
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(LayoutRes2.layout_av_end_common_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvEndCommonHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes2.tv_av_end_call_duration;
      TextView tvAvEndCallDuration = rootView.findViewById(id);
      if (tvAvEndCallDuration == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutAvEndCommonHeadBinding((LinearLayout) rootView, tvAvEndCallDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
