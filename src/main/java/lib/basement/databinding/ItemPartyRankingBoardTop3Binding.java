/*
 * Binds the item_party_ranking_board_top3 layout: a LinearLayout root holding a single anchor
 * avatar image. inflate inflates the layout and forwards the root to bind. bind looks up the
 * avatar by id and throws a NullPointerException naming it when absent, so a returned binding
 * never holds a null field.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemPartyRankingBoardTop3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LibxFrescoImageView idAnchorAvatarIv;
    
    private ItemPartyRankingBoardTop3Binding(@NonNull LinearLayout rootView,
                                             @NonNull LibxFrescoImageView idAnchorAvatarIv) {
        this.rootView = rootView;
        this.idAnchorAvatarIv = idAnchorAvatarIv;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemPartyRankingBoardTop3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * attach is always false for the inflater call, so parent contributes layout params only and
     * addView performs any attaching. A null parent with attachToParent true fails there.
     */
    @NonNull
    public static ItemPartyRankingBoardTop3Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.item_party_ranking_board_top3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemPartyRankingBoardTop3Binding bind(@NonNull View rootView) {
        
        int id = IdRes.id_anchor_avatar_iv;
        LibxFrescoImageView idAnchorAvatarIv = rootView.findViewById(id);
        if (idAnchorAvatarIv != null) {
            
            // Casting the root requires it to be a LinearLayout, and any other root class throws
            // ClassCastException.
            return new ItemPartyRankingBoardTop3Binding(((LinearLayout) rootView), idAnchorAvatarIv);
        }
        // Reached only when the avatar was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
