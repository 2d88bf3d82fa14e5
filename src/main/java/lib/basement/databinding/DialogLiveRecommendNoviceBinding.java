/*
 * Binds the views of the dialog_live_recommend_novice layout to final fields: a Fresco image, a
 * close icon, a Lottie animation with a shadow image, three text views and a
 * UserLivingDiffusedView. Either inflate overload builds the tree and hands its root to bind. bind
 * resolves all eight ids in a fixed order before calling the private constructor, so an instance
 * exists only when the layout holds every view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalix.md.me.view.UserLivingDiffusedView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class DialogLiveRecommendNoviceBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the incoming view to LinearLayout, so this is the same
     * object callers passed in or that inflate produced.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final LibxFrescoImageView ivLiveRecommendNovice;

    @NonNull public final ImageView ivLiveRecommendNoviceClose;

    @NonNull public final LottieAnimationView lvLiveRecommendNovice;

    /**
     * Typed ImageView, unlike lvLiveRecommendNovice, so bind fails with ClassCastException if the
     * view under lv_live_recommend_novice_shadow is not an ImageView.
     */
    @NonNull public final ImageView lvLiveRecommendNoviceShadow;

    @NonNull public final TextView tvLiveRecommendNoviceJump;

    @NonNull public final TextView tvLiveRecommendNoviceTip;

    @NonNull public final TextView tvLiveRecommendNoviceTitle;

    @NonNull public final UserLivingDiffusedView uvLiveRecommendNovice;

    private DialogLiveRecommendNoviceBinding(@NonNull LinearLayout rootView,
        @NonNull LibxFrescoImageView ivLiveRecommendNovice,
        @NonNull ImageView ivLiveRecommendNoviceClose,
        @NonNull LottieAnimationView lvLiveRecommendNovice,
        @NonNull ImageView lvLiveRecommendNoviceShadow, @NonNull TextView tvLiveRecommendNoviceJump,
        @NonNull TextView tvLiveRecommendNoviceTip, @NonNull TextView tvLiveRecommendNoviceTitle,
        @NonNull UserLivingDiffusedView uvLiveRecommendNovice) {
        this.rootView = rootView;
        this.ivLiveRecommendNovice = ivLiveRecommendNovice;
        this.ivLiveRecommendNoviceClose = ivLiveRecommendNoviceClose;
        this.lvLiveRecommendNovice = lvLiveRecommendNovice;
        this.lvLiveRecommendNoviceShadow = lvLiveRecommendNoviceShadow;
        this.tvLiveRecommendNoviceJump = tvLiveRecommendNoviceJump;
        this.tvLiveRecommendNoviceTip = tvLiveRecommendNoviceTip;
        this.tvLiveRecommendNoviceTitle = tvLiveRecommendNoviceTitle;
        this.uvLiveRecommendNovice = uvLiveRecommendNovice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveRecommendNoviceBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups share one failure path: id is reassigned before each search, so a
        // break leaves the first missing id in it. If tv_live_recommend_novice_tip is absent, the
        // first five lookups succeed, the tip lookup breaks out, and the title and uv lookups
        // never run.
        missingId: {
            id = IdRes.iv_live_recommend_novice;
            LibxFrescoImageView ivLiveRecommendNovice = rootView.findViewById(id);
            if (ivLiveRecommendNovice == null) {
                break missingId;
            }

            id = IdRes.iv_live_recommend_novice_close;
            ImageView ivLiveRecommendNoviceClose = rootView.findViewById(id);
            if (ivLiveRecommendNoviceClose == null) {
                break missingId;
            }

            id = IdRes.lv_live_recommend_novice;
            LottieAnimationView lvLiveRecommendNovice = rootView.findViewById(id);
            if (lvLiveRecommendNovice == null) {
                break missingId;
            }

            id = IdRes.lv_live_recommend_novice_shadow;
            ImageView lvLiveRecommendNoviceShadow = rootView.findViewById(id);
            if (lvLiveRecommendNoviceShadow == null) {
                break missingId;
            }

            id = IdRes.tv_live_recommend_novice_jump;
            TextView tvLiveRecommendNoviceJump = rootView.findViewById(id);
            if (tvLiveRecommendNoviceJump == null) {
                break missingId;
            }

            id = IdRes.tv_live_recommend_novice_tip;
            TextView tvLiveRecommendNoviceTip = rootView.findViewById(id);
            if (tvLiveRecommendNoviceTip == null) {
                break missingId;
            }

            id = IdRes.tv_live_recommend_novice_title;
            TextView tvLiveRecommendNoviceTitle = rootView.findViewById(id);
            if (tvLiveRecommendNoviceTitle == null) {
                break missingId;
            }

            id = IdRes.uv_live_recommend_novice;
            UserLivingDiffusedView uvLiveRecommendNovice = rootView.findViewById(id);
            if (uvLiveRecommendNovice == null) {
                break missingId;
            }

            // Reached only when all eight views were found. The argument order must match the
            // constructor's parameter order, because three arguments share TextView and two share
            // ImageView, so a swap would still compile.
            return new DialogLiveRecommendNoviceBinding((LinearLayout) rootView,
                ivLiveRecommendNovice, ivLiveRecommendNoviceClose, lvLiveRecommendNovice,
                lvLiveRecommendNoviceShadow, tvLiveRecommendNoviceJump, tvLiveRecommendNoviceTip,
                tvLiveRecommendNoviceTitle, uvLiveRecommendNovice);
        }
        // Runs only after a break; getResourceName converts the stored id into a readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLiveRecommendNoviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveRecommendNoviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so inflate returns the layout root for bind. If the
        // caller asked to attach, the root is added to parent next, which needs parent non-null.
        View root = inflater.inflate(LayoutIdRes.dialog_live_recommend_novice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
