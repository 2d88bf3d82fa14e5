/*
 * Wraps one inflated dialog layout with a RelativeLayout root and keeps typed references to eleven
 * of its child views, a mix of frame containers, image views and text views. Both inflate methods
 * end in bind, which searches the root's subtree for each ID in a fixed order and builds the
 * object only when every lookup succeeds. If any lookup fails, bind throws instead of returning a
 * partly filled object, so every public field of a returned instance is non-null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class DialogAvChatIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flAudio;

    @NonNull
    public final FrameLayout flImageLeft;

    @NonNull
    public final FrameLayout flImageRight;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final MicoImageView ivClose;

    @NonNull
    public final MicoImageView ivLeft;

    @NonNull
    public final ImageView ivMiddlePhone;

    @NonNull
    public final MicoImageView ivRight;

    @NonNull
    public final MicoTextView tvAudioPrice;

    @NonNull
    public final MicoTextView tvTitle;

    @NonNull
    public final MicoTextView tvVideoPrice;

    /**
     * Private; bind is the only caller and passes arguments in field order, after checking each
     * for null.
     */
    private DialogAvChatIntroBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAudio,
                                     @NonNull FrameLayout flImageLeft, @NonNull FrameLayout flImageRight,
                                     @NonNull FrameLayout flVideo, @NonNull MicoImageView ivClose,
                                     @NonNull MicoImageView ivLeft, @NonNull ImageView ivMiddlePhone,
                                     @NonNull MicoImageView ivRight, @NonNull MicoTextView tvAudioPrice,
                                     @NonNull MicoTextView tvTitle, @NonNull MicoTextView tvVideoPrice) {
        this.rootView = rootView;
        this.flAudio = flAudio;
        this.flImageLeft = flImageLeft;
        this.flImageRight = flImageRight;
        this.flVideo = flVideo;
        this.ivClose = ivClose;
        this.ivLeft = ivLeft;
        this.ivMiddlePhone = ivMiddlePhone;
        this.ivRight = ivRight;
        this.tvAudioPrice = tvAudioPrice;
        this.tvTitle = tvTitle;
        this.tvVideoPrice = tvVideoPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvChatIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not turned into layout params
        // until the view is placed into a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvChatIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root itself, while the
        // parent, if any, still supplies layout params; attaching is left to the step below.
        View root = inflater.inflate(LayoutRes2.dialog_av_chat_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAvChatIntroBinding bind(@NonNull View rootView) {
        // id tracks the last ID looked up; a failed lookup breaks out of the labeled block with id
        // still set, so the exception names the view that was missing rather than the last one in
        // the list.
        int id;
        missingId: {
            id = IdRes2.fl_audio;
            FrameLayout flAudio = rootView.findViewById(id);
            if (flAudio == null) {
                break missingId;
            }

            id = IdRes2.fl_image_left;
            FrameLayout flImageLeft = rootView.findViewById(id);
            if (flImageLeft == null) {
                break missingId;
            }

            id = IdRes2.fl_image_right;
            FrameLayout flImageRight = rootView.findViewById(id);
            if (flImageRight == null) {
                break missingId;
            }

            id = IdRes2.fl_video;
            FrameLayout flVideo = rootView.findViewById(id);
            if (flVideo == null) {
                break missingId;
            }

            // This ID also appears in another dialog layout, which causes no clash because
            // findViewById searches only the subtree under rootView.
            id = IdRes2.iv_close;
            MicoImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = IdRes2.iv_left;
            MicoImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = IdRes2.iv_middle_phone;
            // Declared as a plain ImageView, unlike its neighbours; the inferred type of
            // findViewById follows this variable, so the view in the layout must be an ImageView
            // or a subclass of it.
            ImageView ivMiddlePhone = rootView.findViewById(id);
            if (ivMiddlePhone == null) {
                break missingId;
            }

            id = IdRes2.iv_right;
            MicoImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = IdRes2.tv_audio_price;
            MicoTextView tvAudioPrice = rootView.findViewById(id);
            if (tvAudioPrice == null) {
                break missingId;
            }

            id = IdRes2.tv_title;
            MicoTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = IdRes2.tv_video_price;
            MicoTextView tvVideoPrice = rootView.findViewById(id);
            if (tvVideoPrice == null) {
                break missingId;
            }

            // Cast to RelativeLayout because getRoot exposes that type; a root of any other type
            // throws ClassCastException here.
            return new DialogAvChatIntroBinding((RelativeLayout) rootView, flAudio, flImageLeft, flImageRight,
                    flVideo, ivClose, ivLeft, ivMiddlePhone, ivRight, tvAudioPrice, tvTitle, tvVideoPrice);
        }
        // getResourceName gives the qualified package:type/entry name of the failing ID, and the
        // NullPointerException carries it to the caller of inflate or bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
