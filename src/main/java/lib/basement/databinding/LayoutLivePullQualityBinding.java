/*
 * Binds the pull quality picker layout, a LinearLayout root holding three option rows for auto,
 * fluent and origin. bind finds the rows in that order and builds the binding only when all three
 * exist. The first row that is absent aborts the bind, with its resource name in a
 * NullPointerException.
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

public final class LayoutLivePullQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPullQualityAuto;

  @NonNull
  public final LinearLayout llPullQualityFluent;

  @NonNull
  public final LinearLayout llPullQualityOrigin;

  private LayoutLivePullQualityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPullQualityAuto, @NonNull LinearLayout llPullQualityFluent,
      @NonNull LinearLayout llPullQualityOrigin) {
    this.rootView = rootView;
    this.llPullQualityAuto = llPullQualityAuto;
    this.llPullQualityFluent = llPullQualityFluent;
    this.llPullQualityOrigin = llPullQualityOrigin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePullQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePullQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(LayoutIdRes.layout_live_pull_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePullQualityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    // id is overwritten before each lookup, so at a break it names the row just searched for.
    missingId: {
      // If ll_pull_quality_auto is present but ll_pull_quality_fluent is not, the second check
      // breaks out and ll_pull_quality_origin is never looked up.
      id = IdRes.ll_pull_quality_auto;
      LinearLayout llPullQualityAuto = rootView.findViewById(id);
      if (llPullQualityAuto == null) {
        break missingId;
      }

      id = IdRes.ll_pull_quality_fluent;
      LinearLayout llPullQualityFluent = rootView.findViewById(id);
      if (llPullQualityFluent == null) {
        break missingId;
      }

      id = IdRes.ll_pull_quality_origin;
      LinearLayout llPullQualityOrigin = rootView.findViewById(id);
      if (llPullQualityOrigin == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to pass.
      return new LayoutLivePullQualityBinding((LinearLayout) rootView, llPullQualityAuto,
          llPullQualityFluent, llPullQualityOrigin);
    }
    // Turns the numeric id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
