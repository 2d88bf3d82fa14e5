/*
 * Wraps an inflated makeup panel layout whose root is a RelativeLayout, holding typed references
 * to an included load-error layout, a pager indicator and a view pager. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and either returns a filled binding or throws naming the first id it did not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

public final class LayoutLiveRealtimeMakeupPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built by passing the found container view to LayoutLiveLoadErrorBinding.bind, so that
     * binding checks its own required children too.
     */
    @NonNull
    public final LayoutLiveLoadErrorBinding loadFailedRootRl;

    @NonNull
    public final LibxPagerIndicator pagerIndicator;

    @NonNull
    public final LibxViewPager viewPager;

    private LayoutLiveRealtimeMakeupPanelBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull LayoutLiveLoadErrorBinding loadFailedRootRl,
                                                 @NonNull LibxPagerIndicator pagerIndicator,
                                                 @NonNull LibxViewPager viewPager) {
        this.rootView = rootView;
        this.loadFailedRootRl = loadFailedRootRl;
        this.pagerIndicator = pagerIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveRealtimeMakeupPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveRealtimeMakeupPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // for the root without adding it; adding happens below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.layout_live_realtime_makeup_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveRealtimeMakeupPanelBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the block names exactly the
        // view that failed; e.g. if pager_indicator is absent, id still equals
        // IdRes.pager_indicator when control leaves the block.
        int id;
        missingId:
        {
            id = IdRes.load_failed_root_rl;
            View loadFailedRootRl = rootView.findViewById(id);
            if (loadFailedRootRl != null) {
                LayoutLiveLoadErrorBinding _loadFailedRootRl
                        = LayoutLiveLoadErrorBinding.bind(loadFailedRootRl);
                id = IdRes.pager_indicator;
                LibxPagerIndicator pagerIndicator = rootView.findViewById(id);
                if (pagerIndicator != null) {
                    id = IdRes.view_pager;
                    LibxViewPager viewPager = rootView.findViewById(id);
                    if (viewPager != null) {
                        // The root is cast to RelativeLayout, so binding a view of another type
                        // throws ClassCastException.
                        return new LayoutLiveRealtimeMakeupPanelBinding((RelativeLayout) rootView,
                                _loadFailedRootRl, pagerIndicator, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
