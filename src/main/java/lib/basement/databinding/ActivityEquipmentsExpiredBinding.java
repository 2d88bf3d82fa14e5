/*
 * Binds the activity_equipments_expired layout by finding an EquipmentFloatActionsView and a
 * LibxSwipeRefreshLayout by id and keeping them beside the root LinearLayout. inflate creates the
 * view tree and passes it to bind. bind either returns an instance with both views set or throws
 * on the first one that is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.swiperefresh.LibxSwipeRefreshLayout;

import com.biz.equipments.widget.EquipmentFloatActionsView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityEquipmentsExpiredBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EquipmentFloatActionsView idEqmActionsView;

    @NonNull
    public final LibxSwipeRefreshLayout idRefreshLayout;

    /**
     * Called only by bind, after both lookups have returned non-null views.
     */
    private ActivityEquipmentsExpiredBinding(@NonNull LinearLayout rootView,
                                             @NonNull EquipmentFloatActionsView idEqmActionsView,
                                             @NonNull LibxSwipeRefreshLayout idRefreshLayout) {
        this.rootView = rootView;
        this.idEqmActionsView = idEqmActionsView;
        this.idRefreshLayout = idRefreshLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Has no parent and does not attach, so the caller places getRoot() into a hierarchy itself.
     */
    @NonNull
    public static ActivityEquipmentsExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquipmentsExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching is done separately by addView,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.activity_equipments_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquipmentsExpiredBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If idEqmActionsView is missing, the refresh layout is
        // never searched for, and only id_eqm_actions_view is reported.
        missingId:
        {
            id = IdRes.id_eqm_actions_view;
            EquipmentFloatActionsView idEqmActionsView = rootView.findViewById(id);
            if (idEqmActionsView == null) {
                break missingId;
            }

            id = IdRes.id_refresh_layout;
            LibxSwipeRefreshLayout idRefreshLayout = rootView.findViewById(id);
            if (idRefreshLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // after both views were found.
            return new ActivityEquipmentsExpiredBinding((LinearLayout) rootView, idEqmActionsView, idRefreshLayout);
        }
        // Converts the failing id to its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
