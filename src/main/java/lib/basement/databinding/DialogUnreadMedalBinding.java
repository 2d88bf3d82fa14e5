/*
 * Binds the unread-medal dialog layout: a ConstraintLayout root with a close image, a medal image,
 * name and tip texts, and a Space view. inflate builds the tree and passes it to bind. bind looks
 * up the five children by id and constructs the binding only when all of them are found. Its
 * lookup and constructor order differ from the field declaration order: tool comes last in both.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class DialogUnreadMedalBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another root
     * class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final LibxFrescoImageView imageUnReadMedalImg;
    /**
     * Must be a Space in the layout, because bind casts it to Space.
     */
    @NonNull
    public final Space tool;
    @NonNull
    public final MicoTextView textUnReadMedalName;
    @NonNull
    public final MicoTextView textUnReadMedalTip;

    /**
     * The argument order puts tool last, after the two texts; callers must keep to it because
     * every parameter except the root is a View subclass, and swapped arguments of the same type
     * would compile.
     */
    private DialogUnreadMedalBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView imageClose,
                                     @NonNull LibxFrescoImageView imageUnReadMedalImg,
                                     @NonNull MicoTextView textUnReadMedalName,
                                     @NonNull MicoTextView textUnReadMedalTip, @NonNull Space tool) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.imageUnReadMedalImg = imageUnReadMedalImg;
        this.textUnReadMedalName = textUnReadMedalName;
        this.textUnReadMedalTip = textUnReadMedalTip;
        this.tool = tool;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnreadMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnreadMedalBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent supplies layout params only; attaching waits for the flag below, which
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.dialog_unread_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnreadMedalBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that when the block breaks it still names the missing view.
        int id;
        // Any null lookup breaks out of the block, skips the return, and reaches the exception.
        missingId: {
            id = IdRes.image_close;
            ImageView imageClose = (ImageView) rootView.findViewById(id);
            if (imageClose == null) {
                break missingId;
            }

            id = IdRes.image_unRead_medal_img;
            LibxFrescoImageView imageUnReadMedalImg = (LibxFrescoImageView) rootView.findViewById(id);
            if (imageUnReadMedalImg == null) {
                break missingId;
            }

            id = IdRes.text_unRead_medal_name;
            MicoTextView textUnReadMedalName = (MicoTextView) rootView.findViewById(id);
            if (textUnReadMedalName == null) {
                break missingId;
            }

            id = IdRes.text_unRead_medal_tip;
            MicoTextView textUnReadMedalTip = (MicoTextView) rootView.findViewById(id);
            if (textUnReadMedalTip == null) {
                break missingId;
            }

            id = IdRes.tool;
            Space tool = (Space) rootView.findViewById(id);
            if (tool == null) {
                break missingId;
            }

            return new DialogUnreadMedalBinding((ConstraintLayout) rootView, imageClose,
                    imageUnReadMedalImg, textUnReadMedalName, textUnReadMedalTip, tool);
        }
        // For example, if the tool view is missing, id still equals IdRes.tool here, and the
        // message gets its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
