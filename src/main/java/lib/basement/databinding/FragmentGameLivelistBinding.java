/*
 * Binds the game live-list layout, a FrameLayout root holding a floating MainLiveOpView and a
 * PullRefreshLayout, to typed fields. inflate creates the view tree and passes it to bind. bind
 * finds each child by ID in a fixed order and only then builds the object. The first child not
 * found stops the process with an exception naming its resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.MainLiveOpView;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class FragmentGameLivelistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MainLiveOpView idFloatOpView;

    @NonNull
    public final PullRefreshLayout idRefreshLayout;

    private FragmentGameLivelistBinding(@NonNull FrameLayout rootView,
            @NonNull MainLiveOpView idFloatOpView, @NonNull PullRefreshLayout idRefreshLayout) {
        this.rootView = rootView;
        this.idFloatOpView = idFloatOpView;
        this.idRefreshLayout = idRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameLivelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameLivelistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.fragment_game_livelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameLivelistBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress. When a lookup fails and control breaks out of
        // the labeled block, the message below names exactly that view.
        int id;
        missingId: {
            id = IdRes2.id_float_op_view;
            MainLiveOpView idFloatOpView = rootView.findViewById(id);
            if (idFloatOpView == null) {
                break missingId;
            }

            id = IdRes2.id_refresh_layout;
            PullRefreshLayout idRefreshLayout = rootView.findViewById(id);
            if (idRefreshLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a FrameLayout, so a different root type
            // throws ClassCastException here.
            return new FragmentGameLivelistBinding((FrameLayout) rootView, idFloatOpView, idRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
