/*
 * Binds a view tree from the layout_activities_guide layout, whose root must be a
 * LiveOperationView, to its required pager and page indicator. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up both children by id and throws, naming the first
 * missing one. The fields are final and are set in the private constructor.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.operation.ui.LiveOperationView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.LoopViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

public final class LayoutActivitiesGuideBinding implements ViewBinding {
  @NonNull
  private final LiveOperationView rootView;

  @NonNull
  public final LoopViewPager guideViewPager;

  @NonNull
  public final LibxPagerIndicator pagerIndicator;

  private LayoutActivitiesGuideBinding(@NonNull LiveOperationView rootView,
      @NonNull LoopViewPager guideViewPager, @NonNull LibxPagerIndicator pagerIndicator) {
    this.rootView = rootView;
    this.guideViewPager = guideViewPager;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public LiveOperationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitiesGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitiesGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_activities_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitiesGuideBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // guide_view_pager is checked first. If both children are missing, only guide_view_pager
    // appears in the error.
    missingId: {
      id = IdRes.guide_view_pager;
      LoopViewPager guideViewPager = rootView.findViewById(id);
      if (guideViewPager == null) {
        break missingId;
      }

      id = IdRes.pager_indicator;
      LibxPagerIndicator pagerIndicator = rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LiveOperationView. Any other root type throws
      // ClassCastException even when both children exist.
      return new LayoutActivitiesGuideBinding((LiveOperationView) rootView, guideViewPager,
          pagerIndicator);
    }
    // id holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
