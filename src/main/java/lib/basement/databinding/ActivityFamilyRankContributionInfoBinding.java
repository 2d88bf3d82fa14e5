/*
 * Wraps the activity_family_rank_contribution_info layout with no child references, exposing only
 * its LinearLayout root through getRoot.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

/** Binds activity_family_rank_contribution_info: a page that its layout alone describes. */
public final class ActivityFamilyRankContributionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFamilyRankContributionInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyRankContributionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRankContributionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params during inflation; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.activity_family_rank_contribution_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRankContributionInfoBinding bind(@NonNull View rootView) {
    // With no lookups to dereference rootView, this explicit check is what stops a null root from
    // producing a holder. A root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityFamilyRankContributionInfoBinding((LinearLayout) rootView);
  }
}
