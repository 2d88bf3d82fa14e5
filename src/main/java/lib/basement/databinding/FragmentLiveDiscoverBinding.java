/*
 * Binds the live discover screen, whose root is an NsrRefreshLayout containing an AppBarLayout, an
 * included region header, three tab text views, a TabBarLinearLayout and a LibxViewPager. inflate
 * produces the tree, and bind resolves each other child by ID in the order the fields are
 * declared. It wraps the included header in its own LayoutHeaderDiscoverRegionBinding. The refresh
 * layout is not looked up but taken from the root itself, so getRoot and idRefreshLayout return
 * the same view. A missing child aborts binding with a NullPointerException naming that child's
 * resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

import libx.android.design.viewpager.LibxViewPager;

import widget.nice.nsrefresh.NsrRefreshLayout;
import widget.ui.tabbar.TabBarLinearLayout;
import widget.ui.textview.MicoTextView;

public final class FragmentLiveDiscoverBinding implements ViewBinding {
    @NonNull
    private final NsrRefreshLayout rootView;

    @NonNull
    public final AppBarLayout idAppbarLayout;

    /**
     * This is a nested binding for the included header rather than a plain view, and the header's
     * views are reached through this object.
     */
    @NonNull
    public final LayoutHeaderDiscoverRegionBinding idHeaderRegionView;

    @NonNull
    public final MicoTextView idLiveTabMiclink;

    @NonNull
    public final MicoTextView idLiveTabNewest;

    @NonNull
    public final MicoTextView idLiveTabPk;

    @NonNull
    public final NsrRefreshLayout idRefreshLayout;

    @NonNull
    public final TabBarLinearLayout idTabBarLayout;

    @NonNull
    public final LibxViewPager idViewPager;

    private FragmentLiveDiscoverBinding(@NonNull NsrRefreshLayout rootView,
            @NonNull AppBarLayout idAppbarLayout,
            @NonNull LayoutHeaderDiscoverRegionBinding idHeaderRegionView,
            @NonNull MicoTextView idLiveTabMiclink, @NonNull MicoTextView idLiveTabNewest,
            @NonNull MicoTextView idLiveTabPk, @NonNull NsrRefreshLayout idRefreshLayout,
            @NonNull TabBarLinearLayout idTabBarLayout, @NonNull LibxViewPager idViewPager) {
        this.rootView = rootView;
        this.idAppbarLayout = idAppbarLayout;
        this.idHeaderRegionView = idHeaderRegionView;
        this.idLiveTabMiclink = idLiveTabMiclink;
        this.idLiveTabNewest = idLiveTabNewest;
        this.idLiveTabPk = idLiveTabPk;
        this.idRefreshLayout = idRefreshLayout;
        this.idTabBarLayout = idTabBarLayout;
        this.idViewPager = idViewPager;
    }

    @Override
    @NonNull
    public NsrRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.fragment_live_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveDiscoverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes2.id_appbar_layout;
            AppBarLayout idAppbarLayout = rootView.findViewById(id);
            if (idAppbarLayout == null) {
                break missingId;
            }

            id = IdRes2.id_header_region_view;
            // The null check comes before the nested bind so that a missing include is reported
            // under this ID.
            View idHeaderRegionView = rootView.findViewById(id);
            if (idHeaderRegionView == null) {
                break missingId;
            }
            LayoutHeaderDiscoverRegionBinding binding_idHeaderRegionView = LayoutHeaderDiscoverRegionBinding.bind(idHeaderRegionView);

            id = IdRes2.id_live_tab_miclink;
            MicoTextView idLiveTabMiclink = rootView.findViewById(id);
            if (idLiveTabMiclink == null) {
                break missingId;
            }

            id = IdRes2.id_live_tab_newest;
            MicoTextView idLiveTabNewest = rootView.findViewById(id);
            if (idLiveTabNewest == null) {
                break missingId;
            }

            id = IdRes2.id_live_tab_pk;
            MicoTextView idLiveTabPk = rootView.findViewById(id);
            if (idLiveTabPk == null) {
                break missingId;
            }

            // There is no lookup here and id is not changed, because the root is the refresh
            // layout. A failure after this point still reports the ID of the step that failed.
            NsrRefreshLayout idRefreshLayout = (NsrRefreshLayout) rootView;

            id = IdRes2.id_tab_bar_layout;
            TabBarLinearLayout idTabBarLayout = rootView.findViewById(id);
            if (idTabBarLayout == null) {
                break missingId;
            }

            id = IdRes2.id_view_pager;
            LibxViewPager idViewPager = rootView.findViewById(id);
            if (idViewPager == null) {
                break missingId;
            }

            // The same cast root object is passed twice, once as rootView and once as
            // idRefreshLayout.
            return new FragmentLiveDiscoverBinding((NsrRefreshLayout) rootView, idAppbarLayout, binding_idHeaderRegionView, idLiveTabMiclink, idLiveTabNewest, idLiveTabPk, idRefreshLayout, idTabBarLayout, idViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the tab bar is absent, id was last set to id_tab_bar_layout, so the
        // message names that resource and the view pager is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
