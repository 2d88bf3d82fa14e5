/*
 * Binds the layout_ptroom_emotion_empty layout, rooted in a LinearLayout, to its single ImageView
 * under id_giftpanel_reload_iv. bind throws a NullPointerException with that ID's resource name if
 * the view is not in the tree. Each inflate overload inflates the layout and passes the root to
 * bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPtroomEmotionEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView idGiftpanelReloadIv;

    private LayoutPtroomEmotionEmptyBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView idGiftpanelReloadIv) {
        this.rootView = rootView;
        this.idGiftpanelReloadIv = idGiftpanelReloadIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPtroomEmotionEmptyBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the break can only mean id_giftpanel_reload_iv was absent, and id
        // still holds it for the message.
        missingId: {
            id = IdRes.id_giftpanel_reload_iv;
            ImageView idGiftpanelReloadIv = rootView.findViewById(id);
            if (idGiftpanelReloadIv == null) {
                break missingId;
            }

            return new LayoutPtroomEmotionEmptyBinding((LinearLayout) rootView,
                idGiftpanelReloadIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPtroomEmotionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPtroomEmotionEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the view being attached. attachToParent with a
        // null parent fails on addView.
        View root = inflater.inflate(LayoutIdRes.layout_ptroom_emotion_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
