/*
 * Binds the item_party_ranking_board_simple layout: a LinearLayout root with an anchor avatar
 * image, an official indicator image and a ranking number text. inflate produces the view tree and
 * forwards its root to bind. bind resolves the three children by id in a fixed order and returns a
 * binding only when all three exist.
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

import widget.ui.textview.MicoTextView;

public final class ItemPartyRankingBoardSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LibxFrescoImageView idAnchorAvatarIv;
    @NonNull
    public final LibxFrescoImageView idOfficialIndicatorIv;
    @NonNull
    public final MicoTextView idRankingNumTv;
    
    private ItemPartyRankingBoardSimpleBinding(@NonNull LinearLayout rootView,
                                               @NonNull LibxFrescoImageView idAnchorAvatarIv,
                                               @NonNull LibxFrescoImageView idOfficialIndicatorIv,
                                               @NonNull MicoTextView idRankingNumTv) {
        this.rootView = rootView;
        this.idAnchorAvatarIv = idAnchorAvatarIv;
        this.idOfficialIndicatorIv = idOfficialIndicatorIv;
        this.idRankingNumTv = idRankingNumTv;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ItemPartyRankingBoardSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The inflater gets parent only for layout params, with attach set to false. addView then
     * attaches when asked, so a null parent with attachToParent true throws NullPointerException.
     */
    @NonNull
    public static ItemPartyRankingBoardSimpleBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.item_party_ranking_board_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemPartyRankingBoardSimpleBinding bind(@NonNull View rootView) {
        
        // id is reassigned before every lookup and left unchanged on failure, so after the nested
        // checks it names the first view not found. Example: the avatar and indicator are found
        // but id_ranking_num_tv is missing, which leaves id at IdRes.id_ranking_num_tv.
        int id = IdRes.id_anchor_avatar_iv;
        LibxFrescoImageView idAnchorAvatarIv = rootView.findViewById(id);
        if (idAnchorAvatarIv != null) {
            id = IdRes.id_official_indicator_iv;
            LibxFrescoImageView idOfficialIndicatorIv = rootView.findViewById(id);
            if (idOfficialIndicatorIv != null) {
                id = IdRes.id_ranking_num_tv;
                MicoTextView idRankingNumTv = rootView.findViewById(id);
                if (idRankingNumTv != null) {
                    return new ItemPartyRankingBoardSimpleBinding(((LinearLayout) rootView), idAnchorAvatarIv, idOfficialIndicatorIv, idRankingNumTv);
                }
            }
        }
        // getResourceName turns that id into its readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
