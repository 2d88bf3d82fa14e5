/*
 * Binds the live mode selector: a LinearLayout root with a game mode container and a video mode
 * container, each paired with a TextView label. bind finds the two containers, then the two
 * labels, and throws on the first missing id. The root view itself fills the selector container
 * field, so no separate lookup is done for it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class IncludeLivePrepareViewLiveModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout liveGameMode;

    @NonNull
    public final LinearLayout liveVideoMode;

    /**
     * The root view itself, the same object returned by getRoot.
     */
    @NonNull
    public final LinearLayout llModeSelectContainer;

    @NonNull
    public final TextView tvLiveGameMode;

    @NonNull
    public final TextView tvLiveVideoMode;

    private IncludeLivePrepareViewLiveModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liveGameMode, @NonNull LinearLayout liveVideoMode, @NonNull LinearLayout llModeSelectContainer, @NonNull TextView tvLiveGameMode, @NonNull TextView tvLiveVideoMode) {
        this.rootView = rootView;
        this.liveGameMode = liveGameMode;
        this.liveVideoMode = liveVideoMode;
        this.llModeSelectContainer = llModeSelectContainer;
        this.tvLiveGameMode = tvLiveGameMode;
        this.tvLiveVideoMode = tvLiveVideoMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePrepareViewLiveModeBinding bind(@NonNull View view) {
        // Holds the first missing id; the order of checks decides which single view the exception
        // names.
        int id;
        LinearLayout liveGameMode = view.findViewById(IdRes.live_game_mode);
        if (liveGameMode != null) {
            LinearLayout liveVideoMode = view.findViewById(IdRes.live_video_mode);
            if (liveVideoMode != null) {
                // Assigned only after both containers are found; if the root is not a
                // LinearLayout, the cast throws ClassCastException.
                LinearLayout llModeSelectContainer = (LinearLayout) view;
                TextView tvLiveGameMode = view.findViewById(IdRes.tv_live_game_mode);
                if (tvLiveGameMode != null) {
                    TextView tvLiveVideoMode = view.findViewById(IdRes.tv_live_video_mode);
                    if (tvLiveVideoMode != null) {
                        return new IncludeLivePrepareViewLiveModeBinding((LinearLayout) view, liveGameMode, liveVideoMode, llModeSelectContainer, tvLiveGameMode, tvLiveVideoMode);
                    }
                    id = IdRes.tv_live_video_mode;
                } else {
                    id = IdRes.tv_live_game_mode;
                }
            } else {
                id = IdRes.live_video_mode;
            }
        } else {
            id = IdRes.live_game_mode;
        }
        // For example, with both containers present and tv_live_game_mode absent, id becomes
        // tv_live_game_mode, tv_live_video_mode is never searched, and the message names the game
        // label.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludeLivePrepareViewLiveModeBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePrepareViewLiveModeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareViewLiveModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the view is added when attachToParent is
        // true, and a null parent then throws.
        View view = inflater.inflate(LayoutIdRes.include_live_prepare_view_live_mode, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePrepareViewLiveModeBinding.bind(view);
    }
}
