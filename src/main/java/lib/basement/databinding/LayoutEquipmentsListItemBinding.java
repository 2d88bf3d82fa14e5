/*
 * Binds the layout_equipments_list_item layout: a FrameLayout root, six children found directly,
 * and a nested LayoutEquipmentsExpireDateBinding for the view found under include_expire_date. The
 * inflate overloads create the tree and call bind. bind resolves the children in order, then
 * builds the nested binding from the included view before constructing this one. Callers reach the
 * included views through includeExpireDate instead of searching the tree themselves.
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
import com.biz.equipments.widget.EquipmentsItemUnactivatedView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Layout equipments list item binding
 */
public final class LayoutEquipmentsListItemBinding implements ViewBinding {
    
    
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final ImageView idEffectPreviewIv;
    
    @NonNull
    public final LibxFrescoImageView idEqmIndicatorIv;
    
    @NonNull
    public final EquipmentUnusedImageView idItemImgIv;
    
    @NonNull
    public final EquipmentsItemUnactivatedView idItemInactivatedView;
    
    @NonNull
    public final LibxTextView idItemNameTv;
    
    @NonNull
    public final LibxView idItemSelectedView;
    
    /**
     * Holds a binding object, not a view. It is created during bind from the included root and
     * covers a subtree of this binding's root.
     */
    @NonNull
    public final LayoutEquipmentsExpireDateBinding includeExpireDate;
    
    private LayoutEquipmentsListItemBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView idEffectPreviewIv, @NonNull LibxFrescoImageView idEqmIndicatorIv,
        @NonNull EquipmentUnusedImageView idItemImgIv,
        @NonNull EquipmentsItemUnactivatedView idItemInactivatedView,
        @NonNull LibxTextView idItemNameTv, @NonNull LibxView idItemSelectedView,
        @NonNull LayoutEquipmentsExpireDateBinding includeExpireDate) {
        this.rootView = rootView;
        this.idEffectPreviewIv = idEffectPreviewIv;
        this.idEqmIndicatorIv = idEqmIndicatorIv;
        this.idItemImgIv = idItemImgIv;
        this.idItemInactivatedView = idItemInactivatedView;
        this.idItemNameTv = idItemNameTv;
        this.idItemSelectedView = idItemSelectedView;
        this.includeExpireDate = includeExpireDate;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutEquipmentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutEquipmentsListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated FrameLayout root. Attachment,
        // if requested, follows as a separate addView.
        View root = inflater.inflate(LayoutIdRes.layout_equipments_list_item, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutEquipmentsListItemBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first view that is missing.
        int id;
        // id carries the latest attempted id, so a break reports the first missing child. For
        // example, if id_item_inactivated_view is missing, the first three lookups succeed and the
        // error names id_item_inactivated_view.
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
            
            id = IdRes.id_item_inactivated_view;
            EquipmentsItemUnactivatedView idItemInactivatedView = rootView.findViewById(id);
            if (idItemInactivatedView == null) {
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
            
            id = IdRes.include_expire_date;
            // Looked up as a plain View because it is the root of an included layout, identified
            // in this tree by the include's id.
            View includeExpireDate = rootView.findViewById(id);
            if (includeExpireDate == null) {
                break missingId;
            }
            // The nested bind runs only after all seven lookups succeed. Any exception it throws
            // for the included layout's own children propagates unchanged, outside the missingId
            // handling here.
            LayoutEquipmentsExpireDateBinding binding__includeExpireDate =
                LayoutEquipmentsExpireDateBinding.bind(includeExpireDate);
            
            // The cast needs a FrameLayout root, and the nested binding is stored rather than the
            // included view itself.
            return new LayoutEquipmentsListItemBinding((FrameLayout) rootView, idEffectPreviewIv,
                idEqmIndicatorIv, idItemImgIv, idItemInactivatedView, idItemNameTv,
                idItemSelectedView, binding__includeExpireDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
