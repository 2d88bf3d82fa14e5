/*
 * Binds the item_party_background_list layout: a RelativeLayout root holding a Fresco image view
 * and a choose indicator image. Instances come from inflate, which inflates and then calls bind,
 * or from bind on an existing view. bind resolves both children once and throws if either is
 * absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemPartyBackgroundListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LibxFrescoImageView image;
    @NonNull
    public final ImageView ivChoose;
    
    private ItemPartyBackgroundListBinding(@NonNull RelativeLayout rootView,
                                           @NonNull LibxFrescoImageView image, @NonNull ImageView ivChoose) {
        this.rootView = rootView;
        this.image = image;
        this.ivChoose = ivChoose;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemPartyBackgroundListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates against parent for layout params only. attachToParent true with a null parent fails
     * at addView.
     */
    @NonNull
    public static ItemPartyBackgroundListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.item_party_background_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemPartyBackgroundListBinding bind(@NonNull View rootView) {
        
        // image is looked up before ivChoose, and id is updated before each lookup. If image is
        // missing, the message names image and ivChoose is never searched. If only ivChoose is
        // missing, the message names iv_choose.
        int id = IdRes.image;
        LibxFrescoImageView image = rootView.findViewById(id);
        if (image != null) {
            id = IdRes.iv_choose;
            ImageView ivChoose = rootView.findViewById(id);
            if (ivChoose != null) {
                // The root must itself be a RelativeLayout, otherwise this cast throws
                // ClassCastException.
                return new ItemPartyBackgroundListBinding(((RelativeLayout) rootView), image, ivChoose);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
