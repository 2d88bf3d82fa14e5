/*
 * Binds a layout rooted in a SuperWinnerBighornView to eight typed descendant fields, among them a
 * LinearLayout, two MicoTextView labels, a summary icon, a decorated avatar and a level image.
 * bind is the only path to a constructed binding. It checks each ID in order and either returns a
 * binding with every field set or throws a NullPointerException naming the first absent ID. Both
 * inflate overloads inflate the layout resource, add it to a parent if asked, and finish in bind,
 * so the result matches calling bind on an existing view of this layout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.bighorn.ui.view.SuperWinnerBighornView;
import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutPtroomBighornSuperwinnerBinding implements ViewBinding {
    @NonNull
    private final SuperWinnerBighornView rootView;

    @NonNull
    public final LibxFrescoImageView idBackgroundEffectIv;

    @NonNull
    public final View idBackgroundView;

    @NonNull
    public final LinearLayout idContentClickLl;

    @NonNull
    public final MicoTextView idContentTxtTv;

    @NonNull
    public final ImageView idSuperwinnerSummaryIconIv;

    @NonNull
    public final DecorateAvatarImageView idUserAvatarDaiv;

    @NonNull
    public final LiveLevelImageView idUserLevelLliv;

    @NonNull
    public final MicoTextView idUserNameTv;

    /**
     * Private, so instances only come from bind, which has already checked each argument for null.
     */
    private LayoutPtroomBighornSuperwinnerBinding(@NonNull SuperWinnerBighornView rootView,
        @NonNull LibxFrescoImageView idBackgroundEffectIv, @NonNull View idBackgroundView,
        @NonNull LinearLayout idContentClickLl, @NonNull MicoTextView idContentTxtTv,
        @NonNull ImageView idSuperwinnerSummaryIconIv,
        @NonNull DecorateAvatarImageView idUserAvatarDaiv, @NonNull LiveLevelImageView idUserLevelLliv,
        @NonNull MicoTextView idUserNameTv) {
        this.rootView = rootView;
        this.idBackgroundEffectIv = idBackgroundEffectIv;
        this.idBackgroundView = idBackgroundView;
        this.idContentClickLl = idContentClickLl;
        this.idContentTxtTv = idContentTxtTv;
        this.idSuperwinnerSummaryIconIv = idSuperwinnerSummaryIconIv;
        this.idUserAvatarDaiv = idUserAvatarDaiv;
        this.idUserLevelLliv = idUserLevelLliv;
        this.idUserNameTv = idUserNameTv;
    }

    @Override
    @NonNull
    public SuperWinnerBighornView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPtroomBighornSuperwinnerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the view that was not
        // found. With id_content_click_ll absent, id_background_effect_iv and id_background_view
        // are found first, and the message then names id_content_click_ll.
        missingId: {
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

            id = IdRes.id_content_click_ll;
            // findViewById takes its type from the assignment, so a view of another class under
            // this ID raises a ClassCastException here rather than giving null.
            LinearLayout idContentClickLl = rootView.findViewById(id);
            if (idContentClickLl == null) {
                break missingId;
            }

            id = IdRes.id_content_txt_tv;
            MicoTextView idContentTxtTv = rootView.findViewById(id);
            if (idContentTxtTv == null) {
                break missingId;
            }

            id = IdRes.id_superwinner_summary_icon_iv;
            ImageView idSuperwinnerSummaryIconIv = rootView.findViewById(id);
            if (idSuperwinnerSummaryIconIv == null) {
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

            return new LayoutPtroomBighornSuperwinnerBinding((SuperWinnerBighornView) rootView,
                idBackgroundEffectIv, idBackgroundView, idContentClickLl, idContentTxtTv,
                idSuperwinnerSummaryIconIv, idUserAvatarDaiv, idUserLevelLliv, idUserNameTv);
        }
        // The exception message joins the fixed prefix with the resource name in package:type/name
        // form, e.g. ending in id/id_user_name_tv when the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPtroomBighornSuperwinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached root without layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPtroomBighornSuperwinnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.layout_ptroom_bighorn_superwinner, parent, false);
        // Adding the view here rather than through the inflater keeps one inflate call for both
        // cases. parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
