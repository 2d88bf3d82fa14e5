/*
 * Wraps one inflated dialog layout with a vertical-or-horizontal LinearLayout root and keeps typed
 * references to eight of its child views. The inflate methods create the view tree and pass it to
 * bind, which looks up each required ID in turn and either returns a fully populated instance or
 * throws naming the first ID it could not find. The class holds no state beyond these final
 * references, so one instance stays tied to the one view tree it was bound to.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class DialogAvChatCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAudioCall;

    @NonNull
    public final ImageView ivVideoCall;

    @NonNull
    public final RelativeLayout rlAudio;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final MicoTextView tvAudioPrice;

    @NonNull
    public final MicoTextView tvCallChatAudio;

    @NonNull
    public final MicoTextView tvCallChatVideo;

    @NonNull
    public final MicoTextView tvVideoPrice;

    /**
     * Private so that the only way in is bind, which guarantees that no argument is null.
     */
    private DialogAvChatCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudioCall,
                                    @NonNull ImageView ivVideoCall, @NonNull RelativeLayout rlAudio,
                                    @NonNull RelativeLayout rlVideo, @NonNull MicoTextView tvAudioPrice,
                                    @NonNull MicoTextView tvCallChatAudio, @NonNull MicoTextView tvCallChatVideo,
                                    @NonNull MicoTextView tvVideoPrice) {
        this.rootView = rootView;
        this.ivAudioCall = ivAudioCall;
        this.ivVideoCall = ivVideoCall;
        this.rlAudio = rlAudio;
        this.rlVideo = rlVideo;
        this.tvAudioPrice = tvAudioPrice;
        this.tvCallChatAudio = tvCallChatAudio;
        this.tvCallChatVideo = tvCallChatVideo;
        this.tvVideoPrice = tvVideoPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvChatCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root gets no parent-derived layout params; callers
        // that need those should use the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvChatCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is used only to build layout params, and attachToRoot is false so the
        // inflater returns the inflated root rather than the parent; the addView below then
        // attaches it when asked.
        View root = inflater.inflate(LayoutRes2.dialog_av_chat_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAvChatCallBinding bind(@NonNull View rootView) {
        // Lookups run in the same order as the fields and stop at the first null, so only one
        // missing view is ever reported even if several are absent.
        int id;
        missingId: {
            id = IdRes2.iv_audio_call;
            // findViewById is generic and the result type is inferred from this variable, so a
            // view with this ID but an incompatible class fails with ClassCastException here, not
            // with the missing-view error.
            ImageView ivAudioCall = rootView.findViewById(id);
            if (ivAudioCall == null) {
                break missingId;
            }

            id = IdRes2.iv_video_call;
            ImageView ivVideoCall = rootView.findViewById(id);
            if (ivVideoCall == null) {
                break missingId;
            }

            id = IdRes2.rl_audio;
            RelativeLayout rlAudio = rootView.findViewById(id);
            if (rlAudio == null) {
                break missingId;
            }

            id = IdRes2.rl_video;
            RelativeLayout rlVideo = rootView.findViewById(id);
            if (rlVideo == null) {
                break missingId;
            }

            id = IdRes2.tv_audio_price;
            MicoTextView tvAudioPrice = rootView.findViewById(id);
            if (tvAudioPrice == null) {
                break missingId;
            }

            id = IdRes2.tv_call_chat_audio;
            MicoTextView tvCallChatAudio = rootView.findViewById(id);
            if (tvCallChatAudio == null) {
                break missingId;
            }

            id = IdRes2.tv_call_chat_video;
            MicoTextView tvCallChatVideo = rootView.findViewById(id);
            if (tvCallChatVideo == null) {
                break missingId;
            }

            id = IdRes2.tv_video_price;
            MicoTextView tvVideoPrice = rootView.findViewById(id);
            if (tvVideoPrice == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // throws ClassCastException at this point.
            return new DialogAvChatCallBinding((LinearLayout) rootView, ivAudioCall, ivVideoCall, rlAudio,
                    rlVideo, tvAudioPrice, tvCallChatAudio, tvCallChatVideo, tvVideoPrice);
        }
        // id still holds the ID whose lookup returned null, and getResourceName turns it into its
        // qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
