/*
 * Turns the fragment_live_lottery_rank layout into a typed holder. Both inflate overloads create
 * the view tree and hand it to bind, which looks up each required child by ID and only then calls
 * the private constructor. The eight public view fields are final, and one of them, mCardView, is
 * the root CardView itself rather than a child. If any child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import widget.ui.textview.MicoTextView;

public final class FragmentLiveLotteryRankBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView idBackgroundIv;
    @NonNull
    public final LinearLayout idClickToViewLl;
    @NonNull
    public final PullRefreshLayout idPullRefreshLayout;
    @NonNull
    public final LinearLayout idTopContainerLl;
    @NonNull
    public final FrameLayout llRoot;
    /**
     * Filled by casting the root in bind, not by an ID lookup, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final CardView mCardView;
    @NonNull
    public final MicoTextView tvTitle;
    @NonNull
    public final MicoTextView tvTopFive;

    private FragmentLiveLotteryRankBinding(@NonNull CardView rootView, @NonNull ImageView idBackgroundIv, @NonNull LinearLayout idClickToViewLl, @NonNull PullRefreshLayout idPullRefreshLayout, @NonNull LinearLayout idTopContainerLl, @NonNull FrameLayout llRoot, @NonNull CardView mCardView, @NonNull MicoTextView tvTitle, @NonNull MicoTextView tvTopFive) {
        this.rootView = rootView;
        this.idBackgroundIv = idBackgroundIv;
        this.idClickToViewLl = idClickToViewLl;
        this.idPullRefreshLayout = idPullRefreshLayout;
        this.idTopContainerLl = idTopContainerLl;
        this.llRoot = llRoot;
        this.mCardView = mCardView;
        this.tvTitle = tvTitle;
        this.tvTopFive = tvTopFive;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveLotteryRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveLotteryRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.fragment_live_lottery_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveLotteryRankBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the failed ID. If
        // only tv_title were absent, the five lookups before it succeed and the message names
        // tv_title.
        missingId:
        {
            id = IdRes.id_background_iv;
            ImageView idBackgroundIv = rootView.findViewById(id);
            if (idBackgroundIv == null) {
                break missingId;
            }

            id = IdRes.id_click_to_view_ll;
            LinearLayout idClickToViewLl = rootView.findViewById(id);
            if (idClickToViewLl == null) {
                break missingId;
            }

            id = IdRes.id_pull_refresh_layout;
            PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
            if (idPullRefreshLayout == null) {
                break missingId;
            }

            id = IdRes.id_top_container_ll;
            LinearLayout idTopContainerLl = rootView.findViewById(id);
            if (idTopContainerLl == null) {
                break missingId;
            }

            id = IdRes.ll_root;
            FrameLayout llRoot = rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here, before the last two
            // lookups run.
            CardView mCardView = (CardView) rootView;

            id = IdRes.tv_title;
            MicoTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = IdRes.tv_top_five;
            MicoTextView tvTopFive = rootView.findViewById(id);
            if (tvTopFive == null) {
                break missingId;
            }

            return new FragmentLiveLotteryRankBinding((CardView) rootView, idBackgroundIv, idClickToViewLl,
                    idPullRefreshLayout, idTopContainerLl, llRoot, mCardView, tvTitle, tvTopFive);
        }
        // getResourceName returns the package:type/entry form for the message. The local may reuse
        // the label's name because labels and variables are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
