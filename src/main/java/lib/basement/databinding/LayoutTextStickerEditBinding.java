/*
 * Binds layout_text_sticker_edit, a RelativeLayout root with five required children: an edit
 * field, a delete icon, a plain placeholder view, a TextStickerInputView and a
 * TextStickerEditView. Both inflate overloads route the new tree through bind. bind looks up each
 * child once, in field order, and throws for the first one missing, so a returned binding never
 * holds a null field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.android.ui.chatroom.widget.sticker.TextStickerEditView;
import com.zalmerio.android.ui.chatroom.widget.sticker.TextStickerInputView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoEditText;

public final class LayoutTextStickerEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MicoEditText edStickerInput;

    @NonNull
    public final ImageView ivTextDelete;

    /**
     * Looked up as a plain View, so any view type at this id is accepted.
     */
    @NonNull
    public final View placeHolderView;

    @NonNull
    public final TextStickerInputView stickerInputContainer;

    @NonNull
    public final TextStickerEditView textStickerEditview;

    private LayoutTextStickerEditBinding(@NonNull RelativeLayout rootView,
                                         @NonNull MicoEditText edStickerInput,
                                         @NonNull ImageView ivTextDelete,
                                         @NonNull View placeHolderView,
                                         @NonNull TextStickerInputView stickerInputContainer,
                                         @NonNull TextStickerEditView textStickerEditview) {
        this.rootView = rootView;
        this.edStickerInput = edStickerInput;
        this.ivTextDelete = ivTextDelete;
        this.placeHolderView = placeHolderView;
        this.stickerInputContainer = stickerInputContainer;
        this.textStickerEditview = textStickerEditview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextStickerEditBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a detached root that the caller must add to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTextStickerEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_text_sticker_edit;
        // The parent gives the root matching layout params without attaching it. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTextStickerEditBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns every null lookup into one jump to the error path. id keeps the
        // last id tried, so that is the one reported.
        missingId:
        {
            id = IdRes.ed_sticker_input;
            // findViewById is generic, so the type check happens at this assignment. A view of
            // another class at this id throws ClassCastException rather than returning null.
            MicoEditText edStickerInput = rootView.findViewById(id);
            if (edStickerInput == null) {
                break missingId;
            }

            id = IdRes.iv_text_delete;
            ImageView ivTextDelete = rootView.findViewById(id);
            if (ivTextDelete == null) {
                break missingId;
            }

            id = IdRes.place_holder_view;
            View placeHolderView = rootView.findViewById(id);
            if (placeHolderView == null) {
                break missingId;
            }

            id = IdRes.sticker_input_container;
            TextStickerInputView stickerInputContainer = rootView.findViewById(id);
            if (stickerInputContainer == null) {
                break missingId;
            }

            id = IdRes.text_sticker_editview;
            TextStickerEditView textStickerEditview = rootView.findViewById(id);
            if (textStickerEditview == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast fails.
            return new LayoutTextStickerEditBinding((RelativeLayout) rootView, edStickerInput, ivTextDelete, placeHolderView, stickerInputContainer, textStickerEditview);
        }
        // Looks up the resource name of the missing id so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
