/*
 * Binds the layout_equipments_float_action_expired layout, whose root is a LinearLayout, to one
 * EquipmentsActionButton and two LibxTextView children. Instances come only from bind, which the
 * inflate overloads call after creating the view tree. The returned object keeps final references,
 * so getRoot and the public fields point at the same views for its lifetime.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.equipments.widget.EquipmentsActionButton;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Layout equipments float action expired binding
 */
public final class LayoutEquipmentsFloatActionExpiredBinding implements ViewBinding {
    
    
    /**
     * Typed as LinearLayout, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final EquipmentsActionButton idEqmExpiredActionRenew;
    
    @NonNull
    public final LibxTextView idEqmExpiredExpirationTimeTv;
    
    @NonNull
    public final LibxTextView idEqmExpiredTitleTv;
    
    private LayoutEquipmentsFloatActionExpiredBinding(@NonNull LinearLayout rootView,
        @NonNull EquipmentsActionButton idEqmExpiredActionRenew,
        @NonNull LibxTextView idEqmExpiredExpirationTimeTv,
        @NonNull LibxTextView idEqmExpiredTitleTv) {
        this.rootView = rootView;
        this.idEqmExpiredActionRenew = idEqmExpiredActionRenew;
        this.idEqmExpiredExpirationTimeTv = idEqmExpiredExpirationTimeTv;
        this.idEqmExpiredTitleTv = idEqmExpiredTitleTv;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionExpiredBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionExpiredBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets its layout params apply to the root. Passing false keeps inflate
        // returning the root itself, which bind needs to search.
        View root = inflater.inflate(LayoutIdRes.layout_equipments_float_action_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionExpiredBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first view that is missing.
        int id;
        // Each of the three lookups must succeed in turn, and a null result breaks to the throw
        // with id already set to the missing view. For example, a layout lacking
        // id_eqm_expired_title_tv passes the first two checks and reports that name.
        missingId: {
            id = IdRes.id_eqm_expired_action_renew;
            EquipmentsActionButton idEqmExpiredActionRenew = rootView.findViewById(id);
            if (idEqmExpiredActionRenew == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_expired_expiration_time_tv;
            LibxTextView idEqmExpiredExpirationTimeTv = rootView.findViewById(id);
            if (idEqmExpiredExpirationTimeTv == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_expired_title_tv;
            LibxTextView idEqmExpiredTitleTv = rootView.findViewById(id);
            if (idEqmExpiredTitleTv == null) {
                break missingId;
            }
            
            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new LayoutEquipmentsFloatActionExpiredBinding((LinearLayout) rootView,
                idEqmExpiredActionRenew, idEqmExpiredExpirationTimeTv, idEqmExpiredTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
