/*
 * Wraps one inflated dialog layout and keeps direct references to seven of its child views, so
 * callers read fields instead of repeating lookups. Either inflate method builds the view tree and
 * passes it to bind, which resolves each child by ID in a fixed order and builds the object only
 * when every one is present. Once built, nothing changes: each reference is final and points into
 * the single tree returned by getRoot.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.nice.common.round.RoundedFrameLayout;
import widget.ui.textview.MicoTextView;

public final class DialogAvChatBanBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its type comes from the cast in bind, so a layout
     * whose top element is not a RelativeLayout fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final MicoImageView ivClose;

    @NonNull
    public final MicoImageView ivImage;

    @NonNull
    public final MicoTextView notice;

    @NonNull
    public final RoundedFrameLayout rlTopBg;

    @NonNull
    public final MicoTextView tvNoticeTip;

    @NonNull
    public final MicoTextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogAvChatBanBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImage,
                                   @NonNull MicoImageView ivClose, @NonNull MicoImageView ivImage,
                                   @NonNull MicoTextView notice, @NonNull RoundedFrameLayout rlTopBg,
                                   @NonNull MicoTextView tvNoticeTip, @NonNull MicoTextView tvTitle) {
        this.rootView = rootView;
        this.flImage = flImage;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.notice = notice;
        this.rlTopBg = rlTopBg;
        this.tvNoticeTip = tvNoticeTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvChatBanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvChatBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the inflated root itself; attaching is done separately
        // below so bind receives that root and not the parent.
        View root = inflater.inflate(LayoutRes2.dialog_av_chat_ban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAvChatBanBinding bind(@NonNull View rootView) {
        // id holds the last ID tried, so when a lookup fails and control leaves the labeled block,
        // the message below names that exact view; for example, if fl_image and iv_close are found
        // but iv_image is not, id still holds iv_image when the break happens.
        int id;
        missingId: {
            id = IdRes2.fl_image;
            FrameLayout flImage = rootView.findViewById(id);
            if (flImage == null) {
                break missingId;
            }

            id = IdRes2.iv_close;
            MicoImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = IdRes2.iv_image;
            MicoImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = IdRes2.notice;
            MicoTextView notice = rootView.findViewById(id);
            if (notice == null) {
                break missingId;
            }

            id = IdRes2.rl_top_bg;
            RoundedFrameLayout rlTopBg = rootView.findViewById(id);
            if (rlTopBg == null) {
                break missingId;
            }

            id = IdRes2.tv_notice_tip;
            MicoTextView tvNoticeTip = rootView.findViewById(id);
            if (tvNoticeTip == null) {
                break missingId;
            }

            id = IdRes2.tv_title;
            MicoTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogAvChatBanBinding((RelativeLayout) rootView, flImage, ivClose, ivImage,
                    notice, rlTopBg, tvNoticeTip, tvTitle);
        }
        // getResourceName returns the qualified package:type/entry name of the failing ID, and the
        // resulting NullPointerException reaches the caller of inflate or bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
