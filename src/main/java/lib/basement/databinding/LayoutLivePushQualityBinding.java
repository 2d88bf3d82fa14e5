/*
 * Binds the push quality picker layout, a LinearLayout root with option rows for fluent, HD and
 * FHD plus one plain View held as linePushQualityFhd. bind looks up the four children in a fixed
 * order, starting with the line view. It constructs the binding only when every lookup succeeds;
 * otherwise it throws with the first missing id's name.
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

public final class LayoutLivePushQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so it is not cast to a widget class and any view type under that id is
   * accepted.
   */
  @NonNull
  public final View linePushQualityFhd;

  @NonNull
  public final LinearLayout llPushQualityFhd;

  @NonNull
  public final LinearLayout llPushQualityFluent;

  @NonNull
  public final LinearLayout llPushQualityHd;

  private LayoutLivePushQualityBinding(@NonNull LinearLayout rootView,
      @NonNull View linePushQualityFhd, @NonNull LinearLayout llPushQualityFhd,
      @NonNull LinearLayout llPushQualityFluent, @NonNull LinearLayout llPushQualityHd) {
    this.rootView = rootView;
    this.linePushQualityFhd = linePushQualityFhd;
    this.llPushQualityFhd = llPushQualityFhd;
    this.llPushQualityFluent = llPushQualityFluent;
    this.llPushQualityHd = llPushQualityHd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePushQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePushQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_push_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePushQualityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    // A break from here skips the constructor, and id keeps the id of the failed lookup.
    missingId: {
      // Order matters only for the error: with every child missing, the message names
      // line_push_quality_fhd because it is checked first.
      id = IdRes.line_push_quality_fhd;
      View linePushQualityFhd = rootView.findViewById(id);
      if (linePushQualityFhd == null) {
        break missingId;
      }

      id = IdRes.ll_push_quality_fhd;
      LinearLayout llPushQualityFhd = rootView.findViewById(id);
      if (llPushQualityFhd == null) {
        break missingId;
      }

      id = IdRes.ll_push_quality_fluent;
      LinearLayout llPushQualityFluent = rootView.findViewById(id);
      if (llPushQualityFluent == null) {
        break missingId;
      }

      id = IdRes.ll_push_quality_hd;
      LinearLayout llPushQualityHd = rootView.findViewById(id);
      if (llPushQualityHd == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if the layout's root is of another type.
      return new LayoutLivePushQualityBinding((LinearLayout) rootView, linePushQualityFhd,
          llPushQualityFhd, llPushQualityFluent, llPushQualityHd);
    }
    // Resolves the numeric id to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
