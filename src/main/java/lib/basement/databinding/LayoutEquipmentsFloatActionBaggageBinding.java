/*
 * Binds the layout_equipments_float_action_baggage layout: a FrameLayout root holding one
 * EquipmentsActionButton and two LibxTextView children. The inflate overloads create the view tree
 * and pass it to bind. bind fetches the three children by id in declaration order and constructs
 * the binding only when all are present; otherwise it throws a NullPointerException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.equipments.widget.EquipmentsActionButton;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Layout equipments float action baggage binding
 */
public final class LayoutEquipmentsFloatActionBaggageBinding implements ViewBinding {
    
    
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final EquipmentsActionButton idFloatActionExchange;
    
    @NonNull
    public final LibxTextView idFloatDescTv;
    
    @NonNull
    public final LibxTextView idFloatTitleTv;
    
    /**
     * Private, so the only way to get an instance is through bind, which guarantees non-null
     * arguments.
     */
    private LayoutEquipmentsFloatActionBaggageBinding(@NonNull FrameLayout rootView,
        @NonNull EquipmentsActionButton idFloatActionExchange, @NonNull LibxTextView idFloatDescTv,
        @NonNull LibxTextView idFloatTitleTv) {
        this.rootView = rootView;
        this.idFloatActionExchange = idFloatActionExchange;
        this.idFloatDescTv = idFloatDescTv;
        this.idFloatTitleTv = idFloatTitleTv;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionBaggageBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the root, since there
        // is no parent to generate layout params from.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionBaggageBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand afterwards, because inflating with attachToRoot true would
        // return the parent instead of the layout root that bind expects.
        View root = inflater.inflate(LayoutIdRes.layout_equipments_float_action_baggage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LayoutEquipmentsFloatActionBaggageBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id
        // already set. For example, a missing id_float_desc_tv stops the checks before the title
        // lookup runs, and that id is reported.
        missingId: {
            id = IdRes.id_float_action_exchange;
            EquipmentsActionButton idFloatActionExchange = rootView.findViewById(id);
            if (idFloatActionExchange == null) {
                break missingId;
            }
            
            id = IdRes.id_float_desc_tv;
            LibxTextView idFloatDescTv = rootView.findViewById(id);
            if (idFloatDescTv == null) {
                break missingId;
            }
            
            id = IdRes.id_float_title_tv;
            LibxTextView idFloatTitleTv = rootView.findViewById(id);
            if (idFloatTitleTv == null) {
                break missingId;
            }
            
            return new LayoutEquipmentsFloatActionBaggageBinding((FrameLayout) rootView,
                idFloatActionExchange, idFloatDescTv, idFloatTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
