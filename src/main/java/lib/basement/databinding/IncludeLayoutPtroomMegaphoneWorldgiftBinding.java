/*
 * Binds the world-gift megaphone include layout, a LinearLayout root with a single gift cover
 * image found by ID. inflate builds the tree and passes it to bind, which reuses the root as the
 * content container field and throws if the image is absent. getRoot and idContentClickLl
 * therefore return the same view.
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

public final class IncludeLayoutPtroomMegaphoneWorldgiftBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout idContentClickLl;

    @NonNull
    public final LibxFrescoImageView idGiftCoverIv;

    private IncludeLayoutPtroomMegaphoneWorldgiftBinding(@NonNull LinearLayout rootView,
                                                         @NonNull LinearLayout idContentClickLl,
                                                         @NonNull LibxFrescoImageView idGiftCoverIv) {
        this.rootView = rootView;
        this.idContentClickLl = idContentClickLl;
        // Same instance as rootView, so a listener or property set through either field applies to
        // the one view.
        this.idGiftCoverIv = idGiftCoverIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutPtroomMegaphoneWorldgiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutPtroomMegaphoneWorldgiftBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; a parent only supplies layout params,
        // and addView below attaches when asked, which requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.include_layout_ptroom_megaphone_worldgift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutPtroomMegaphoneWorldgiftBinding bind(@NonNull View rootView) {
        // Only one lookup sets id, so the exception can only name the gift cover image.
        int id;
        missingId:
        {
            // The root view itself is the clickable content container
            LinearLayout idContentClickLl = (LinearLayout) rootView;

            id = IdRes.id_gift_cover_iv;
            LibxFrescoImageView idGiftCoverIv = rootView.findViewById(id);
            if (idGiftCoverIv == null) {
                break missingId;
            }

            return new IncludeLayoutPtroomMegaphoneWorldgiftBinding((LinearLayout) rootView,
                    idContentClickLl, idGiftCoverIv);
        }
        // Reached only by the break above; the resource name of the gift cover ID is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
