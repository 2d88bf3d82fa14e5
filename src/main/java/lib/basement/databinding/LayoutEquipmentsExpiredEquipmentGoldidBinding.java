/*
 * Binds the layout_equipments_expired_equipment_goldid layout, a FrameLayout root with two
 * LibxTextView children and one LibxView child, into one immutable object. Callers inflate it
 * through either inflate overload or hand an existing view to bind. Both paths end in bind, which
 * resolves the three children by id before the private constructor stores them.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;

/**
 * Layout equipments expired equipment goldid binding
 */
public final class LayoutEquipmentsExpiredEquipmentGoldidBinding implements ViewBinding {
    
    
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final LibxTextView idGoldidTv;
    
    @NonNull
    public final LibxTextView idItemNameTv;
    
    @NonNull
    public final LibxView idItemSelectedView;
    
    private LayoutEquipmentsExpiredEquipmentGoldidBinding(@NonNull FrameLayout rootView,
        @NonNull LibxTextView idGoldidTv, @NonNull LibxTextView idItemNameTv,
        @NonNull LibxView idItemSelectedView) {
        this.rootView = rootView;
        this.idGoldidTv = idGoldidTv;
        this.idItemNameTv = idItemNameTv;
        this.idItemSelectedView = idItemSelectedView;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutEquipmentsExpiredEquipmentGoldidBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutEquipmentsExpiredEquipmentGoldidBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here: the parent only supplies layout params for the root. The
        // return value remains the inflated root, so bind can search it.
        View root = inflater.inflate(LayoutIdRes.layout_equipments_expired_equipment_goldid, parent, false);
        // Attaching needs a non-null parent; with a null parent and true, this throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutEquipmentsExpiredEquipmentGoldidBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first view that is missing.
        int id;
        // Lookups run in a fixed order, and the first miss breaks out with id still holding that
        // view's id. If only id_item_selected_view is absent, the first two lookups succeed and
        // the message names id_item_selected_view.
        missingId: {
            id = IdRes.id_goldid_tv;
            LibxTextView idGoldidTv = rootView.findViewById(id);
            if (idGoldidTv == null) {
                break missingId;
            }
            
            id = IdRes.id_item_name_tv;
            LibxTextView idItemNameTv = rootView.findViewById(id);
            if (idItemNameTv == null) {
                break missingId;
            }
            
            id = IdRes.id_item_selected_view;
            LibxView idItemSelectedView = rootView.findViewById(id);
            if (idItemSelectedView == null) {
                break missingId;
            }
            
            // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
            return new LayoutEquipmentsExpiredEquipmentGoldidBinding((FrameLayout) rootView,
                idGoldidTv, idItemNameTv, idItemSelectedView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
