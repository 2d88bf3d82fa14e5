/*
 * Gives typed access to the views of the activity_qr_code layout: a camera preview, an album
 * image, a scan tip text and two ConstraintLayouts. Both inflate overloads inflate the layout and
 * hand the new root to bind. bind looks up each required child by id, casts it, and builds the
 * instance only once all of them are found; otherwise it throws. So every public field is non-null
 * whenever an instance exists, and bind may also be called on a root inflated elsewhere.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ActivityQrCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout idContentLayout;

    @NonNull
    public final ImageView idQrcodeAlbumIv;

    @NonNull
    public final ConstraintLayout idRootLayout;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final MicoTextView tvScanTip;

    private ActivityQrCodeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout idContentLayout,
                                  @NonNull ImageView idQrcodeAlbumIv,
                                  @NonNull ConstraintLayout idRootLayout,
                                  @NonNull PreviewView previewView,
                                  @NonNull MicoTextView tvScanTip) {
        // bind passes the same cast root for rootView and idRootLayout, so getRoot and
        // idRootLayout return one object.
        this.rootView = rootView;
        this.idContentLayout = idContentLayout;
        this.idQrcodeAlbumIv = idQrcodeAlbumIv;
        this.idRootLayout = idRootLayout;
        this.previewView = previewView;
        this.tvScanTip = tvScanTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a null result breaks out of the labeled
        // block, it still holds the id that was not found.
        int id;
        missingId:
        {
            id = IdRes.id_content_layout;
            ConstraintLayout idContentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (idContentLayout == null) break missingId;

            id = IdRes.id_qrcode_album_iv;
            ImageView idQrcodeAlbumIv = (ImageView) rootView.findViewById(id);
            if (idQrcodeAlbumIv == null) break missingId;

            // The root view itself doubles as idRootLayout.
            ConstraintLayout idRootLayout = (ConstraintLayout) rootView;

            id = IdRes.preview_view;
            PreviewView previewView = (PreviewView) rootView.findViewById(id);
            if (previewView == null) break missingId;

            id = IdRes.tv_scan_tip;
            MicoTextView tvScanTip = (MicoTextView) rootView.findViewById(id);
            if (tvScanTip == null) break missingId;

            return new ActivityQrCodeBinding(idRootLayout, idContentLayout, idQrcodeAlbumIv,
                    idRootLayout, previewView, tvScanTip);
        }
        // Reached only through a break. For example, if preview_view is absent, id still equals
        // IdRes.preview_view, and getResourceName turns it into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.activity_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
