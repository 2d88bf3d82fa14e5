/*
 * Gives typed access to the views of the anchor live-house countdown layout, whose root must be a
 * LiveHouseCountDownLayout. Callers either inflate the layout, optionally adding it to a parent,
 * or bind an existing tree. Both paths end in bind, which looks up seven child views by id and
 * stops at the first one it cannot find. The object holds only references fixed at construction,
 * so it stays tied to the tree it was bound to.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.house.ui.widget.AutoScrollTextView;
import com.live.house.ui.widget.LiveHouseCountDownLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutAnchorLivehouseCountdownBinding implements ViewBinding {
    /**
     * The root is kept under its concrete type so that getRoot returns a LiveHouseCountDownLayout
     * without a cast at the call site.
     */
    @NonNull
    private final LiveHouseCountDownLayout rootView;

    @NonNull
    public final LibxFrescoImageView idBgEffectIv;

    @NonNull
    public final FrameLayout idLiveAboveCountdownLl;

    @NonNull
    public final AutoScrollTextView idLiveHouseCountDownTipTv;

    @NonNull
    public final MicoTextView idLiveWillCountdownTv;

    @NonNull
    public final LibxFrescoImageView idLivingCountdownIv;

    @NonNull
    public final LinearLayout idLivingCountdownLl;

    @NonNull
    public final MicoTextView idLivingCountdownTv;

    /**
     * The constructor is private, so bind is the only caller, and bind has already checked each
     * view for null.
     */
    private LayoutAnchorLivehouseCountdownBinding(@NonNull LiveHouseCountDownLayout rootView, @NonNull LibxFrescoImageView idBgEffectIv, @NonNull FrameLayout idLiveAboveCountdownLl, @NonNull AutoScrollTextView idLiveHouseCountDownTipTv, @NonNull MicoTextView idLiveWillCountdownTv, @NonNull LibxFrescoImageView idLivingCountdownIv, @NonNull LinearLayout idLivingCountdownLl, @NonNull MicoTextView idLivingCountdownTv) {
        this.rootView = rootView;
        this.idBgEffectIv = idBgEffectIv;
        this.idLiveAboveCountdownLl = idLiveAboveCountdownLl;
        this.idLiveHouseCountDownTipTv = idLiveHouseCountDownTipTv;
        this.idLiveWillCountdownTv = idLiveWillCountdownTv;
        this.idLivingCountdownIv = idLivingCountdownIv;
        this.idLivingCountdownLl = idLivingCountdownLl;
        this.idLivingCountdownTv = idLivingCountdownTv;
    }

    @Override
    @NonNull
    public LiveHouseCountDownLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static LayoutAnchorLivehouseCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can build matching LayoutParams, and attach
     * is always false there. When attachToParent is true, the root is added afterwards with
     * addView, which needs a non-null parent.
     */
    @NonNull
    public static LayoutAnchorLivehouseCountdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.layout_anchor_livehouse_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants in a fixed order, with id holding the id currently
     * being checked. If only the tip text view is absent, the first two lookups pass, id stays at
     * id_live_house_count_down_tip_tv, and that name is the one reported.
     */
    @NonNull
    public static LayoutAnchorLivehouseCountdownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.id_bg_effect_iv;
            LibxFrescoImageView idBgEffectIv = rootView.findViewById(id);
            if (idBgEffectIv == null) {
                break missingId;
            }

            id = IdRes.id_live_above_countdown_ll;
            FrameLayout idLiveAboveCountdownLl = rootView.findViewById(id);
            if (idLiveAboveCountdownLl == null) {
                break missingId;
            }

            id = IdRes.id_live_house_count_down_tip_tv;
            AutoScrollTextView idLiveHouseCountDownTipTv = rootView.findViewById(id);
            if (idLiveHouseCountDownTipTv == null) {
                break missingId;
            }

            id = IdRes.id_live_will_countdown_tv;
            MicoTextView idLiveWillCountdownTv = rootView.findViewById(id);
            if (idLiveWillCountdownTv == null) {
                break missingId;
            }

            id = IdRes.id_living_countdown_iv;
            LibxFrescoImageView idLivingCountdownIv = rootView.findViewById(id);
            if (idLivingCountdownIv == null) {
                break missingId;
            }

            id = IdRes.id_living_countdown_ll;
            LinearLayout idLivingCountdownLl = rootView.findViewById(id);
            if (idLivingCountdownLl == null) {
                break missingId;
            }

            id = IdRes.id_living_countdown_tv;
            MicoTextView idLivingCountdownTv = rootView.findViewById(id);
            if (idLivingCountdownTv == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a tree whose root has another type throws
            // ClassCastException here rather than the missing-id error.
            return new LayoutAnchorLivehouseCountdownBinding((LiveHouseCountDownLayout) rootView,
                    idBgEffectIv, idLiveAboveCountdownLl, idLiveHouseCountDownTipTv,
                    idLiveWillCountdownTv, idLivingCountdownIv, idLivingCountdownLl,
                    idLivingCountdownTv);
        }
        // This point is reached only through a break. getResourceName turns the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
