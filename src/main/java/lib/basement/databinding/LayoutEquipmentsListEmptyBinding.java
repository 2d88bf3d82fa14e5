/*
 * Binds the layout_equipments_list_empty layout, a LibxLinearLayout root with one required
 * LibxTextView child. It is reached through either inflate overload or a direct bind on an
 * existing view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Layout equipments list empty binding
 */
public final class LayoutEquipmentsListEmptyBinding implements ViewBinding {
    
    
    @NonNull
    private final LibxLinearLayout rootView;
    
    /**
     * Typed and looked up as a LibxTextView, the only child this binding exposes.
     */
    @NonNull
    public final LibxTextView idEmptyActionBtn;
    
    private LayoutEquipmentsListEmptyBinding(@NonNull LibxLinearLayout rootView,
        @NonNull LibxTextView idEmptyActionBtn) {
        this.rootView = rootView;
        this.idEmptyActionBtn = idEmptyActionBtn;
    }
    
    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutEquipmentsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutEquipmentsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, supplies layout params without attaching, so inflate returns
        // this layout's own root for bind to search.
        View root = inflater.inflate(LayoutIdRes.layout_equipments_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutEquipmentsListEmptyBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first view that is missing.
        int id;
        // There is only one lookup, so a break here always reports id_empty_action_btn.
        missingId: {
            id = IdRes.id_empty_action_btn;
            LibxTextView idEmptyActionBtn = rootView.findViewById(id);
            if (idEmptyActionBtn == null) {
                break missingId;
            }
            
            // The root must be a LibxLinearLayout, or this cast throws ClassCastException.
            return new LayoutEquipmentsListEmptyBinding((LibxLinearLayout) rootView,
                idEmptyActionBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
