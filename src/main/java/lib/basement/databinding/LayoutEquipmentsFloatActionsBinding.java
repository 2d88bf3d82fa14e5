/*
 * Binds the layout_equipments_float_actions layout, whose root is an EquipmentFloatActionsView, to
 * nine required children: six EquipmentsActionButton and three LibxTextView. Judged by their ids,
 * the children form three sets, each with one deadline LibxTextView and two buttons, and all nine
 * must exist in the same tree. The inflate overloads create the tree and call bind. bind checks
 * the children in a fixed order and passes them to the private constructor only when none is
 * missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.equipments.widget.EquipmentFloatActionsView;
import com.biz.equipments.widget.EquipmentsActionButton;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Layout equipments float actions binding
 */
public final class LayoutEquipmentsFloatActionsBinding implements ViewBinding {
    
    
    /**
     * The root is typed as EquipmentFloatActionsView, so getRoot returns that type and callers
     * need no cast.
     */
    @NonNull
    private final EquipmentFloatActionsView rootView;
    
    @NonNull
    public final EquipmentsActionButton idEqmActiivatedActionEquip;
    
    @NonNull
    public final EquipmentsActionButton idEqmActivatedActionRenew;
    
    @NonNull
    public final LibxTextView idEqmActivatedDeadlineTv;
    
    @NonNull
    public final EquipmentsActionButton idEqmEquippedActionRenew;
    
    @NonNull
    public final EquipmentsActionButton idEqmEquippedActionStop;
    
    @NonNull
    public final LibxTextView idEqmEquippedDeadlineTv;
    
    @NonNull
    public final EquipmentsActionButton idEqmUnactivatedActionActivate;
    
    @NonNull
    public final EquipmentsActionButton idEqmUnactivatedActionRenew;
    
    @NonNull
    public final LibxTextView idEqmUnactivatedDeadlineTv;
    
    /**
     * Argument order follows the bind lookups. Because several parameters share a type, swapping
     * two of the same type would still compile but store the wrong views.
     */
    private LayoutEquipmentsFloatActionsBinding(@NonNull EquipmentFloatActionsView rootView,
        @NonNull EquipmentsActionButton idEqmActiivatedActionEquip,
        @NonNull EquipmentsActionButton idEqmActivatedActionRenew,
        @NonNull LibxTextView idEqmActivatedDeadlineTv,
        @NonNull EquipmentsActionButton idEqmEquippedActionRenew,
        @NonNull EquipmentsActionButton idEqmEquippedActionStop,
        @NonNull LibxTextView idEqmEquippedDeadlineTv,
        @NonNull EquipmentsActionButton idEqmUnactivatedActionActivate,
        @NonNull EquipmentsActionButton idEqmUnactivatedActionRenew,
        @NonNull LibxTextView idEqmUnactivatedDeadlineTv) {
        this.rootView = rootView;
        this.idEqmActiivatedActionEquip = idEqmActiivatedActionEquip;
        this.idEqmActivatedActionRenew = idEqmActivatedActionRenew;
        this.idEqmActivatedDeadlineTv = idEqmActivatedDeadlineTv;
        this.idEqmEquippedActionRenew = idEqmEquippedActionRenew;
        this.idEqmEquippedActionStop = idEqmEquippedActionStop;
        this.idEqmEquippedDeadlineTv = idEqmEquippedDeadlineTv;
        this.idEqmUnactivatedActionActivate = idEqmUnactivatedActionActivate;
        this.idEqmUnactivatedActionRenew = idEqmUnactivatedActionRenew;
        this.idEqmUnactivatedDeadlineTv = idEqmUnactivatedDeadlineTv;
    }
    
    @Override
    @NonNull
    public EquipmentFloatActionsView getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the inflated EquipmentFloatActionsView
        // root, which bind then casts. The parent, when given, only shapes the root's layout
        // params.
        View root = inflater.inflate(LayoutIdRes.layout_equipments_float_actions, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionsBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first view that is missing.
        int id;
        // With nine lookups, id always names the most recent attempt, so a break reports the first
        // absent view in this order. For example, if id_eqm_equipped_action_stop is missing, the
        // first four lookups succeed, the fifth breaks, and the last four are never searched.
        missingId: {
            id = IdRes.id_eqm_actiivated_action_equip;
            EquipmentsActionButton idEqmActiivatedActionEquip = rootView.findViewById(id);
            if (idEqmActiivatedActionEquip == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_activated_action_renew;
            EquipmentsActionButton idEqmActivatedActionRenew = rootView.findViewById(id);
            if (idEqmActivatedActionRenew == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_activated_deadline_tv;
            LibxTextView idEqmActivatedDeadlineTv = rootView.findViewById(id);
            if (idEqmActivatedDeadlineTv == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_equipped_action_renew;
            EquipmentsActionButton idEqmEquippedActionRenew = rootView.findViewById(id);
            if (idEqmEquippedActionRenew == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_equipped_action_stop;
            EquipmentsActionButton idEqmEquippedActionStop = rootView.findViewById(id);
            if (idEqmEquippedActionStop == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_equipped_deadline_tv;
            LibxTextView idEqmEquippedDeadlineTv = rootView.findViewById(id);
            if (idEqmEquippedDeadlineTv == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_unactivated_action_activate;
            EquipmentsActionButton idEqmUnactivatedActionActivate = rootView.findViewById(id);
            if (idEqmUnactivatedActionActivate == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_unactivated_action_renew;
            EquipmentsActionButton idEqmUnactivatedActionRenew = rootView.findViewById(id);
            if (idEqmUnactivatedActionRenew == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_unactivated_deadline_tv;
            LibxTextView idEqmUnactivatedDeadlineTv = rootView.findViewById(id);
            if (idEqmUnactivatedDeadlineTv == null) {
                break missingId;
            }
            
            // The root must be an EquipmentFloatActionsView; any other root class throws
            // ClassCastException here after all nine children were found.
            return new LayoutEquipmentsFloatActionsBinding((EquipmentFloatActionsView) rootView,
                idEqmActiivatedActionEquip, idEqmActivatedActionRenew, idEqmActivatedDeadlineTv,
                idEqmEquippedActionRenew, idEqmEquippedActionStop, idEqmEquippedDeadlineTv,
                idEqmUnactivatedActionActivate, idEqmUnactivatedActionRenew,
                idEqmUnactivatedDeadlineTv);
        }
        // Reached only through a break. getResourceName turns the integer id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
