/*
 * Gives typed access to the views of the activity_recommend_novice_share layout: a title
 * container, back and poster images, a NestedScrollView and four text views, under a
 * ConstraintLayout root. Each inflate overload inflates the layout and passes the root to bind.
 * bind resolves the eight children in declaration order and either builds the instance with all of
 * them or throws for the first one not found. The fields are final and set only in the private
 * constructor, so they keep pointing at the views found at bind time.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ActivityRecommendNoviceShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so any view type carrying id_title_container_ll is accepted.
     */
    @NonNull
    public final View idTitleContainerLl;

    @NonNull
    public final ImageView ivRecommendShareBack;

    @NonNull
    public final LibxFrescoImageView ivRecommendSharePoster;

    @NonNull
    public final NestedScrollView svRecommendShare;

    @NonNull
    public final TextView tvRecommendNoviceMore;

    @NonNull
    public final TextView tvRecommendNoviceSaveImg;

    @NonNull
    public final TextView tvRecommendNoviceShare;

    @NonNull
    public final TextView tvRecommendNoviceTitle;

    private ActivityRecommendNoviceShareBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull View idTitleContainerLl,
                                                @NonNull ImageView ivRecommendShareBack,
                                                @NonNull LibxFrescoImageView ivRecommendSharePoster,
                                                @NonNull NestedScrollView svRecommendShare,
                                                @NonNull TextView tvRecommendNoviceMore,
                                                @NonNull TextView tvRecommendNoviceSaveImg,
                                                @NonNull TextView tvRecommendNoviceShare,
                                                @NonNull TextView tvRecommendNoviceTitle) {
        this.rootView = rootView;
        this.idTitleContainerLl = idTitleContainerLl;
        this.ivRecommendShareBack = ivRecommendShareBack;
        this.ivRecommendSharePoster = ivRecommendSharePoster;
        this.svRecommendShare = svRecommendShare;
        this.tvRecommendNoviceMore = tvRecommendNoviceMore;
        this.tvRecommendNoviceSaveImg = tvRecommendNoviceSaveImg;
        this.tvRecommendNoviceShare = tvRecommendNoviceShare;
        this.tvRecommendNoviceTitle = tvRecommendNoviceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommendNoviceShareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = IdRes.id_title_container_ll;
            // No cast here, unlike the other lookups, so only absence of the id can fail this
            // step, never a type mismatch.
            View idTitleContainerLl = rootView.findViewById(id);
            if (idTitleContainerLl == null) break missingId;

            id = IdRes.iv_recommend_share_back;
            ImageView ivRecommendShareBack = (ImageView) rootView.findViewById(id);
            if (ivRecommendShareBack == null) break missingId;

            id = IdRes.iv_recommend_share_poster;
            // The cast to LibxFrescoImageView throws ClassCastException if the view with this id
            // is of another class. That is separate from the null check, which handles only a
            // missing id.
            LibxFrescoImageView ivRecommendSharePoster = (LibxFrescoImageView) rootView.findViewById(id);
            if (ivRecommendSharePoster == null) break missingId;

            id = IdRes.sv_recommend_share;
            NestedScrollView svRecommendShare = (NestedScrollView) rootView.findViewById(id);
            if (svRecommendShare == null) break missingId;

            id = IdRes.tv_recommend_novice_more;
            TextView tvRecommendNoviceMore = (TextView) rootView.findViewById(id);
            if (tvRecommendNoviceMore == null) break missingId;

            id = IdRes.tv_recommend_novice_save_img;
            TextView tvRecommendNoviceSaveImg = (TextView) rootView.findViewById(id);
            if (tvRecommendNoviceSaveImg == null) break missingId;

            id = IdRes.tv_recommend_novice_share;
            TextView tvRecommendNoviceShare = (TextView) rootView.findViewById(id);
            if (tvRecommendNoviceShare == null) break missingId;

            id = IdRes.tv_recommend_novice_title;
            TextView tvRecommendNoviceTitle = (TextView) rootView.findViewById(id);
            if (tvRecommendNoviceTitle == null) break missingId;

            // Reached only after all eight lookups returned non-null. The root itself is cast to
            // ConstraintLayout, which throws if the layout's root has another type.
            return new ActivityRecommendNoviceShareBinding((ConstraintLayout) rootView, idTitleContainerLl,
                    ivRecommendShareBack, ivRecommendSharePoster, svRecommendShare, tvRecommendNoviceMore,
                    tvRecommendNoviceSaveImg, tvRecommendNoviceShare, tvRecommendNoviceTitle);
        }
        // id holds the value set just before the failing lookup, e.g. IdRes.sv_recommend_share if
        // the scroll view is absent, and getResourceName turns it into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityRecommendNoviceShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendNoviceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent's layout params
        // without adding the root; the addView below does the adding when requested.
        View root = inflater.inflate(LayoutIdRes.activity_recommend_novice_share, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
