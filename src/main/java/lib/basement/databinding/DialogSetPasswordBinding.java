/*
 * Binds the dialog_set_password layout, rooted in a ConstraintLayout, to a password edit text, a
 * status image, a close image, the row holding the input, and three text views. bind first casts
 * the root, which it exposes both as the root and as constraintVerifyRoot, then resolves seven ids
 * in order and throws naming the first that is missing. inflate only builds the view tree and
 * delegates to bind, so both paths apply the same checks, and a returned binding has every field
 * set and non-null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

public final class DialogSetPasswordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ConstraintLayout constraintVerifyRoot;

    @NonNull
    public final MicoEditText editTextPassword;

    @NonNull
    public final MultiStatusImageView idPswStatusMsiv;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final LinearLayout linearInputPassword;

    @NonNull
    public final MicoTextView tips;

    @NonNull
    public final MicoTextView title;

    @NonNull
    public final MicoTextView txConfirm;

    /**
     * Private: bind is the only caller, and calls it only after every lookup succeeded.
     */
    private DialogSetPasswordBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout constraintVerifyRoot,
                                     @NonNull MicoEditText editTextPassword,
                                     @NonNull MultiStatusImageView idPswStatusMsiv,
                                     @NonNull ImageView imageViewClose,
                                     @NonNull LinearLayout linearInputPassword,
                                     @NonNull MicoTextView tips,
                                     @NonNull MicoTextView title,
                                     @NonNull MicoTextView txConfirm) {
        this.rootView = rootView;
        this.constraintVerifyRoot = constraintVerifyRoot;
        this.editTextPassword = editTextPassword;
        this.idPswStatusMsiv = idPswStatusMsiv;
        this.imageViewClose = imageViewClose;
        this.linearInputPassword = linearInputPassword;
        this.tips = tips;
        this.title = title;
        this.txConfirm = txConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result the inflated root; the manual addView then needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.dialog_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetPasswordBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a root of another type throws ClassCastException even
        // when all children are present.
        ConstraintLayout constraintVerifyRoot = (ConstraintLayout) rootView;

        int id;
        // id is reassigned before each lookup so that, after a break, it names the failed view; if
        // edit_text_password is found but id_psw_status_msiv is not, the message names
        // id_psw_status_msiv.
        missingId: {
            id = IdRes.edit_text_password;
            MicoEditText editTextPassword = rootView.findViewById(id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = IdRes.id_psw_status_msiv;
            MultiStatusImageView idPswStatusMsiv = rootView.findViewById(id);
            if (idPswStatusMsiv == null) {
                break missingId;
            }

            id = IdRes.image_view_close;
            ImageView imageViewClose = rootView.findViewById(id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = IdRes.linear_input_password;
            LinearLayout linearInputPassword = rootView.findViewById(id);
            if (linearInputPassword == null) {
                break missingId;
            }

            id = IdRes.tips;
            MicoTextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = IdRes.title;
            MicoTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all seven children were found.
            id = IdRes.tx_confirm;
            MicoTextView txConfirm = rootView.findViewById(id);
            if (txConfirm == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as constraintVerifyRoot.
            return new DialogSetPasswordBinding((ConstraintLayout) rootView, constraintVerifyRoot, editTextPassword,
                    idPswStatusMsiv, imageViewClose, linearInputPassword, tips, title,
                    txConfirm);
        }
        // Reached only by a break; the resource name makes the failure message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
