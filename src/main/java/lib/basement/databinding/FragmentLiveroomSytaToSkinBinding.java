/*
 * Binds the fragment_liveroom_link_mic_skin layout, whose LibxLinearLayout root contains one
 * PullRefreshLayout child that the binding exposes. Both inflate overloads reach bind, which finds
 * that one child and either wraps it together with the root or throws a NullPointerException
 * naming the missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class FragmentLiveroomSytaToSkinBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;
    @NonNull
    public final PullRefreshLayout idRefreshLayout;

    private FragmentLiveroomSytaToSkinBinding(@NonNull LibxLinearLayout rootView,
            @NonNull PullRefreshLayout idRefreshLayout) {
        this.rootView = rootView;
        this.idRefreshLayout = idRefreshLayout;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveroomSytaToSkinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveroomSytaToSkinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated here is fragment_liveroom_link_mic_skin. The root is built
        // unattached and added to parent afterwards only if attachToParent is true, and in that
        // case parent must be non-null.
        View root = inflater.inflate(LayoutIdRes.fragment_liveroom_link_mic_skin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveroomSytaToSkinBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view that was not found.
        int id;
        missingId: {
            id = IdRes.id_refresh_layout;
            PullRefreshLayout idRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
            if (idRefreshLayout == null) {
                break missingId;
            }

            return new FragmentLiveroomSytaToSkinBinding((LibxLinearLayout) rootView, idRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
