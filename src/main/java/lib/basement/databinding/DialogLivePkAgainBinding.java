/*
 * Binds the views of the dialog_live_pk_again layout to final fields: the accept and exit buttons,
 * two avatar images and the ivPkVs image. The inflate overloads create the tree and hand its root
 * to bind. bind looks up each child by id in declaration order and builds the instance only when
 * all five are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class DialogLivePkAgainBinding implements ViewBinding {

    /**
     * This is the view given to bind, cast to LinearLayout there; a root of any other type makes
     * bind fail with a ClassCastException after every child lookup has succeeded.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView btPkAgainAccept;

    @NonNull public final TextView btPkAgainExit;

    @NonNull public final LibxFrescoImageView ivPkAgainAvatarLeft;

    @NonNull public final LibxFrescoImageView ivPkAgainAvatarRight;

    @NonNull public final ImageView ivPkVs;

    private DialogLivePkAgainBinding(@NonNull LinearLayout rootView,
        @NonNull TextView btPkAgainAccept, @NonNull TextView btPkAgainExit,
        @NonNull LibxFrescoImageView ivPkAgainAvatarLeft,
        @NonNull LibxFrescoImageView ivPkAgainAvatarRight, @NonNull ImageView ivPkVs) {
        this.rootView = rootView;
        this.btPkAgainAccept = btPkAgainAccept;
        this.btPkAgainExit = btPkAgainExit;
        this.ivPkAgainAvatarLeft = ivPkAgainAvatarLeft;
        this.ivPkAgainAvatarRight = ivPkAgainAvatarRight;
        this.ivPkVs = ivPkVs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLivePkAgainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.bt_pk_again_accept;
            // findViewById searches rootView and its descendants depth first and returns the first
            // match, so if an id is duplicated in the layout, bind gets whichever view comes
            // first.
            TextView btPkAgainAccept = rootView.findViewById(id);
            if (btPkAgainAccept == null) {
                break missingId;
            }

            id = IdRes.bt_pk_again_exit;
            TextView btPkAgainExit = rootView.findViewById(id);
            if (btPkAgainExit == null) {
                break missingId;
            }

            id = IdRes.iv_pk_again_avatar_left;
            LibxFrescoImageView ivPkAgainAvatarLeft = rootView.findViewById(id);
            if (ivPkAgainAvatarLeft == null) {
                break missingId;
            }

            id = IdRes.iv_pk_again_avatar_right;
            LibxFrescoImageView ivPkAgainAvatarRight = rootView.findViewById(id);
            if (ivPkAgainAvatarRight == null) {
                break missingId;
            }

            id = IdRes.iv_pk_vs;
            ImageView ivPkVs = rootView.findViewById(id);
            if (ivPkVs == null) {
                break missingId;
            }

            return new DialogLivePkAgainBinding((LinearLayout) rootView, btPkAgainAccept, btPkAgainExit,
                ivPkAgainAvatarLeft, ivPkAgainAvatarRight, ivPkVs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLivePkAgainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not turned into
        // LayoutParams; use the three-argument overload when the root will live inside a known
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLivePkAgainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.dialog_live_pk_again, parent, false);
        // The view is added by hand because inflate was told not to attach; with attachToParent
        // true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
