/*
 * Binds fragment_liveroom_daily_task, a LibxLinearLayout root that holds a PullRefreshLayout and
 * an ImageView. inflate creates the tree unattached, adds it to parent only when asked, and hands
 * it to bind. bind resolves the two children in order and throws a NullPointerException naming the
 * first missing id. The fields are final and set once, so the binding refers to one view tree for
 * its whole life.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class FragmentLiveroomDailyTaskBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;
    @NonNull
    public final PullRefreshLayout idRefreshLayout;
    @NonNull
    public final ImageView ivDailyTaskHelp;

    /**
     * Private, so instances come only from bind, after both lookups have succeeded.
     */
    private FragmentLiveroomDailyTaskBinding(@NonNull LibxLinearLayout rootView,
            @NonNull PullRefreshLayout idRefreshLayout, @NonNull ImageView ivDailyTaskHelp) {
        this.rootView = rootView;
        this.idRefreshLayout = idRefreshLayout;
        this.ivDailyTaskHelp = ivDailyTaskHelp;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveroomDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveroomDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.fragment_liveroom_daily_task, parent, false);
        // With attachToParent true, parent must be given, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveroomDailyTaskBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the first view that was not found.
        int id;
        missingId: {
            id = IdRes.id_refresh_layout;
            PullRefreshLayout idRefreshLayout = (PullRefreshLayout) rootView.findViewById(id);
            if (idRefreshLayout == null) {
                break missingId;
            }

            id = IdRes.iv_daily_task_help;
            ImageView ivDailyTaskHelp = (ImageView) rootView.findViewById(id);
            if (ivDailyTaskHelp == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LibxLinearLayout.
            return new FragmentLiveroomDailyTaskBinding((LibxLinearLayout) rootView, idRefreshLayout, ivDailyTaskHelp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
