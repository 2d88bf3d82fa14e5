/*
 * Turns the fragment_live_raisingflag_countdown layout into a holder for its FrameLayout root and
 * seven child views found by ID. Both inflate overloads pass the inflated root to bind. bind
 * checks the children in a fixed order and builds the binding only when all seven exist; otherwise
 * it throws with the first absent ID. The fields are final, so the references stay fixed once the
 * binding is made.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.live.common.ui.raisingflag.widget.RaisingFlagCountdownView;

import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class FragmentLiveRaisingflagCountdownBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared with the same class as idRaisingflagCountdownMiv; the two are told apart only by
     * their IDs.
     */
    @NonNull
    public final LibxFrescoImageView idRaisingflagCountdownAnimMiv;
    @NonNull
    public final ImageView idRaisingflagCountdownCloseIv;
    @NonNull
    public final LibxView idRaisingflagCountdownFev;
    @NonNull
    public final LibxFrescoImageView idRaisingflagCountdownMiv;
    @NonNull
    public final MicoTextView idRaisingflagCountdownTipsTv;
    @NonNull
    public final MicoTextView idRaisingflagCountdownTv;
    @NonNull
    public final RaisingFlagCountdownView idRaisingflagCountdownView;

    private FragmentLiveRaisingflagCountdownBinding(@NonNull FrameLayout rootView, @NonNull LibxFrescoImageView idRaisingflagCountdownAnimMiv, @NonNull ImageView idRaisingflagCountdownCloseIv, @NonNull LibxView idRaisingflagCountdownFev, @NonNull LibxFrescoImageView idRaisingflagCountdownMiv, @NonNull MicoTextView idRaisingflagCountdownTipsTv, @NonNull MicoTextView idRaisingflagCountdownTv, @NonNull RaisingFlagCountdownView idRaisingflagCountdownView) {
        this.rootView = rootView;
        this.idRaisingflagCountdownAnimMiv = idRaisingflagCountdownAnimMiv;
        this.idRaisingflagCountdownCloseIv = idRaisingflagCountdownCloseIv;
        this.idRaisingflagCountdownFev = idRaisingflagCountdownFev;
        this.idRaisingflagCountdownMiv = idRaisingflagCountdownMiv;
        this.idRaisingflagCountdownTipsTv = idRaisingflagCountdownTipsTv;
        this.idRaisingflagCountdownTv = idRaisingflagCountdownTv;
        this.idRaisingflagCountdownView = idRaisingflagCountdownView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveRaisingflagCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveRaisingflagCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the new root rather than the parent. When
        // attachToParent is true the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(LayoutIdRes.fragment_live_raisingflag_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveRaisingflagCountdownBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // Each lookup first stores its ID in id, so a break leaves the failing one there. With
        // id_raisingflag_countdown_view absent, six lookups succeed and that ID is reported.
        missingId:
        {
            id = IdRes.id_raisingflag_countdown_anim_miv;
            // findViewById casts to the declared type, so a view of another class under this ID
            // throws ClassCastException rather than breaking out.
            LibxFrescoImageView idRaisingflagCountdownAnimMiv = rootView.findViewById(id);
            if (idRaisingflagCountdownAnimMiv == null) {
                break missingId;
            }

            id = IdRes.id_raisingflag_countdown_close_iv;
            ImageView idRaisingflagCountdownCloseIv = rootView.findViewById(id);
            if (idRaisingflagCountdownCloseIv == null) {
                break missingId;
            }

            id = IdRes.id_raisingflag_countdown_fev;
            LibxView idRaisingflagCountdownFev = rootView.findViewById(id);
            if (idRaisingflagCountdownFev == null) {
                break missingId;
            }

            id = IdRes.id_raisingflag_countdown_miv;
            LibxFrescoImageView idRaisingflagCountdownMiv = rootView.findViewById(id);
            if (idRaisingflagCountdownMiv == null) {
                break missingId;
            }

            id = IdRes.id_raisingflag_countdown_tips_tv;
            MicoTextView idRaisingflagCountdownTipsTv = rootView.findViewById(id);
            if (idRaisingflagCountdownTipsTv == null) {
                break missingId;
            }

            id = IdRes.id_raisingflag_countdown_tv;
            MicoTextView idRaisingflagCountdownTv = rootView.findViewById(id);
            if (idRaisingflagCountdownTv == null) {
                break missingId;
            }

            id = IdRes.id_raisingflag_countdown_view;
            RaisingFlagCountdownView idRaisingflagCountdownView = rootView.findViewById(id);
            if (idRaisingflagCountdownView == null) {
                break missingId;
            }

            // Only reached when all seven lookups succeeded. The root cast to FrameLayout is the
            // last check and throws ClassCastException for any other root class.
            return new FragmentLiveRaisingflagCountdownBinding((FrameLayout) rootView, idRaisingflagCountdownAnimMiv,
                    idRaisingflagCountdownCloseIv, idRaisingflagCountdownFev, idRaisingflagCountdownMiv,
                    idRaisingflagCountdownTipsTv, idRaisingflagCountdownTv, idRaisingflagCountdownView);
        }
        // The numeric ID is mapped back to its package:type/entry name, so the exception text
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching that type also catch a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
