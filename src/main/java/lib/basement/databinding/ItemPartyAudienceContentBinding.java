/*
 * Binds the item_party_audience_content layout to typed fields: a ConstraintLayout root plus nine
 * child views for avatar, level, badge, mic and name display. inflate builds the layout and passes
 * its root to bind, and bind can also be called directly on a view inflated elsewhere. bind looks
 * up every child once by id, so the public fields can be read later without further searches. It
 * throws rather than return a binding with any field unset.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.UserGenderAgeView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemPartyAudienceContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final DecorateAvatarImageView avatar;
    @NonNull
    public final LibxFrescoImageView idOfficialIndicatorIv;
    @NonNull
    public final UserGenderAgeView idUserGendarAgeLv;
    @NonNull
    public final LiveLevelImageView ivAudienceLevel;
    @NonNull
    public final LibxFrescoImageView ivMedal;
    @NonNull
    public final ImageView ivMic;
    @NonNull
    public final ImageView ivNoble;
    @NonNull
    public final LiveLevelImageView ivPresenterLevel;
    @NonNull
    public final MicoTextView name;
    
    /**
     * Private so that instances come only from bind, after every argument has been found under the
     * root.
     */
    private ItemPartyAudienceContentBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull DecorateAvatarImageView avatar,
                                            @NonNull LibxFrescoImageView idOfficialIndicatorIv,
                                            @NonNull UserGenderAgeView idUserGendarAgeLv,
                                            @NonNull LiveLevelImageView ivAudienceLevel,
                                            @NonNull LibxFrescoImageView ivMedal, @NonNull ImageView ivMic,
                                            @NonNull ImageView ivNoble,
                                            @NonNull LiveLevelImageView ivPresenterLevel,
                                            @NonNull MicoTextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.idOfficialIndicatorIv = idOfficialIndicatorIv;
        this.idUserGendarAgeLv = idUserGendarAgeLv;
        this.ivAudienceLevel = ivAudienceLevel;
        this.ivMedal = ivMedal;
        this.ivMic = ivMic;
        this.ivNoble = ivNoble;
        this.ivPresenterLevel = ivPresenterLevel;
        this.name = name;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflates with no parent and no attaching. Without a parent the inflater cannot create layout
     * params for the root, so its layout_ attributes from XML are dropped until the view is added
     * somewhere.
     */
    @NonNull
    public static ItemPartyAudienceContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The parent is given to the inflater only for layout params, and attach is forced to false.
     * Any attaching is then done by addView, so the binding's root is the inflated view either
     * way. Passing attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ItemPartyAudienceContentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.item_party_audience_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Each lookup first stores its id in id, so when a lookup returns null the code falls out of
     * the nested ifs with id naming that view. Example: avatar and idOfficialIndicatorIv are found
     * but id_user_gendar_age_lv is missing, so id equals IdRes.id_user_gendar_age_lv, the message
     * names it, and later ids are never searched.
     */
    @NonNull
    public static ItemPartyAudienceContentBinding bind(@NonNull View rootView) {
        
        int id = IdRes.avatar;
        DecorateAvatarImageView avatar = rootView.findViewById(id);
        if (avatar != null) {
            id = IdRes.id_official_indicator_iv;
            LibxFrescoImageView idOfficialIndicatorIv = rootView.findViewById(id);
            if (idOfficialIndicatorIv != null) {
                id = IdRes.id_user_gendar_age_lv;
                UserGenderAgeView idUserGendarAgeLv = rootView.findViewById(id);
                if (idUserGendarAgeLv != null) {
                    id = IdRes.iv_audience_level;
                    LiveLevelImageView ivAudienceLevel = rootView.findViewById(id);
                    if (ivAudienceLevel != null) {
                        id = IdRes.iv_medal;
                        LibxFrescoImageView ivMedal = rootView.findViewById(id);
                        if (ivMedal != null) {
                            id = IdRes.iv_mic;
                            ImageView ivMic = rootView.findViewById(id);
                            if (ivMic != null) {
                                id = IdRes.iv_noble;
                                ImageView ivNoble = rootView.findViewById(id);
                                if (ivNoble != null) {
                                    id = IdRes.iv_presenter_level;
                                    LiveLevelImageView ivPresenterLevel = rootView.findViewById(id);
                                    if (ivPresenterLevel != null) {
                                        id = IdRes.name;
                                        MicoTextView name = rootView.findViewById(id);
                                        if (name != null) {
                                            // Reached only when all nine views were found. The
                                            // cast throws ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new ItemPartyAudienceContentBinding(((ConstraintLayout) rootView), avatar, idOfficialIndicatorIv, idUserGendarAgeLv, ivAudienceLevel, ivMedal, ivMic, ivNoble, ivPresenterLevel, name);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
