/*
 * Binds a layout whose LinearLayout root doubles as idContentClickLl and contains one image view,
 * idGiftCoverIv, found by id. inflate creates the root without attaching it, adds it to the parent
 * only when attachToParent is true, and then calls bind. bind fails if the gift image is absent or
 * if the root is not a LinearLayout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class IncludeLayoutMegaphoneWorldgiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout idContentClickLl;
    @NonNull
    public final LibxFrescoImageView idGiftCoverIv;

    private IncludeLayoutMegaphoneWorldgiftBinding(@NonNull LinearLayout rootView,
                                                   @NonNull LinearLayout idContentClickLl,
                                                   @NonNull LibxFrescoImageView idGiftCoverIv) {
        this.rootView = rootView;
        this.idContentClickLl = idContentClickLl;
        this.idGiftCoverIv = idGiftCoverIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutMegaphoneWorldgiftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutMegaphoneWorldgiftBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Setting attachToParent with a null parent reaches parent.addView and throws a
        // NullPointerException.
        View root = inflater.inflate(LayoutIdRes.include_layout_megaphone_worldgift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutMegaphoneWorldgiftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // The root is cast, not searched for, so this field and rootView are the same view.
            LinearLayout idContentClickLl = (LinearLayout) rootView;

            id = IdRes.id_gift_cover_iv;
            LibxFrescoImageView idGiftCoverIv = rootView.findViewById(id);
            if (idGiftCoverIv == null) {
                break missingId;
            }

            return new IncludeLayoutMegaphoneWorldgiftBinding((LinearLayout) rootView,
                    idContentClickLl, idGiftCoverIv);
        }
        // Only the id_gift_cover_iv lookup can break out, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
