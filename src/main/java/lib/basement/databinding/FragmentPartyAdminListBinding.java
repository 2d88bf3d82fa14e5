/*
 * Binds fragment_party_admin_list, a LibxLinearLayout root holding a PullRefreshLayout and a
 * MicoTextView. inflate creates the tree unattached, adds it to parent when asked, and passes it
 * to bind. bind looks up the two children in order and throws a NullPointerException naming the
 * first missing id. The resulting instance keeps all three views in final fields.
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

import widget.ui.textview.MicoTextView;

public final class FragmentPartyAdminListBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;
    @NonNull
    public final PullRefreshLayout idPullRefreshLayout;
    @NonNull
    public final MicoTextView title;

    /**
     * Private, so bind is the only path to an instance and both child fields are non-null.
     */
    private FragmentPartyAdminListBinding(@NonNull LibxLinearLayout rootView,
            @NonNull PullRefreshLayout idPullRefreshLayout, @NonNull MicoTextView title) {
        this.rootView = rootView;
        this.idPullRefreshLayout = idPullRefreshLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPartyAdminListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartyAdminListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.fragment_party_admin_list, parent, false);
        // With attachToParent true, parent must be supplied, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPartyAdminListBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the first view that was not found.
        int id;
        missingId: {
            id = IdRes.id_pull_refresh_layout;
            PullRefreshLayout idPullRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
            if (idPullRefreshLayout == null) {
                break missingId;
            }

            id = IdRes.title;
            MicoTextView title = (MicoTextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the top view is not a LibxLinearLayout.
            return new FragmentPartyAdminListBinding((LibxLinearLayout) rootView, idPullRefreshLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
