/*
 * Gives typed access to the views of the activity_qrcode_login_user layout: a toolbar, an image
 * and three text views under a RelativeLayout root. inflate creates the layout and defers to bind,
 * which finds each child by id and fails with an exception naming the first absent one. A returned
 * instance therefore has all five fields set, and getRoot returns the RelativeLayout the layout
 * was bound from.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

import widget.ui.textview.MicoTextView;

public final class ActivityQrcodeLoginUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LibxToolbar idFixedToolbar;

    @NonNull
    public final MicoTextView idQrcodeLoginCancelTv;

    @NonNull
    public final ImageView idQrcodeLoginIv;

    @NonNull
    public final MicoTextView idQrcodeLoginTv;

    @NonNull
    public final MicoTextView idQrcodeLoginWebTv;

    private ActivityQrcodeLoginUserBinding(@NonNull RelativeLayout rootView,
                                           @NonNull LibxToolbar idFixedToolbar,
                                           @NonNull MicoTextView idQrcodeLoginCancelTv,
                                           @NonNull ImageView idQrcodeLoginIv,
                                           @NonNull MicoTextView idQrcodeLoginTv,
                                           @NonNull MicoTextView idQrcodeLoginWebTv) {
        this.rootView = rootView;
        this.idFixedToolbar = idFixedToolbar;
        this.idQrcodeLoginCancelTv = idQrcodeLoginCancelTv;
        this.idQrcodeLoginIv = idQrcodeLoginIv;
        this.idQrcodeLoginTv = idQrcodeLoginTv;
        this.idQrcodeLoginWebTv = idQrcodeLoginWebTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrcodeLoginUserBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call to the
        // error path, with id left on the missing view.
        missingId:
        {
            id = IdRes.id_fixed_toolbar;
            LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
            if (idFixedToolbar == null) break missingId;

            id = IdRes.id_qrcode_login_cancel_tv;
            MicoTextView idQrcodeLoginCancelTv = (MicoTextView) rootView.findViewById(id);
            if (idQrcodeLoginCancelTv == null) break missingId;

            id = IdRes.id_qrcode_login_iv;
            ImageView idQrcodeLoginIv = (ImageView) rootView.findViewById(id);
            if (idQrcodeLoginIv == null) break missingId;

            id = IdRes.id_qrcode_login_tv;
            MicoTextView idQrcodeLoginTv = (MicoTextView) rootView.findViewById(id);
            if (idQrcodeLoginTv == null) break missingId;

            id = IdRes.id_qrcode_login_web_tv;
            MicoTextView idQrcodeLoginWebTv = (MicoTextView) rootView.findViewById(id);
            if (idQrcodeLoginWebTv == null) break missingId;

            // The root is not looked up but cast directly, so binding a root that is not a
            // RelativeLayout throws ClassCastException here, after all child lookups succeeded.
            return new ActivityQrcodeLoginUserBinding((RelativeLayout) rootView, idFixedToolbar,
                    idQrcodeLoginCancelTv, idQrcodeLoginIv, idQrcodeLoginTv, idQrcodeLoginWebTv);
        }
        // For example, a layout lacking only id_qrcode_login_web_tv runs the first four lookups
        // and breaks on the fifth, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityQrcodeLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrcodeLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root get layout params from
        // parent. Attachment, if requested, is the addView below, which needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.activity_qrcode_login_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
