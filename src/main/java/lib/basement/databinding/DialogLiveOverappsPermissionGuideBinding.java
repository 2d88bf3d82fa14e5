/*
 * Binds the views of the dialog_live_overapps_permission_guide layout to final fields, so callers
 * reach its two buttons, content text and icon without their own lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id and only then calls
 * the private constructor, so every field of an instance is non-null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class DialogLiveOverappsPermissionGuideBinding implements ViewBinding {

    @NonNull private final LibxLinearLayout rootView;

    @NonNull public final MicoTextView idCancelBtn;

    @NonNull public final MicoTextView idConfirmBtn;

    @NonNull public final MicoTextView idContentTxtTv;

    @NonNull public final LibxImageView idIconIv;

    private DialogLiveOverappsPermissionGuideBinding(@NonNull LibxLinearLayout rootView,
        @NonNull MicoTextView idCancelBtn, @NonNull MicoTextView idConfirmBtn,
        @NonNull MicoTextView idContentTxtTv, @NonNull LibxImageView idIconIv) {
        this.rootView = rootView;
        this.idCancelBtn = idCancelBtn;
        this.idConfirmBtn = idConfirmBtn;
        this.idContentTxtTv = idContentTxtTv;
        this.idIconIv = idIconIv;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveOverappsPermissionGuideBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves it holding the id of
        // the first missing view; the checks run in a fixed order, and views after the missing one
        // are not looked up.
        missingId: {
            id = IdRes.id_cancel_btn;
            MicoTextView idCancelBtn = rootView.findViewById(id);
            if (idCancelBtn == null) {
                break missingId;
            }

            id = IdRes.id_confirm_btn;
            MicoTextView idConfirmBtn = rootView.findViewById(id);
            if (idConfirmBtn == null) {
                break missingId;
            }

            id = IdRes.id_content_txt_tv;
            MicoTextView idContentTxtTv = rootView.findViewById(id);
            if (idContentTxtTv == null) {
                break missingId;
            }

            id = IdRes.id_icon_iv;
            LibxImageView idIconIv = rootView.findViewById(id);
            if (idIconIv == null) {
                break missingId;
            }

            return new DialogLiveOverappsPermissionGuideBinding((LibxLinearLayout) rootView, idCancelBtn,
                idConfirmBtn, idContentTxtTv, idIconIv);
        }
        // Turns that id into its resource name, so the exception names the missing view rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLiveOverappsPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveOverappsPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root, which bind
        // needs, rather than parent; passing parent still lets the root's layout attributes become
        // params of parent's type.
        View root = inflater.inflate(LayoutIdRes.dialog_live_overapps_permission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
