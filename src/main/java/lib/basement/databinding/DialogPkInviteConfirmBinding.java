/*
 * Wraps one inflated dialog layout with a RelativeLayout root and keeps typed references to nine
 * of its child views: text views, image views and two linear containers. Both inflate methods hand
 * the new tree to bind, which searches it for each ID in a fixed order. Only when every ID
 * resolves does bind construct the object; otherwise it throws with the qualified name of the
 * first missing ID. The instance holds only final references, so it stays bound to that one view
 * tree.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class DialogPkInviteConfirmBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a RelativeLayout; bind's cast is what guarantees that
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btPkAccept;

    @NonNull
    public final TextView btPkChangeLiveModeTip;

    @NonNull
    public final TextView btPkRefuse;

    @NonNull
    public final ImageView ivCloseInviteFriend;

    @NonNull
    public final MicoImageView ivOppositeAvatar;

    @NonNull
    public final LinearLayout llPkContainer;

    @NonNull
    public final LinearLayout llPkInviteContainer;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOppositeNickname;

    /**
     * Private so every instance comes from bind, where each argument has already passed a null
     * check.
     */
    private DialogPkInviteConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView btPkAccept,
                                         @NonNull TextView btPkChangeLiveModeTip, @NonNull TextView btPkRefuse,
                                         @NonNull ImageView ivCloseInviteFriend, @NonNull MicoImageView ivOppositeAvatar,
                                         @NonNull LinearLayout llPkContainer, @NonNull LinearLayout llPkInviteContainer,
                                         @NonNull TextView tvContent, @NonNull TextView tvOppositeNickname) {
        this.rootView = rootView;
        this.btPkAccept = btPkAccept;
        this.btPkChangeLiveModeTip = btPkChangeLiveModeTip;
        this.btPkRefuse = btPkRefuse;
        this.ivCloseInviteFriend = ivCloseInviteFriend;
        this.ivOppositeAvatar = ivOppositeAvatar;
        this.llPkContainer = llPkContainer;
        this.llPkInviteContainer = llPkInviteContainer;
        this.tvContent = tvContent;
        this.tvOppositeNickname = tvOppositeNickname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPkInviteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, so the root is inflated without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkInviteConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent lets the inflater build layout params, and attachToRoot false keeps the
        // return value as the inflated root so that bind works on the dialog's tree rather than on
        // the parent's.
        View root = inflater.inflate(LayoutRes2.dialog_pk_invite_confirm, parent, false);
        // When attachToParent is true, the root is added to parent here, after inflation, and then
        // bound like any other root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkInviteConfirmBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup, so breaking out of the labeled block
        // leaves it pointing at the view that was not found; for example, if bt_pk_accept and
        // bt_pk_change_live_mode_tip resolve but bt_pk_refuse does not, the message names
        // bt_pk_refuse and the later six lookups never run.
        int id;
        missingId: {
            id = IdRes2.bt_pk_accept;
            // The inferred type of findViewById follows the variable, so the view under this ID
            // must be a TextView or subclass, or the assignment throws ClassCastException.
            TextView btPkAccept = rootView.findViewById(id);
            if (btPkAccept == null) {
                break missingId;
            }

            id = IdRes2.bt_pk_change_live_mode_tip;
            TextView btPkChangeLiveModeTip = rootView.findViewById(id);
            if (btPkChangeLiveModeTip == null) {
                break missingId;
            }

            id = IdRes2.bt_pk_refuse;
            TextView btPkRefuse = rootView.findViewById(id);
            if (btPkRefuse == null) {
                break missingId;
            }

            id = IdRes2.iv_close_invite_friend;
            ImageView ivCloseInviteFriend = rootView.findViewById(id);
            if (ivCloseInviteFriend == null) {
                break missingId;
            }

            id = IdRes2.iv_opposite_avatar;
            MicoImageView ivOppositeAvatar = rootView.findViewById(id);
            if (ivOppositeAvatar == null) {
                break missingId;
            }

            id = IdRes2.ll_pk_container;
            LinearLayout llPkContainer = rootView.findViewById(id);
            if (llPkContainer == null) {
                break missingId;
            }

            id = IdRes2.ll_pk_invite_container;
            LinearLayout llPkInviteContainer = rootView.findViewById(id);
            if (llPkInviteContainer == null) {
                break missingId;
            }

            id = IdRes2.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = IdRes2.tv_opposite_nickname;
            TextView tvOppositeNickname = rootView.findViewById(id);
            if (tvOppositeNickname == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast ties getRoot's type to the
            // layout's top element.
            return new DialogPkInviteConfirmBinding((RelativeLayout) rootView, btPkAccept, btPkChangeLiveModeTip,
                    btPkRefuse, ivCloseInviteFriend, ivOppositeAvatar, llPkContainer, llPkInviteContainer,
                    tvContent, tvOppositeNickname);
        }
        // getResourceName returns the qualified package:type/entry form of the failing ID, which
        // the NullPointerException carries to the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
