/*
 * Binds the super red packet megaphone include layout, whose root is a
 * SuperRedPacketMegaphoneView. inflate builds the tree, adds it to a parent if asked, and passes
 * it to bind. bind looks up eight required children by ID in a fixed order: the background effect
 * image, a background view, the content container, the content text, the cover image, the user
 * avatar, level image and name. The binding is returned only when all eight exist. getRoot returns
 * the root with its custom type, so callers need no cast.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;
import com.live.common.widget.megaphone.views.SuperRedPacketMegaphoneView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class IncludeLayoutSuperRedpacketBinding implements ViewBinding {

    /**
     * The custom root class; bind casts to it only once all child lookups have passed.
     */
    @NonNull
    private final SuperRedPacketMegaphoneView rootView;

    @NonNull
    public final LibxFrescoImageView idBackgroundEffectIv;

    /**
     * Declared as plain View, so a view of any class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View idBackgroundView;

    @NonNull
    public final LinearLayout idContentClickLl;

    @NonNull
    public final MicoTextView idContentTxtTv;

    @NonNull
    public final LibxFrescoImageView idRedpacketCoverIv;

    @NonNull
    public final DecorateAvatarImageView idUserAvatarDaiv;

    @NonNull
    public final LiveLevelImageView idUserLevelLliv;

    @NonNull
    public final MicoTextView idUserNameTv;

    /**
     * Private so that every instance comes from bind with all eight children non-null.
     */
    private IncludeLayoutSuperRedpacketBinding(@NonNull SuperRedPacketMegaphoneView rootView,
                                               @NonNull LibxFrescoImageView idBackgroundEffectIv,
                                               @NonNull View idBackgroundView,
                                               @NonNull LinearLayout idContentClickLl,
                                               @NonNull MicoTextView idContentTxtTv,
                                               @NonNull LibxFrescoImageView idRedpacketCoverIv,
                                               @NonNull DecorateAvatarImageView idUserAvatarDaiv,
                                               @NonNull LiveLevelImageView idUserLevelLliv,
                                               @NonNull MicoTextView idUserNameTv) {
        this.rootView = rootView;
        this.idBackgroundEffectIv = idBackgroundEffectIv;
        this.idBackgroundView = idBackgroundView;
        this.idContentClickLl = idContentClickLl;
        this.idContentTxtTv = idContentTxtTv;
        this.idRedpacketCoverIv = idRedpacketCoverIv;
        this.idUserAvatarDaiv = idUserAvatarDaiv;
        this.idUserLevelLliv = idUserLevelLliv;
        this.idUserNameTv = idUserNameTv;
    }

    @Override
    @NonNull
    public SuperRedPacketMegaphoneView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutSuperRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is returned detached and its root layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutSuperRedpacketBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; attaching is left to addView below.
        View root = inflater.inflate(LayoutIdRes.include_layout_super_redpacket, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutSuperRedpacketBinding bind(@NonNull View rootView) {
        // id holds the current lookup's ID, so the exception names the first missing child in this
        // order. For example, if the avatar and the name text are both absent, only the avatar ID
        // is reported.
        int id;
        missingId:
        {
            id = IdRes.id_background_effect_iv;
            LibxFrescoImageView idBackgroundEffectIv = rootView.findViewById(id);
            if (idBackgroundEffectIv == null) {
                break missingId;
            }

            id = IdRes.id_background_view;
            View idBackgroundView = rootView.findViewById(id);
            if (idBackgroundView == null) {
                break missingId;
            }

            // Unlike the world-gift layout, the content container here is a child found by ID
            // rather than the root itself.
            id = IdRes.id_content_click_ll;
            LinearLayout idContentClickLl = rootView.findViewById(id);
            if (idContentClickLl == null) {
                break missingId;
            }

            id = IdRes.id_content_txt_tv;
            MicoTextView idContentTxtTv = rootView.findViewById(id);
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
            MicoTextView idUserNameTv = rootView.findViewById(id);
            if (idUserNameTv == null) {
                break missingId;
            }

            // A root that is not a SuperRedPacketMegaphoneView throws ClassCastException here,
            // after all eight lookups have succeeded.
            return new IncludeLayoutSuperRedpacketBinding((SuperRedPacketMegaphoneView) rootView, idBackgroundEffectIv,
                    idBackgroundView, idContentClickLl, idContentTxtTv, idRedpacketCoverIv, idUserAvatarDaiv, idUserLevelLliv,
                    idUserNameTv);
        }
        // Reached only by a break; the resource name of the failed ID goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
