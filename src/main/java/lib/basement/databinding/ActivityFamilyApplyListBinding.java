/*
 * Binds the activity_family_apply_list layout by keeping its root LinearLayout together with a
 * LibxToolbar and a PullRefreshLayout found by id. inflate builds the view tree and passes it to
 * bind, which can also be called on a view that is already inflated. bind constructs an instance
 * only after both views were found, and otherwise throws with the name of the missing id.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityFamilyApplyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxToolbar idFixedToolbar;

    @NonNull
    public final PullRefreshLayout idPullRefreshLayout;

    private ActivityFamilyApplyListBinding(@NonNull LinearLayout rootView,
                                           @NonNull LibxToolbar idFixedToolbar,
                                           @NonNull PullRefreshLayout idPullRefreshLayout) {
        this.rootView = rootView;
        this.idFixedToolbar = idFixedToolbar;
        this.idPullRefreshLayout = idPullRefreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the returned root has no container
     * layout parameters yet.
     */
    @NonNull
    public static ActivityFamilyApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here; attaching is done by the addView below,
        // which needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.activity_family_apply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyApplyListBinding bind(@NonNull View rootView) {
        int id;
        // id holds whichever id is being looked up. When the toolbar is missing, the pull-refresh
        // lookup is skipped and id_fixed_toolbar is the name reported.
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

            // Both views were found at this point; the root must still be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ActivityFamilyApplyListBinding((LinearLayout) rootView, idFixedToolbar, idPullRefreshLayout);
        }
        // Turns the stored id into its resource name for the exception message, so a layout
        // without the pull-refresh view reports id_pull_refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
