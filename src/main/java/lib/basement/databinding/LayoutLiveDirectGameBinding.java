/*
 * Binds the direct game layout, rooted in a RelativeLayout, to its container frame and shrink
 * image. The inflate overloads inflate the layout and hand its root to bind. bind finds both
 * children by ID and throws, naming the first missing one, unless both exist.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLiveDirectGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivShrink;

    private LayoutLiveDirectGameBinding(@NonNull RelativeLayout rootView,
                                        @NonNull FrameLayout flContainer,
                                        @NonNull ImageView ivShrink) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivShrink = ivShrink;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveDirectGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveDirectGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root comes back and parent only
        // supplies layout params. attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(LayoutIdRes.layout_live_direct_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveDirectGameBinding bind(@NonNull View rootView) {
        // flContainer is checked before ivShrink, and id follows each lookup so the message names
        // whichever view is absent first. The RelativeLayout cast runs only after both views are
        // found.
        int id = IdRes.flContainer;
        FrameLayout flContainer = rootView.findViewById(id);
        if (flContainer != null) {
            id = IdRes.ivShrink;
            ImageView ivShrink = rootView.findViewById(id);
            if (ivShrink != null) {
                return new LayoutLiveDirectGameBinding((RelativeLayout) rootView, flContainer, ivShrink);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
