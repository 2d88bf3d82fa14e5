/*
 * Binds the activity_equipments layout by collecting two RelativeLayouts, two ImageViews, two
 * LibxTextViews, a LibxTabLayout, a TitleActionView and a LibxViewPager, and keeping them with the
 * root LinearLayout. inflate builds the layout and always finishes through bind. bind checks nine
 * ids in a fixed order and then either returns a fully populated instance or throws on the first
 * id it cannot find. Callers can therefore use every public field without checking it for null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.TitleActionView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

public final class ActivityEquipmentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout idTabEquipments;

    @NonNull
    public final ImageView idTabEquipmentsTipsIv;

    @NonNull
    public final LibxTextView idTabEquipmentsTv;

    @NonNull
    public final LibxTabLayout idTabLayout;

    @NonNull
    public final RelativeLayout idTabTricks;

    @NonNull
    public final ImageView idTabTricksTipsIv;

    @NonNull
    public final LibxTextView idTabTricksTv;

    @NonNull
    public final TitleActionView idTbActionExpired;

    @NonNull
    public final LibxViewPager idViewPager;

    /**
     * Private and reached only from bind. The argument order must match the call there, because
     * several parameters share a type (two RelativeLayouts, two ImageViews, two LibxTextViews), so
     * a swapped pair would still compile but would bind the wrong views.
     */
    private ActivityEquipmentsBinding(@NonNull LinearLayout rootView,
                                      @NonNull RelativeLayout idTabEquipments,
                                      @NonNull ImageView idTabEquipmentsTipsIv,
                                      @NonNull LibxTextView idTabEquipmentsTv,
                                      @NonNull LibxTabLayout idTabLayout,
                                      @NonNull RelativeLayout idTabTricks,
                                      @NonNull ImageView idTabTricksTipsIv,
                                      @NonNull LibxTextView idTabTricksTv,
                                      @NonNull TitleActionView idTbActionExpired,
                                      @NonNull LibxViewPager idViewPager) {
        this.rootView = rootView;
        this.idTabEquipments = idTabEquipments;
        this.idTabEquipmentsTipsIv = idTabEquipmentsTipsIv;
        this.idTabEquipmentsTv = idTabEquipmentsTv;
        this.idTabLayout = idTabLayout;
        this.idTabTricks = idTabTricks;
        this.idTabTricksTipsIv = idTabTricksTipsIv;
        this.idTabTricksTv = idTabTricksTv;
        this.idTbActionExpired = idTbActionExpired;
        this.idViewPager = idViewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is built without a parent, which leaves it detached and without container layout
     * parameters.
     */
    @NonNull
    public static ActivityEquipmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquipmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the explicit addView below rather than by the inflater, so
        // bind always receives the inflated layout root itself; a null parent together with true
        // fails at addView.
        View root = inflater.inflate(LayoutIdRes.activity_equipments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEquipmentsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break leaves id set to the failing view's id
        // for the message below.
        missingId:
        {
            // Lookups run in field order and stop at the first null. If both id_tab_layout and
            // id_view_pager are absent, only id_tab_layout is reported, because it is the fourth
            // id checked and the pager is the ninth.
            id = IdRes.id_tab_equipments;
            RelativeLayout idTabEquipments = rootView.findViewById(id);
            if (idTabEquipments == null) {
                break missingId;
            }

            id = IdRes.id_tab_equipments_tips_iv;
            ImageView idTabEquipmentsTipsIv = rootView.findViewById(id);
            if (idTabEquipmentsTipsIv == null) {
                break missingId;
            }

            id = IdRes.id_tab_equipments_tv;
            LibxTextView idTabEquipmentsTv = rootView.findViewById(id);
            if (idTabEquipmentsTv == null) {
                break missingId;
            }

            id = IdRes.id_tab_layout;
            LibxTabLayout idTabLayout = rootView.findViewById(id);
            if (idTabLayout == null) {
                break missingId;
            }

            id = IdRes.id_tab_tricks;
            RelativeLayout idTabTricks = rootView.findViewById(id);
            if (idTabTricks == null) {
                break missingId;
            }

            id = IdRes.id_tab_tricks_tips_iv;
            ImageView idTabTricksTipsIv = rootView.findViewById(id);
            if (idTabTricksTipsIv == null) {
                break missingId;
            }

            id = IdRes.id_tab_tricks_tv;
            LibxTextView idTabTricksTv = rootView.findViewById(id);
            if (idTabTricksTv == null) {
                break missingId;
            }

            id = IdRes.id_tb_action_expired;
            TitleActionView idTbActionExpired = rootView.findViewById(id);
            if (idTbActionExpired == null) {
                break missingId;
            }

            id = IdRes.id_view_pager;
            LibxViewPager idViewPager = rootView.findViewById(id);
            if (idViewPager == null) {
                break missingId;
            }

            // The LinearLayout cast comes only after all nine views were found, and it throws
            // ClassCastException if the root has another type.
            return new ActivityEquipmentsBinding((LinearLayout) rootView, idTabEquipments, idTabEquipmentsTipsIv,
                    idTabEquipmentsTv, idTabLayout, idTabTricks, idTabTricksTipsIv, idTabTricksTv, idTbActionExpired,
                    idViewPager);
        }
        // The reported name comes from the resources of the view being bound, so it reflects the
        // id that actually failed, not a fixed string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
