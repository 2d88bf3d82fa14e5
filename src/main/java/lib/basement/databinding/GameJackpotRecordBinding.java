/*
 * Gives typed access to the views of the game_jackpot_record layout. Either inflate overload
 * builds the root view and passes it to bind. bind looks up eight required children by id in a
 * fixed order and passes them, with the root cast to FrameLayout, to the private constructor.
 * Every field is final and set once, so a binding never changes after it is built. A missing child
 * stops binding with a NullPointerException that names the absent id, so the layout and this class
 * must use the same ids.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

/**
 * Instances come only from bind, because the constructor is private; getRoot returns the
 * FrameLayout that bind searched.
 */
@SuppressWarnings("all")
public final class GameJackpotRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The three Guideline fields are found by id like the other views, and bind requires each of
     * them to be present.
     */
    @NonNull
    public final Guideline idGuidelineBottom2;

    @NonNull
    public final Guideline idGuidelineTop;

    @NonNull
    public final Guideline idGuidelineTop2;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MicoTextView tvRewardAll;

    @NonNull
    public final MicoTextView tvTip1;

    @NonNull
    public final MicoTextView tvTip2;

    private GameJackpotRecordBinding(@NonNull FrameLayout rootView, @NonNull Guideline idGuidelineBottom2, @NonNull Guideline idGuidelineTop, @NonNull Guideline idGuidelineTop2, @NonNull ImageView ivClose, @NonNull RecyclerView recycler, @NonNull MicoTextView tvRewardAll, @NonNull MicoTextView tvTip1, @NonNull MicoTextView tvTip2) {
        this.rootView = rootView;
        this.idGuidelineBottom2 = idGuidelineBottom2;
        this.idGuidelineTop = idGuidelineTop;
        this.idGuidelineTop2 = idGuidelineTop2;
        this.ivClose = ivClose;
        this.recycler = recycler;
        this.tvRewardAll = tvRewardAll;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameJackpotRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameJackpotRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view. Attaching happens separately below, so a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIdRes.game_jackpot_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameJackpotRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Reordering these steps changes which id is reported when several views are absent;
            // for example, with tv_tip1 and tv_tip2 both missing, tv_tip1 is named.
            id = IdRes.id_guideline_bottom2;
            Guideline idGuidelineBottom2 = rootView.findViewById(id);
            if (idGuidelineBottom2 == null) {
                break missingId;
            }

            id = IdRes.id_guideline_top;
            Guideline idGuidelineTop = rootView.findViewById(id);
            if (idGuidelineTop == null) {
                break missingId;
            }

            id = IdRes.id_guideline_top2;
            Guideline idGuidelineTop2 = rootView.findViewById(id);
            if (idGuidelineTop2 == null) {
                break missingId;
            }

            id = IdRes.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = IdRes.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = IdRes.tv_reward_all;
            MicoTextView tvRewardAll = rootView.findViewById(id);
            if (tvRewardAll == null) {
                break missingId;
            }

            id = IdRes.tv_tip1;
            MicoTextView tvTip1 = rootView.findViewById(id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = IdRes.tv_tip2;
            MicoTextView tvTip2 = rootView.findViewById(id);
            if (tvTip2 == null) {
                break missingId;
            }

            // The cast runs only after all eight lookups succeed, so a root that is not a
            // FrameLayout throws ClassCastException here rather than the missing-id error.
            return new GameJackpotRecordBinding((FrameLayout) rootView, idGuidelineBottom2,
                    idGuidelineTop, idGuidelineTop2, ivClose, recycler, tvRewardAll, tvTip1, tvTip2);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
