/*
 * Binds the bottom bar layout, rooted in a FrameLayout, to typed fields for its five controls and
 * a Fresco gift image. bind walks the six IDs in a fixed order. Both inflate overloads inflate the
 * layout resource and then pass the root to bind, so every instance comes from bind with all
 * fields non-null. The root is cast only after the lookups succeed, so a root of another type
 * fails with a ClassCastException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutPtViewerBottomBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout btChat;

    @NonNull
    public final ImageView btEmotion;

    @NonNull
    public final FrameLayout btGift;

    @NonNull
    public final ImageView btMenu;

    @NonNull
    public final ImageView btMic;

    @NonNull
    public final LibxFrescoImageView ivGift;

    private LayoutPtViewerBottomBarBinding(@NonNull FrameLayout rootView,
        @NonNull LinearLayout btChat, @NonNull ImageView btEmotion, @NonNull FrameLayout btGift,
        @NonNull ImageView btMenu, @NonNull ImageView btMic, @NonNull LibxFrescoImageView ivGift) {
        this.rootView = rootView;
        this.btChat = btChat;
        this.btEmotion = btEmotion;
        this.btGift = btGift;
        this.btMenu = btMenu;
        this.btMic = btMic;
        this.ivGift = ivGift;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPtViewerBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break carries the ID that failed. For
        // example, if bt_chat is found but bt_emotion is not, id equals IdRes.bt_emotion at the
        // break and the later IDs are never searched.
        missingId: {
            id = IdRes.bt_chat;
            LinearLayout btChat = rootView.findViewById(id);
            if (btChat == null) {
                break missingId;
            }

            id = IdRes.bt_emotion;
            ImageView btEmotion = rootView.findViewById(id);
            if (btEmotion == null) {
                break missingId;
            }

            id = IdRes.bt_gift;
            FrameLayout btGift = rootView.findViewById(id);
            if (btGift == null) {
                break missingId;
            }

            id = IdRes.bt_menu;
            ImageView btMenu = rootView.findViewById(id);
            if (btMenu == null) {
                break missingId;
            }

            id = IdRes.bt_mic;
            ImageView btMic = rootView.findViewById(id);
            if (btMic == null) {
                break missingId;
            }

            id = IdRes.iv_gift;
            LibxFrescoImageView ivGift = rootView.findViewById(id);
            if (ivGift == null) {
                break missingId;
            }

            return new LayoutPtViewerBottomBarBinding((FrameLayout) rootView, btChat, btEmotion,
                btGift, btMenu, btMic, ivGift);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message,
        // and throws Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPtViewerBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPtViewerBottomBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.layout_pt_viewer_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
