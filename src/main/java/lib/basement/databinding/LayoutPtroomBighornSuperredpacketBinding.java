/*
 * Binds a layout whose root is a SuperRedpacketBighornView, exposing seven descendants as typed
 * public fields: two Fresco images, a plain background view, two text views, a decorated avatar
 * and a level image. bind resolves them by ID one after another. It either returns a binding with
 * every field set or throws a NullPointerException naming the first ID not found. The two inflate
 * overloads inflate the layout resource and pass its root to bind, so a binding made either way
 * holds the same kind of references into the view tree.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.bighorn.ui.view.SuperRedpacketBighornView;
import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutPtroomBighornSuperredpacketBinding implements ViewBinding {
    @NonNull
    private final SuperRedpacketBighornView rootView;

    @NonNull
    public final LibxFrescoImageView idBackgroundEffectIv;

    @NonNull
    public final View idBackgroundView;

    @NonNull
    public final LibxTextView idContentTxtTv;

    @NonNull
    public final LibxFrescoImageView idRedpacketCoverIv;

    @NonNull
    public final DecorateAvatarImageView idUserAvatarDaiv;

    @NonNull
    public final LiveLevelImageView idUserLevelLliv;

    @NonNull
    public final LibxTextView idUserNameTv;

    private LayoutPtroomBighornSuperredpacketBinding(@NonNull SuperRedpacketBighornView rootView,
        @NonNull LibxFrescoImageView idBackgroundEffectIv, @NonNull View idBackgroundView,
        @NonNull LibxTextView idContentTxtTv, @NonNull LibxFrescoImageView idRedpacketCoverIv,
        @NonNull DecorateAvatarImageView idUserAvatarDaiv, @NonNull LiveLevelImageView idUserLevelLliv,
        @NonNull LibxTextView idUserNameTv) {
        this.rootView = rootView;
        this.idBackgroundEffectIv = idBackgroundEffectIv;
        this.idBackgroundView = idBackgroundView;
        this.idContentTxtTv = idContentTxtTv;
        this.idRedpacketCoverIv = idRedpacketCoverIv;
        this.idUserAvatarDaiv = idUserAvatarDaiv;
        this.idUserLevelLliv = idUserLevelLliv;
        this.idUserNameTv = idUserNameTv;
    }

    @Override
    @NonNull
    public SuperRedpacketBighornView getRoot() {
        // Returns the root with its concrete SuperRedpacketBighornView type rather than the View
        // that ViewBinding.getRoot declares, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static LayoutPtroomBighornSuperredpacketBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null jumps out of the labeled block to the
        // shared error path. A layout lacking several IDs therefore reports only the first, e.g.
        // id_background_effect_iv before id_user_name_tv.
        missingId: {
            id = IdRes.id_background_effect_iv;
            LibxFrescoImageView idBackgroundEffectIv = rootView.findViewById(id);
            if (idBackgroundEffectIv == null) {
                break missingId;
            }

            id = IdRes.id_background_view;
            // Typed as plain View, so any view class carrying this ID satisfies the lookup.
            View idBackgroundView = rootView.findViewById(id);
            if (idBackgroundView == null) {
                break missingId;
            }

            id = IdRes.id_content_txt_tv;
            LibxTextView idContentTxtTv = rootView.findViewById(id);
            if (idContentTxtTv == null) {
                break missingId;
            }

            id = IdRes.id_redpacket_cover_iv;
            LibxFrescoImageView idRedpacketCoverIv = rootView.findViewById(id);
            if (idRedpacketCoverIv == null) {
                break missingId;
            }

            id = IdRes.id_user_avatar_daiv;
            DecorateAvatarImageView idUserAvatarDaiv = rootView.findViewById(id);
            if (idUserAvatarDaiv == null) {
                break missingId;
            }

            id = IdRes.id_user_level_lliv;
            LiveLevelImageView idUserLevelLliv = rootView.findViewById(id);
            if (idUserLevelLliv == null) {
                break missingId;
            }

            id = IdRes.id_user_name_tv;
            LibxTextView idUserNameTv = rootView.findViewById(id);
            if (idUserNameTv == null) {
                break missingId;
            }

            // The cast to SuperRedpacketBighornView happens only after all seven lookups succeed,
            // so a root of the wrong type yields a ClassCastException rather than the missing-ID
            // error.
            return new LayoutPtroomBighornSuperredpacketBinding(
                (SuperRedpacketBighornView) rootView, idBackgroundEffectIv, idBackgroundView,
                idContentTxtTv, idRedpacketCoverIv, idUserAvatarDaiv, idUserLevelLliv, idUserNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPtroomBighornSuperredpacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPtroomBighornSuperredpacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attachToRoot stays
        // false because attachToParent decides attachment on the next lines. A true flag with a
        // null parent throws on addView.
        View root = inflater.inflate(LayoutIdRes.layout_ptroom_bighorn_superredpacket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
