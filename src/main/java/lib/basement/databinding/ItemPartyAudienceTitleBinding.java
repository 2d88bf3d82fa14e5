/*
 * Binds the item_party_audience_title layout, whose ConstraintLayout root holds a single
 * MicoTextView title. inflate creates the view tree and hands it to bind, which finds the title by
 * id and throws if it is missing. A returned binding therefore always has both fields set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemPartyAudienceTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MicoTextView title;
    
    private ItemPartyAudienceTitleBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull MicoTextView title) {
        this.rootView = rootView;
        this.title = title;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemPartyAudienceTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemPartyAudienceTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false even when attachToParent is true, so the inflater only uses
        // parent for layout params and the addView below does the attaching. A null parent then
        // throws NullPointerException.
        View root = inflater.inflate(LayoutIdRes.item_party_audience_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemPartyAudienceTitleBinding bind(@NonNull View rootView) {
        
        int id = IdRes.title;
        MicoTextView title = rootView.findViewById(id);
        if (title != null) {
            
            return new ItemPartyAudienceTitleBinding(((ConstraintLayout) rootView), title);
        }
        // Reached only when title was not found. id still holds IdRes.title, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
