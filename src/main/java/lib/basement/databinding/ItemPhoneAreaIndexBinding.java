/*
 * Binds the item_phone_area_index layout, whose root is itself a MicoTextView with no children to
 * look up. inflate creates the view and passes it to bind, which only checks for null and casts.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import java.util.Objects;

import widget.ui.textview.MicoTextView;

public final class ItemPhoneAreaIndexBinding implements ViewBinding {
    @NonNull
    private final MicoTextView rootView;
    
    private ItemPhoneAreaIndexBinding(@NonNull MicoTextView rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public MicoTextView getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemPhoneAreaIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemPhoneAreaIndexBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.item_phone_area_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemPhoneAreaIndexBinding bind(@NonNull View rootView) {
        
        // With no child lookups, this null check is the only failure besides the cast below. A
        // null rootView throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        
        // Throws ClassCastException if the root is not a MicoTextView.
        return new ItemPhoneAreaIndexBinding(((MicoTextView) rootView));
    }
}
