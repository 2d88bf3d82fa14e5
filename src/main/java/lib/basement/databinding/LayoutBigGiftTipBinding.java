/*
 * Binds the big-gift tip layout, a RelativeLayout root with an avatar, a gift icon and two stroke
 * text views. The root itself is also exposed as rlBigGiftTipContainer. Inflating ends in bind,
 * which looks up the four child views in a fixed order and throws NullPointerException naming the
 * first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.StrokeTextView;

public final class LayoutBigGiftTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DecorateAvatarImageView imgBigGiftAvatar;

    @NonNull
    public final LibxFrescoImageView imgBigGiftIcon;

    /**
     * This is the same object as rootView, obtained by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout rlBigGiftTipContainer;

    @NonNull
    public final StrokeTextView txtBigGiftNike;

    @NonNull
    public final StrokeTextView txtBigGiftPost;

    private LayoutBigGiftTipBinding(@NonNull RelativeLayout rootView, @NonNull DecorateAvatarImageView imgBigGiftAvatar, @NonNull LibxFrescoImageView imgBigGiftIcon, @NonNull RelativeLayout rlBigGiftTipContainer, @NonNull StrokeTextView txtBigGiftNike, @NonNull StrokeTextView txtBigGiftPost) {
        this.rootView = rootView;
        this.imgBigGiftAvatar = imgBigGiftAvatar;
        this.imgBigGiftIcon = imgBigGiftIcon;
        this.rlBigGiftTipContainer = rlBigGiftTipContainer;
        this.txtBigGiftNike = txtBigGiftNike;
        this.txtBigGiftPost = txtBigGiftPost;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBigGiftTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's LayoutParams unless attachToParent is true. In that case
     * the root is added with addView, and the parent must be non-null.
     */
    @NonNull
    public static LayoutBigGiftTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.layout_big_gift_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is avatar, icon, nick text, then post text. The root cast sits between the icon
     * and nick lookups, so a root of the wrong type throws ClassCastException after the first two
     * lookups have succeeded.
     */
    @NonNull
    public static LayoutBigGiftTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.img_big_gift_avatar;
            DecorateAvatarImageView imgBigGiftAvatar = rootView.findViewById(id);
            if (imgBigGiftAvatar == null) {
                break missingId;
            }

            id = IdRes.img_big_gift_icon;
            LibxFrescoImageView imgBigGiftIcon = rootView.findViewById(id);
            if (imgBigGiftIcon == null) {
                break missingId;
            }

            // No id check here, because the container is the root itself.
            RelativeLayout rlBigGiftTipContainer = (RelativeLayout) rootView;

            id = IdRes.txt_big_gift_nike;
            StrokeTextView txtBigGiftNike = rootView.findViewById(id);
            if (txtBigGiftNike == null) {
                break missingId;
            }

            id = IdRes.txt_big_gift_post;
            StrokeTextView txtBigGiftPost = rootView.findViewById(id);
            if (txtBigGiftPost == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as the container field, and both
            // refer to the same RelativeLayout.
            return new LayoutBigGiftTipBinding((RelativeLayout) rootView, imgBigGiftAvatar,
                    imgBigGiftIcon, rlBigGiftTipContainer, txtBigGiftNike, txtBigGiftPost);
        }
        // Names the id held at the break, for example id_txt_big_gift_post when only the post text
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
