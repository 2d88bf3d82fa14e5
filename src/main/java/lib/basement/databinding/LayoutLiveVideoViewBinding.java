/*
 * Builds a holder for layout_live_video_view, either by inflating it or by wrapping a root that is
 * already inflated. It looks up six child views by id in a fixed order. bind is the only path to
 * the private constructor: it stops at the first id with no view and throws with that id's
 * resource name. Otherwise it casts the root to FrameLayout and stores each view in a public final
 * field. Callers then read the fields directly, and nothing is looked up again after bind.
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

import com.live.linkmic.view.AnchorSquareView;
import com.live.linkmic.view.SytaToContainer;

/**
 * Binding of the room's link-mic video layer (LinkBaseFragment's): the presenter's square, the
 * linked users' container and the multi-player background with its eight seats.
 */
public final class LayoutLiveVideoViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBgSytato;

    @NonNull
    public final LinearLayout bgLinkMultiPlayer;

    @NonNull
    public final ImageView bgLinkMultiPlayerSkin;

    @NonNull
    public final View bgSytatoShadow;

    @NonNull
    public final AnchorSquareView anchorSquareView;

    @NonNull
    public final SytaToContainer sytaToContainer;

    private LayoutLiveVideoViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgSytato,
                                       @NonNull LinearLayout bgLinkMultiPlayer,
                                       @NonNull ImageView bgLinkMultiPlayerSkin, @NonNull View bgSytatoShadow,
                                       @NonNull AnchorSquareView anchorSquareView,
                                       @NonNull SytaToContainer sytaToContainer) {
        this.rootView = rootView;
        this.ivBgSytato = ivBgSytato;
        this.bgLinkMultiPlayer = bgLinkMultiPlayer;
        this.bgLinkMultiPlayerSkin = bgLinkMultiPlayerSkin;
        this.bgSytatoShadow = bgSytatoShadow;
        this.anchorSquareView = anchorSquareView;
        this.sytaToContainer = sytaToContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent only lets inflate build the root's layout params here. Passing true would make
        // inflate return parent itself, which bind would then search and cast instead of the
        // layout's root.
        View root = inflater.inflate(LayoutIdRes.layout_live_video_view, parent, false);
        if (attachToParent) {
            // With attachToParent true this calls addView on parent, so parent must not be null in
            // that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveVideoViewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id of
        // the view that was not found.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first miss. If both iv_bg_sytato and
            // syta_to_container are absent, only iv_bg_sytato is reported.
            id = IdRes.iv_bg_sytato;
            ImageView ivBgSytato = rootView.findViewById(id);
            if (ivBgSytato == null) {
                break missingId;
            }
            id = IdRes.bg_link_multi_player;
            LinearLayout bgLinkMultiPlayer = rootView.findViewById(id);
            if (bgLinkMultiPlayer == null) {
                break missingId;
            }
            id = IdRes.bg_link_multi_player_skin;
            ImageView bgLinkMultiPlayerSkin = rootView.findViewById(id);
            if (bgLinkMultiPlayerSkin == null) {
                break missingId;
            }
            id = IdRes.bg_sytato_shadow;
            View bgSytatoShadow = rootView.findViewById(id);
            if (bgSytatoShadow == null) {
                break missingId;
            }
            id = IdRes.anchor_square_view;
            // The generic findViewById result is cast to AnchorSquareView on assignment, so a
            // different class under this id throws ClassCastException rather than reaching the
            // missing-id path.
            AnchorSquareView anchorSquareView = rootView.findViewById(id);
            if (anchorSquareView == null) {
                break missingId;
            }
            id = IdRes.syta_to_container;
            SytaToContainer sytaToContainer = rootView.findViewById(id);
            if (sytaToContainer == null) {
                break missingId;
            }
            // The cast needs the layout's root element to be a FrameLayout. Any other root class
            // throws ClassCastException here, after all six children were found.
            return new LayoutLiveVideoViewBinding((FrameLayout) rootView, ivBgSytato, bgLinkMultiPlayer,
                    bgLinkMultiPlayerSkin, bgSytatoShadow, anchorSquareView, sytaToContainer);
        }
        // Reached only through a break, so id is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
