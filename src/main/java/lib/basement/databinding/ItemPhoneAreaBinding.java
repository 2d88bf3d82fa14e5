/*
 * Binds the item_phone_area layout: a LinearLayout root that holds one LibxTextView. inflate
 * creates the tree and passes it to bind, which finds the text view by id and throws if it is
 * missing. Both fields of a returned binding are therefore set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;

public final class ItemPhoneAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LibxTextView idPhoneAreaTxtTv;
    
    private ItemPhoneAreaBinding(@NonNull LinearLayout rootView,
                                 @NonNull LibxTextView idPhoneAreaTxtTv) {
        this.rootView = rootView;
        this.idPhoneAreaTxtTv = idPhoneAreaTxtTv;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemPhoneAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * parent only feeds layout params to the inflater. Attaching happens through addView, which
     * throws NullPointerException if attachToParent is true and parent is null.
     */
    @NonNull
    public static ItemPhoneAreaBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.item_phone_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemPhoneAreaBinding bind(@NonNull View rootView) {
        
        int id = IdRes.id_phone_area_txt_tv;
        LibxTextView idPhoneAreaTxtTv = rootView.findViewById(id);
        if (idPhoneAreaTxtTv != null) {
            
            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ItemPhoneAreaBinding(((LinearLayout) rootView), idPhoneAreaTxtTv);
        }
        // id still holds IdRes.id_phone_area_txt_tv here, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
