/*
 * Binds the live-prepare container layout, whose root is a LivePrepareView, exposing a ViewStub, a
 * touch block view and a nested binding for the start timer. bind checks the stub, the block view
 * and the timer root in that order. It then hands the timer subtree to
 * LayoutLivestartTimerBinding.bind, so a missing view inside the timer also stops this binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.livepreparing.LivePrepareView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class IncludeLivePrepareViewBinding implements ViewBinding {
    @NonNull
    private final LivePrepareView rootView;

    /**
     * Holds the stub as found at bind time; once a ViewStub is inflated it is replaced in the
     * hierarchy, so this field still points at the stub, not at its content.
     */
    @NonNull
    public final ViewStub idLivePrepareVs;

    @NonNull
    public final View idLivepreparingTouchBlockView;

    /**
     * A child binding built from the timer include's root, giving typed access to that subtree
     * instead of a plain View.
     */
    @NonNull
    public final LayoutLivestartTimerBinding idLivestartTimerView;

    private IncludeLivePrepareViewBinding(@NonNull LivePrepareView rootView, @NonNull ViewStub idLivePrepareVs, @NonNull View idLivepreparingTouchBlockView, @NonNull LayoutLivestartTimerBinding idLivestartTimerView) {
        this.rootView = rootView;
        this.idLivePrepareVs = idLivePrepareVs;
        this.idLivepreparingTouchBlockView = idLivepreparingTouchBlockView;
        this.idLivestartTimerView = idLivestartTimerView;
    }

    @Override
    @NonNull
    public LivePrepareView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePrepareViewBinding bind(@NonNull View view) {
        int id;
        ViewStub idLivePrepareVs = view.findViewById(IdRes.id_live_prepare_vs);
        if (idLivePrepareVs != null) {
            View idLivepreparingTouchBlockView = view.findViewById(IdRes.id_livepreparing_touch_block_view);
            if (idLivepreparingTouchBlockView != null) {
                // Only the include's root is checked here; its own required children are validated
                // by the nested bind, which can still throw after all three checks here pass.
                View findViewById = view.findViewById(IdRes.id_livestart_timer_view);
                if (findViewById != null) {
                    // The root is cast to LivePrepareView, so any other root type throws
                    // ClassCastException.
                    return new IncludeLivePrepareViewBinding((LivePrepareView) view, idLivePrepareVs, idLivepreparingTouchBlockView, LayoutLivestartTimerBinding.bind(findViewById));
                }
                id = IdRes.id_livestart_timer_view;
            } else {
                id = IdRes.id_livepreparing_touch_block_view;
            }
        } else {
            id = IdRes.id_live_prepare_vs;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludeLivePrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePrepareViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the sibling bindings, the view is attached only if attachToParent is true, which
        // then needs a non-null parent.
        View view = inflater.inflate(LayoutIdRes.include_live_prepare_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePrepareViewBinding.bind(view);
    }
}
