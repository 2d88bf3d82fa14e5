/*
 * Binds a RelativeLayout game-info section and the RecyclerView of games inside it to typed
 * fields. inflate builds the layout and calls bind, which looks up the RecyclerView by id and
 * fails with a NullPointerException naming it if it is absent. The root serves as both rootView
 * and llLiveGameInfo.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class IncludeLivePrepareGameNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView livePrepareViewGamesRecycle;
    /**
     * This is the same object as rootView, taken by cast in bind.
     */
    @NonNull
    public final RelativeLayout llLiveGameInfo;

    private IncludeLivePrepareGameNewBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView livePrepareViewGamesRecycle,
            @NonNull RelativeLayout llLiveGameInfo) {
        this.rootView = rootView;
        this.livePrepareViewGamesRecycle = livePrepareViewGamesRecycle;
        this.llLiveGameInfo = llLiveGameInfo;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a RelativeLayout, because the cast after the lookup throws
     * ClassCastException otherwise.
     */
    @NonNull
    public static IncludeLivePrepareGameNewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // This is the only id lookup. If it returns null, the block is left with id still set
            // to live_prepare_view_games_recycle.
            id = IdRes.live_prepare_view_games_recycle;RecyclerView livePrepareViewGamesRecycle = rootView.findViewById(id);
            if (livePrepareViewGamesRecycle == null) {
                break missingId;
            }

            RelativeLayout llLiveGameInfo = (RelativeLayout) rootView;

            return new IncludeLivePrepareGameNewBinding((RelativeLayout) rootView,
                    livePrepareViewGamesRecycle, llLiveGameInfo);
        }
        // Reached only through the break above, so the message always names the games
        // RecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLivePrepareGameNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareGameNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the RelativeLayout root that
        // bind casts. The parent only provides layout params here.
        View root = inflater.inflate(LayoutIdRes.include_live_prepare_game_new, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }
}
