/*
 * Binds the floating live window layout, rooted in a CardView, to seven typed children. These are
 * an audio cover view, a close button, a loading view, a refresh frame, a status text view, a tip
 * frame and a LiveTextureView. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child by ID in a fixed order and throws, naming the first one absent, so a
 * finished binding holds no null view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.LiveVideoLoadingView;
import com.live.linkmic.view.AnchorAudioCoverView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.live.service.zego.LiveTextureView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveFloatViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AnchorAudioCoverView floatAnchorAudioView;

    @NonNull
    public final ImageView idLiveFloatWindowCloseBtn;

    @NonNull
    public final LiveVideoLoadingView idLiveLoadingIv;

    @NonNull
    public final FrameLayout idLiveRefreshFl;

    @NonNull
    public final MicoTextView idLiveStatusTv;

    /**
     * Filled from the link_mic_tip ID, not from an ID matching this field's name, so renaming that
     * ID in the layout affects this field.
     */
    @NonNull
    public final FrameLayout sytaToTip;

    /**
     * Declared last and looked up last, so a layout missing only this view still runs every other
     * lookup before failing.
     */
    @NonNull
    public final LiveTextureView liveFloatWindowTexture;

    /**
     * Private. bind is its only caller and passes the seven children in declaration order, where
     * the two FrameLayout parameters could be swapped without a compile error.
     */
    private LayoutLiveFloatViewBinding(@NonNull CardView rootView,
                                       @NonNull AnchorAudioCoverView floatAnchorAudioView,
                                       @NonNull ImageView idLiveFloatWindowCloseBtn,
                                       @NonNull LiveVideoLoadingView idLiveLoadingIv,
                                       @NonNull FrameLayout idLiveRefreshFl,
                                       @NonNull MicoTextView idLiveStatusTv,
                                       @NonNull FrameLayout sytaToTip,
                                       @NonNull LiveTextureView liveFloatWindowTexture) {
        this.rootView = rootView;
        this.floatAnchorAudioView = floatAnchorAudioView;
        this.idLiveFloatWindowCloseBtn = idLiveFloatWindowCloseBtn;
        this.idLiveLoadingIv = idLiveLoadingIv;
        this.idLiveRefreshFl = idLiveRefreshFl;
        this.idLiveStatusTv = idLiveStatusTv;
        this.sytaToTip = sytaToTip;
        this.liveFloatWindowTexture = liveFloatWindowTexture;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the layout's CardView root is returned instead of parent.
        // parent, if given, only provides layout params, and attachToParent true needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(LayoutIdRes.layout_live_float_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveFloatViewBinding bind(@NonNull View rootView) {
        // id is rewritten before every lookup. For example, with id_live_status_tv absent, the
        // first four lookups succeed, the fifth returns null, and the exception names
        // id_live_status_tv.
        int id = IdRes.float_anchor_audio_view;
        AnchorAudioCoverView floatAnchorAudioView = rootView.findViewById(id);
        if (floatAnchorAudioView != null) {
            id = IdRes.id_live_float_window_close_btn;
            ImageView idLiveFloatWindowCloseBtn = rootView.findViewById(id);
            if (idLiveFloatWindowCloseBtn != null) {
                id = IdRes.id_live_loading_iv;
                LiveVideoLoadingView idLiveLoadingIv = rootView.findViewById(id);
                if (idLiveLoadingIv != null) {
                    id = IdRes.id_live_refresh_fl;
                    FrameLayout idLiveRefreshFl = rootView.findViewById(id);
                    if (idLiveRefreshFl != null) {
                        id = IdRes.id_live_status_tv;
                        MicoTextView idLiveStatusTv = rootView.findViewById(id);
                        if (idLiveStatusTv != null) {
                            id = IdRes.link_mic_tip;
                            FrameLayout sytaToTip = rootView.findViewById(id);
                            if (sytaToTip != null) {
                                id = IdRes.live_float_window_texture;
                                LiveTextureView liveFloatWindowTexture = rootView.findViewById(id);
                                if (liveFloatWindowTexture != null) {
                                    // The CardView cast is reached only after all seven children
                                    // are found, so a root of another type fails here with
                                    // ClassCastException.
                                    return new LayoutLiveFloatViewBinding((CardView) rootView, floatAnchorAudioView, idLiveFloatWindowCloseBtn, idLiveLoadingIv, idLiveRefreshFl, idLiveStatusTv, sytaToTip, liveFloatWindowTexture);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
