/*
 * Turns the fragment_live_play_center_presenter layout into a holder for its LinearLayout root and
 * two children, an ImageView and a RecyclerView, found by ID in bind. The inflate overloads build
 * the tree and defer to bind, which throws rather than return a binding missing either child.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class FragmentLivePlayCenterPresenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final RecyclerView rlGames;

    private FragmentLivePlayCenterPresenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting, @NonNull RecyclerView rlGames) {
        this.rootView = rootView;
        this.ivSetting = ivSetting;
        this.rlGames = rlGames;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLivePlayCenterPresenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLivePlayCenterPresenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, so the inflated root is what reaches bind.
        // A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(LayoutIdRes.fragment_live_play_center_presenter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLivePlayCenterPresenterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // After a break, id still holds the ID being looked up. If iv_setting is found but
        // rl_games is not, the message names rl_games.
        missingId:
        {
            id = IdRes.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = IdRes.rl_games;
            RecyclerView rlGames = rootView.findViewById(id);
            if (rlGames == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // LinearLayout surfaces as ClassCastException.
            return new FragmentLivePlayCenterPresenterBinding((LinearLayout) rootView, ivSetting, rlGames);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
