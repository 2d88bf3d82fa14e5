/*
 * Gives typed access to the views of the activity_qrcode_capture_user layout, whose RelativeLayout
 * root holds a surface FrameLayout, two images and two further RelativeLayouts. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves the five child ids in a
 * fixed order and then calls the private constructor. A missing child ends in an exception, so no
 * instance is built with a null field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityQrcodeCaptureUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout idContentLayout;

    @NonNull
    public final ImageView idFromDarkToLight;

    @NonNull
    public final ImageView idQrcodeAlbumIv;

    @NonNull
    public final FrameLayout idQrcodeSurface;

    @NonNull
    public final RelativeLayout idRootLayout;

    @NonNull
    public final RelativeLayout qrcodeShowUserRl;

    private ActivityQrcodeCaptureUserBinding(@NonNull RelativeLayout rootView,
                                             @NonNull RelativeLayout idContentLayout,
                                             @NonNull ImageView idFromDarkToLight,
                                             @NonNull ImageView idQrcodeAlbumIv,
                                             @NonNull FrameLayout idQrcodeSurface,
                                             @NonNull RelativeLayout idRootLayout,
                                             @NonNull RelativeLayout qrcodeShowUserRl) {
        this.rootView = rootView;
        this.idContentLayout = idContentLayout;
        this.idFromDarkToLight = idFromDarkToLight;
        this.idQrcodeAlbumIv = idQrcodeAlbumIv;
        this.idQrcodeSurface = idQrcodeSurface;
        this.idRootLayout = idRootLayout;
        this.qrcodeShowUserRl = qrcodeShowUserRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrcodeCaptureUserBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in field order, and only the first id that cannot be found is reported,
            // even if later ones are missing too.
            id = IdRes.id_content_layout;
            RelativeLayout idContentLayout = (RelativeLayout) rootView.findViewById(id);
            if (idContentLayout == null) break missingId;

            id = IdRes.id_from_dark_to_light;
            ImageView idFromDarkToLight = (ImageView) rootView.findViewById(id);
            if (idFromDarkToLight == null) break missingId;

            id = IdRes.id_qrcode_album_iv;
            ImageView idQrcodeAlbumIv = (ImageView) rootView.findViewById(id);
            if (idQrcodeAlbumIv == null) break missingId;

            id = IdRes.id_qrcode_surface;
            // findViewById checks the root and its descendants; a view with this id but another
            // type fails the cast with ClassCastException rather than reaching the missing-view
            // error below.
            FrameLayout idQrcodeSurface = (FrameLayout) rootView.findViewById(id);
            if (idQrcodeSurface == null) break missingId;

            // The root view itself doubles as idRootLayout.
            RelativeLayout idRootLayout = (RelativeLayout) rootView;

            id = IdRes.qrcode_show_user_rl;
            RelativeLayout qrcodeShowUserRl = (RelativeLayout) rootView.findViewById(id);
            if (qrcodeShowUserRl == null) break missingId;

            // The root cast above is passed twice, as rootView and as idRootLayout, so both refer
            // to the same view.
            return new ActivityQrcodeCaptureUserBinding(idRootLayout, idContentLayout,
                    idFromDarkToLight, idQrcodeAlbumIv, idQrcodeSurface, idRootLayout, qrcodeShowUserRl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityQrcodeCaptureUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrcodeCaptureUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; with false the inflater never attaches the
        // root, which is left to addView below.
        View root = inflater.inflate(LayoutIdRes.activity_qrcode_capture_user, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
