/*
 * Wraps the layout_equipments_expired_equipment layout with final, typed references to its
 * FrameLayout root and five required children. Both inflate overloads end in bind, which can also
 * be called directly on a view inflated elsewhere. bind looks each child up by id and builds the
 * binding only once all five are found, so every field of a constructed instance is non-null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.equipments.widget.EquipmentUnusedImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Layout equipments expired equipment binding
 */
public final class LayoutEquipmentsExpiredEquipmentBinding implements ViewBinding {
    
    
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final ImageView idEffectPreviewIv;
    
    @NonNull
    public final LibxFrescoImageView idEqmIndicatorIv;
    
    @NonNull
    public final EquipmentUnusedImageView idItemImgIv;
    
    @NonNull
    public final LibxTextView idItemNameTv;
    
    @NonNull
    public final LibxView idItemSelectedView;
    
    private LayoutEquipmentsExpiredEquipmentBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView idEffectPreviewIv, @NonNull LibxFrescoImageView idEqmIndicatorIv,
        @NonNull EquipmentUnusedImageView idItemImgIv, @NonNull LibxTextView idItemNameTv,
        @NonNull LibxView idItemSelectedView) {
        this.rootView = rootView;
        this.idEffectPreviewIv = idEffectPreviewIv;
        this.idEqmIndicatorIv = idEqmIndicatorIv;
        this.idItemImgIv = idItemImgIv;
        this.idItemNameTv = idItemNameTv;
        this.idItemSelectedView = idItemSelectedView;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutEquipmentsExpiredEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutEquipmentsExpiredEquipmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater still generates layout
        // params for the root from the parent. The return value also stays the layout root rather
        // than the parent, and attachment happens below.
        View root = inflater.inflate(LayoutIdRes.layout_equipments_expired_equipment, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutEquipmentsExpiredEquipmentBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first view that is missing.
        int id;
        // Each step writes its id before searching, so a break leaves id holding the first view
        // not found. For example, if the preview and indicator views exist but id_item_img_iv does
        // not, the third check breaks and that id is the one reported.
        missingId: {
            id = IdRes.id_effect_preview_iv;
            ImageView idEffectPreviewIv = rootView.findViewById(id);
            if (idEffectPreviewIv == null) {
                break missingId;
            }
            
            id = IdRes.id_eqm_indicator_iv;
            LibxFrescoImageView idEqmIndicatorIv = rootView.findViewById(id);
            if (idEqmIndicatorIv == null) {
                break missingId;
            }
            
            id = IdRes.id_item_img_iv;
            EquipmentUnusedImageView idItemImgIv = rootView.findViewById(id);
            if (idItemImgIv == null) {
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
            
            // The root itself must be a FrameLayout, or this cast throws ClassCastException even
            // after all children were found.
            return new LayoutEquipmentsExpiredEquipmentBinding((FrameLayout) rootView, idEffectPreviewIv,
                idEqmIndicatorIv, idItemImgIv, idItemNameTv, idItemSelectedView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
