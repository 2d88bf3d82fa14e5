/*
 * Binds a feed-create item: a FrameLayout root with a picture view, a delete ImageView and a video
 * ImageView. inflate builds the tree and passes its root to bind. bind checks id_video_iv,
 * iv_delete and iv_feed_pic in that order and returns a holder only when all three resolve. The
 * private constructor means callers get instances only through bind or inflate.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class MdItemFeedCreateBinding implements ViewBinding {
    @NonNull
    public final ImageView idVideoIv;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LibxFrescoImageView ivFeedPic;
    @NonNull
    private final FrameLayout rootView;

    private MdItemFeedCreateBinding(@NonNull FrameLayout rootView, @NonNull ImageView idVideoIv, @NonNull ImageView ivDelete, @NonNull LibxFrescoImageView ivFeedPic) {
        this.rootView = rootView;
        this.idVideoIv = idVideoIv;
        this.ivDelete = ivDelete;
        this.ivFeedPic = ivFeedPic;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdItemFeedCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemFeedCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the item root because attachToRoot is false; the root is then added
        // to parent only on request, which requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.md_item_feed_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemFeedCreateBinding bind(@NonNull View rootView) {
        // Because id is set before each lookup, the exception names the first missing view in this
        // order. For instance, a layout lacking both iv_delete and iv_feed_pic reports iv_delete.
        int id = IdRes.id_video_iv;
        ImageView idVideoIv = (ImageView) rootView.findViewById(id);
        if (idVideoIv != null) {
            id = IdRes.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete != null) {
                id = IdRes.iv_feed_pic;
                LibxFrescoImageView ivFeedPic = (LibxFrescoImageView) rootView.findViewById(id);
                if (ivFeedPic != null) {
                    // The root must be a FrameLayout for this cast, matching what getRoot returns.
                    return new MdItemFeedCreateBinding((FrameLayout) rootView, idVideoIv, ivDelete, ivFeedPic);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
