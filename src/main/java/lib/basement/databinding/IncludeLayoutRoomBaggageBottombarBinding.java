/*
 * Binds the room baggage bottom bar include layout, whose root is a BaggageBottomBar rather than a
 * plain layout. inflate builds the tree from the layout resource, adds it to a parent if asked,
 * then calls bind. bind looks up eight required children in a fixed order: a loading view, the
 * action button and its text, the deadline and tips texts, the diamond-worth container and its
 * text, and a pager indicator. The binding is returned only when all eight are present. getRoot
 * returns the root typed as BaggageBottomBar, so callers can reach its own methods without a cast.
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

import com.live.gift.giftpanel.baggage.widget.BaggageBottomBar;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import widget.ui.view.ProgressView;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

public final class IncludeLayoutRoomBaggageBottombarBinding implements ViewBinding {

    /**
     * Typed as the custom root class; bind casts to it only after every child lookup succeeds.
     */
    @NonNull
    private final BaggageBottomBar rootView;

    @NonNull
    public final ProgressView idActionLoadingView;

    @NonNull
    public final FrameLayout idBaggageActionBtn;

    @NonNull
    public final LibxTextView idBaggageActionTv;

    @NonNull
    public final LibxTextView idBaggageDeadlineTv;

    @NonNull
    public final LibxTextView idBaggageTipsTv;

    @NonNull
    public final LinearLayout idDiamondWorthLl;

    @NonNull
    public final LibxTextView idDiamondWorthTv;

    @NonNull
    public final LibxPagerIndicator idPagerIndicator;

    /**
     * Private; bind is its only caller and passes children that have already been checked
     * non-null.
     */
    private IncludeLayoutRoomBaggageBottombarBinding(@NonNull BaggageBottomBar rootView,
                                                     @NonNull ProgressView idActionLoadingView,
                                                     @NonNull FrameLayout idBaggageActionBtn,
                                                     @NonNull LibxTextView idBaggageActionTv,
                                                     @NonNull LibxTextView idBaggageDeadlineTv,
                                                     @NonNull LibxTextView idBaggageTipsTv,
                                                     @NonNull LinearLayout idDiamondWorthLl,
                                                     @NonNull LibxTextView idDiamondWorthTv,
                                                     @NonNull LibxPagerIndicator idPagerIndicator) {
        this.rootView = rootView;
        this.idActionLoadingView = idActionLoadingView;
        this.idBaggageActionBtn = idBaggageActionBtn;
        this.idBaggageActionTv = idBaggageActionTv;
        this.idBaggageDeadlineTv = idBaggageDeadlineTv;
        this.idBaggageTipsTv = idBaggageTipsTv;
        this.idDiamondWorthLl = idDiamondWorthLl;
        this.idDiamondWorthTv = idDiamondWorthTv;
        this.idPagerIndicator = idPagerIndicator;
    }

    @Override
    @NonNull
    public BaggageBottomBar getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutRoomBaggageBottombarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view comes back detached and its root layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutRoomBaggageBottombarBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself; a given parent only
        // supplies layout params.
        View root = inflater.inflate(LayoutIdRes.include_layout_room_baggage_bottombar, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutRoomBaggageBottombarBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the error after the block names the first missing
        // child. Lookups follow constructor order: if both the tips text and the pager indicator
        // are absent, only the tips text ID is reported.
        int id;
        missingId:
        {
            id = IdRes.id_action_loading_view;
            ProgressView idActionLoadingView = rootView.findViewById(id);
            if (idActionLoadingView == null) {
                break missingId;
            }

            id = IdRes.id_baggage_action_btn;
            FrameLayout idBaggageActionBtn = rootView.findViewById(id);
            if (idBaggageActionBtn == null) {
                break missingId;
            }

            id = IdRes.id_baggage_action_tv;
            LibxTextView idBaggageActionTv = rootView.findViewById(id);
            if (idBaggageActionTv == null) {
                break missingId;
            }

            id = IdRes.id_baggage_deadline_tv;
            LibxTextView idBaggageDeadlineTv = rootView.findViewById(id);
            if (idBaggageDeadlineTv == null) {
                break missingId;
            }

            id = IdRes.id_baggage_tips_tv;
            LibxTextView idBaggageTipsTv = rootView.findViewById(id);
            if (idBaggageTipsTv == null) {
                break missingId;
            }

            id = IdRes.id_diamond_worth_ll;
            // The container and its text are separate lookups, so the layout must keep both IDs
            // even if only one is used.
            LinearLayout idDiamondWorthLl = rootView.findViewById(id);
            if (idDiamondWorthLl == null) {
                break missingId;
            }

            id = IdRes.id_diamond_worth_tv;
            LibxTextView idDiamondWorthTv = rootView.findViewById(id);
            if (idDiamondWorthTv == null) {
                break missingId;
            }

            id = IdRes.id_pager_indicator;
            LibxPagerIndicator idPagerIndicator = rootView.findViewById(id);
            if (idPagerIndicator == null) {
                break missingId;
            }

            // The root cast runs after all eight lookups, so a root that is not a BaggageBottomBar
            // surfaces as ClassCastException, not as a missing-ID error.
            return new IncludeLayoutRoomBaggageBottombarBinding((BaggageBottomBar) rootView, idActionLoadingView,
                    idBaggageActionBtn, idBaggageActionTv, idBaggageDeadlineTv, idBaggageTipsTv, idDiamondWorthLl,
                    idDiamondWorthTv, idPagerIndicator);
        }
        // Reached only by a break; the failed ID's resource name is appended so the missing view
        // can be traced to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
