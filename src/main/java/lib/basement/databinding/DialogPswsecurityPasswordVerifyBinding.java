/*
 * Inflates or wraps the dialog_pswsecurity_password_verify layout and exposes its five child views
 * as typed, non-null fields. Both inflate overloads end in bind, which looks up each child by id
 * under the root, stops at the first one not found, and casts the root to LibxLinearLayout.
 * Instances come only from bind, so a binding a caller holds has every view resolved.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

public final class DialogPswsecurityPasswordVerifyBinding implements ViewBinding {

    /**
     * Same object as the View passed to bind, and the one getRoot returns for adding to a window
     * or container.
     */
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final ImageView idCloseIv;

    @NonNull
    public final MicoTextView idConfirmBtn;

    @NonNull
    public final MicoEditText idInputEditText;

    @NonNull
    public final LinearLayout idPswForgetLl;

    @NonNull
    public final MultiStatusImageView idPswStatusMsiv;

    /**
     * Private so that bind, after checking every view, is the only way to build a binding.
     */
    private DialogPswsecurityPasswordVerifyBinding(@NonNull LibxLinearLayout rootView,
      @NonNull ImageView idCloseIv,
      @NonNull MicoTextView idConfirmBtn,
      @NonNull MicoEditText idInputEditText,
      @NonNull LinearLayout idPswForgetLl,
      @NonNull MultiStatusImageView idPswStatusMsiv) {
        this.rootView = rootView;
        this.idCloseIv = idCloseIv;
        this.idConfirmBtn = idConfirmBtn;
        this.idInputEditText = idInputEditText;
        this.idPswForgetLl = idPswForgetLl;
        this.idPswStatusMsiv = idPswStatusMsiv;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPswsecurityPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPswsecurityPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params, but attachToRoot is false so the call returns
        // the layout's own root rather than the parent; attaching is done by hand below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.dialog_pswsecurity_password_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPswsecurityPasswordVerifyBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the first missing
        // view; if id_confirm_btn is absent, the message reports id_confirm_btn even though
        // id_close_iv was found.
        int id;
        missingId: {
            id = IdRes.id_close_iv;
            ImageView idCloseIv = rootView.findViewById(id);
            if (idCloseIv == null) {
                break missingId;
            }

            id = IdRes.id_confirm_btn;
            MicoTextView idConfirmBtn = rootView.findViewById(id);
            if (idConfirmBtn == null) {
                break missingId;
            }

            id = IdRes.id_input_edit_text;
            MicoEditText idInputEditText = rootView.findViewById(id);
            if (idInputEditText == null) {
                break missingId;
            }

            id = IdRes.id_psw_forget_ll;
            LinearLayout idPswForgetLl = rootView.findViewById(id);
            if (idPswForgetLl == null) {
                break missingId;
            }

            id = IdRes.id_psw_status_msiv;
            MultiStatusImageView idPswStatusMsiv = rootView.findViewById(id);
            if (idPswStatusMsiv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LibxLinearLayout.
            return new DialogPswsecurityPasswordVerifyBinding((LibxLinearLayout) rootView, idCloseIv,
                idConfirmBtn, idInputEditText, idPswForgetLl, idPswStatusMsiv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
