/*
 * Gives typed access to the hot polymeric lives layout: a LinearLayout root with a LibxTabLayout
 * and a LibxViewPager inside. Inflation goes through inflate to bind. bind resolves the tab layout
 * first and the view pager second, and returns the binding only when both exist.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

public final class FragmentHotPolymericLivesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxTabLayout idTabLayout;

    @NonNull
    public final LibxViewPager idViewPager;

    private FragmentHotPolymericLivesBinding(@NonNull LinearLayout rootView,
            @NonNull LibxTabLayout idTabLayout, @NonNull LibxViewPager idViewPager) {
        this.rootView = rootView;
        this.idTabLayout = idTabLayout;
        this.idViewPager = idViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHotPolymericLivesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotPolymericLivesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.fragment_hot_polymeric_lives, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotPolymericLivesBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block with break skips the return, so reaching the code after the
        // block means a lookup failed.
        missingId: {
            id = IdRes2.id_tab_layout;
            LibxTabLayout idTabLayout = rootView.findViewById(id);
            if (idTabLayout == null) {
                break missingId;
            }

            id = IdRes2.id_view_pager;
            LibxViewPager idViewPager = rootView.findViewById(id);
            if (idViewPager == null) {
                break missingId;
            }

            return new FragmentHotPolymericLivesBinding((LinearLayout) rootView, idTabLayout, idViewPager);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. For example, if
        // the tab layout is found but the view pager is not, the exception reads Missing required
        // view with ID: followed by the view pager's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
