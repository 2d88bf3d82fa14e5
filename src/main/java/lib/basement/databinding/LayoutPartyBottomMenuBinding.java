/*
 * Binds a layout whose RelativeLayout root holds two LinearLayouts, exposed as llEffect and
 * llShare. Both inflate overloads build the view tree and pass it to bind. bind looks up llEffect
 * and then llShare, and builds the binding only when both exist. If either lookup fails, bind
 * throws naming the first view it could not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPartyBottomMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llEffect;

    @NonNull
    public final LinearLayout llShare;

    private LayoutPartyBottomMenuBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout llEffect,
            @NonNull LinearLayout llShare
    ) {
        this.rootView = rootView;
        this.llEffect = llEffect;
        this.llShare = llShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPartyBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPartyBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is attached by addView below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_party_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPartyBottomMenuBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress, so the shared failure path names the right view. If
        // ll_effect is missing the message names it and ll_share is never searched for. If only
        // ll_share is missing, ll_share is named.
        int id = IdRes.ll_effect;
        LinearLayout llEffect = rootView.findViewById(id);
        if (llEffect != null) {

            id = IdRes.ll_share;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare != null) {
                // The root view must be a RelativeLayout; any other root type throws
                // ClassCastException on this cast.
                return new LayoutPartyBottomMenuBinding((RelativeLayout) rootView, llEffect, llShare);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
