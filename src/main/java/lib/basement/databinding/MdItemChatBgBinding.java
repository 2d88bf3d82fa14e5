/*
 * Holds the chat background item's download FrameLayout and avatar image view under a FrameLayout
 * root. inflate builds the item from its layout resource and passes the root to bind. bind finds
 * both IDs in order and creates the holder only when both exist; otherwise it throws naming the
 * first one missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdItemChatBgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout idBgDownloadFl;
    @NonNull
    public final LibxFrescoImageView idUserAvatarIv;
    @NonNull
    private final FrameLayout rootView;

    private MdItemChatBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout idBgDownloadFl, @NonNull LibxFrescoImageView idUserAvatarIv) {
        this.rootView = rootView;
        this.idBgDownloadFl = idBgDownloadFl;
        this.idUserAvatarIv = idUserAvatarIv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdItemChatBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemChatBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the item's layout params suit parent while
        // the returned view stays the item root. Adding it to parent happens only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.md_item_chat_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemChatBgBinding bind(@NonNull View rootView) {
        // Lookups run download container first, then avatar. findViewById searches the root and
        // its descendants, so either view may sit at any depth.
        int id = IdRes.id_bg_download_fl;
        FrameLayout idBgDownloadFl = (FrameLayout) rootView.findViewById(id);
        if (idBgDownloadFl != null) {
            id = IdRes.id_user_avatar_iv;
            LibxFrescoImageView idUserAvatarIv = (LibxFrescoImageView) rootView.findViewById(id);
            if (idUserAvatarIv != null) {
                return new MdItemChatBgBinding((FrameLayout) rootView, idBgDownloadFl, idUserAvatarIv);
            }
        }
        // Runs only after a failed lookup. The message carries the resource name of whichever ID
        // id held at that moment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
