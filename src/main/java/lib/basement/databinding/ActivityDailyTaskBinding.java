/*
 * Wraps the activity_daily_task layout by keeping its root LinearLayout together with a toolbar, a
 * PullRefreshLayout and a TitleActionView found by id. Both inflate overloads build the view tree
 * and then pass it to bind, and bind can also be called directly on a view that is already
 * inflated. bind is the only caller of the private constructor and returns an instance only when
 * all three views were found, so the public fields never need null checks.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.md.main.widget.TitleActionView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityDailyTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxToolbar idFixedToolbar;

    @NonNull
    public final PullRefreshLayout idPullRefreshLayout;

    @NonNull
    public final TitleActionView idTbActionHelp;

    private ActivityDailyTaskBinding(@NonNull LinearLayout rootView,
                                     @NonNull LibxToolbar idFixedToolbar,
                                     @NonNull PullRefreshLayout idPullRefreshLayout,
                                     @NonNull TitleActionView idTbActionHelp) {
        this.rootView = rootView;
        this.idFixedToolbar = idFixedToolbar;
        this.idPullRefreshLayout = idPullRefreshLayout;
        this.idTbActionHelp = idTbActionHelp;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so no container supplies layout parameters for the root,
     * and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, so the parent only supplies layout parameters;
        // the addView below does the attaching and needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(LayoutIdRes.activity_daily_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyTaskBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id most recently requested. When a lookup returns null, the break
        // leaves id set to the missing view's id, and the message below names that view; lookups
        // stop at the first miss.
        missingId:
        {
            id = IdRes.id_fixed_toolbar;
            LibxToolbar idFixedToolbar = rootView.findViewById(id);
            if (idFixedToolbar == null) {
                break missingId;
            }

            id = IdRes.id_pull_refresh_layout;
            PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
            if (idPullRefreshLayout == null) {
                break missingId;
            }

            id = IdRes.id_tb_action_help;
            TitleActionView idTbActionHelp = rootView.findViewById(id);
            if (idTbActionHelp == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, and it
            // runs only after all three lookups have succeeded.
            return new ActivityDailyTaskBinding((LinearLayout) rootView, idFixedToolbar, idPullRefreshLayout, idTbActionHelp);
        }
        // getResourceName turns the numeric id into its full resource name for the message, so a
        // missing toolbar is reported by its id_fixed_toolbar entry rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
