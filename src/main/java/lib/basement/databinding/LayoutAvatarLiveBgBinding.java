/*
 * Binds the avatar live background layout, a FrameLayout root that holds a Lottie animation view.
 * The root itself is exposed as flAvatarLive, so only the animation view needs an id lookup.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutAvatarLiveBgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, cast to FrameLayout in bind, not a separate child.
     */
    @NonNull
    public final FrameLayout flAvatarLive;

    @NonNull
    public final LottieAnimationView lottieAvatarLiveTip;

    private LayoutAvatarLiveBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAvatarLive, @NonNull LottieAnimationView lottieAvatarLiveTip) {
        this.rootView = rootView;
        this.flAvatarLive = flAvatarLive;
        this.lottieAvatarLiveTip = lottieAvatarLiveTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAvatarLiveBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the parent must be non-null because the root is added to it
     * with addView.
     */
    @NonNull
    public static LayoutAvatarLiveBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.layout_avatar_live_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAvatarLiveBgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Uses the root directly with no id check, so a root that is not a FrameLayout throws
            // ClassCastException here, before the Lottie lookup.
            FrameLayout flAvatarLive = (FrameLayout) rootView;

            // This is the only lookup that can break, so it is the only id the missing-view
            // message can name.
            id = IdRes.lottie_avatar_live_tip;
            LottieAnimationView lottieAvatarLiveTip = rootView.findViewById(id);
            if (lottieAvatarLiveTip == null) {
                break missingId;
            }

            return new LayoutAvatarLiveBgBinding((FrameLayout) rootView, flAvatarLive,
                    lottieAvatarLiveTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
