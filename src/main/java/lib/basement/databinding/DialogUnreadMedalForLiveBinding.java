/*
 * Binds the live-room unread-medal dialog layout: a LinearLayout root with a medal image and two
 * text views. inflate always routes the inflated tree through bind. bind resolves the two texts
 * and the image by id, but it takes linearUnReadRoot from the root instead of looking it up. So
 * the root and that field always refer to the same object.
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

import widget.ui.textview.MicoTextView;

public final class DialogUnreadMedalForLiveBinding implements ViewBinding {
    /**
     * Same object as linearUnReadRoot whenever the binding is built through bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LibxFrescoImageView imageUnReadMedalImgForLive;
    @NonNull
    public final LinearLayout linearUnReadRoot;
    @NonNull
    public final MicoTextView textUnReadMedalOkForLive;
    @NonNull
    public final MicoTextView textUnReadMedalTipForLive;

    /**
     * Private; bind passes the root twice, once as rootView and once as linearUnReadRoot.
     */
    private DialogUnreadMedalForLiveBinding(@NonNull LinearLayout rootView,
                                            @NonNull LibxFrescoImageView imageUnReadMedalImgForLive,
                                            @NonNull LinearLayout linearUnReadRoot,
                                            @NonNull MicoTextView textUnReadMedalOkForLive,
                                            @NonNull MicoTextView textUnReadMedalTipForLive) {
        this.rootView = rootView;
        this.imageUnReadMedalImgForLive = imageUnReadMedalImgForLive;
        this.linearUnReadRoot = linearUnReadRoot;
        this.textUnReadMedalOkForLive = textUnReadMedalOkForLive;
        this.textUnReadMedalTipForLive = textUnReadMedalTipForLive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnreadMedalForLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnreadMedalForLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Attach is always false here so that bind receives the layout root; the parent, if given,
        // supplies layout params. Manual attachment below needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.dialog_unread_medal_for_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnreadMedalForLiveBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so the exception can name it.
        int id;
        // Only the three id lookups can break out of this block; the root cast cannot, because it
        // involves no lookup.
        missingId: {
            id = IdRes.image_unRead_medal_img_for_live;
            LibxFrescoImageView imageUnReadMedalImgForLive = (LibxFrescoImageView) rootView.findViewById(id);
            if (imageUnReadMedalImgForLive == null) {
                break missingId;
            }

            // The root layout itself is the linearUnReadRoot view
            LinearLayout linearUnReadRoot = (LinearLayout) rootView;

            id = IdRes.text_unRead_medal_ok_for_live;
            MicoTextView textUnReadMedalOkForLive = (MicoTextView) rootView.findViewById(id);
            if (textUnReadMedalOkForLive == null) {
                break missingId;
            }

            id = IdRes.text_unRead_medal_tip_for_live;
            MicoTextView textUnReadMedalTipForLive = (MicoTextView) rootView.findViewById(id);
            if (textUnReadMedalTipForLive == null) {
                break missingId;
            }

            return new DialogUnreadMedalForLiveBinding((LinearLayout) rootView, imageUnReadMedalImgForLive,
                    linearUnReadRoot, textUnReadMedalOkForLive, textUnReadMedalTipForLive);
        }
        // For example, if text_unRead_medal_tip_for_live is absent, id still holds that value
        // here, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
