/*
 * Wraps the item_live_game_rank_list layout: a LinearLayout root holding a rank position frame and
 * text, a ranker avatar, name and number, and an ivNew image. Instances come only from bind,
 * either on an existing view or through the inflate overloads, which inflate the layout first.
 * bind checks six ids in field order and throws on the first missing one, so each public field is
 * non-null once an instance exists. tvRankerNum is typed as a plain TextView, unlike the other
 * text fields, so only TextView methods are available on it without a cast.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveGameRankListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flRankPosition;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final LibxFrescoImageView ivRankerAvatar;

    @NonNull
    public final MicoTextView tvRankPosition;

    @NonNull
    public final MicoTextView tvRankerName;

    @NonNull
    public final TextView tvRankerNum;

    /**
     * Private; bind is its only caller and passes references it has already checked for null.
     */
    private ItemLiveGameRankListBinding(@NonNull LinearLayout rootView,
                                        @NonNull FrameLayout flRankPosition,
                                        @NonNull ImageView ivNew,
                                        @NonNull LibxFrescoImageView ivRankerAvatar,
                                        @NonNull MicoTextView tvRankPosition,
                                        @NonNull MicoTextView tvRankerName,
                                        @NonNull TextView tvRankerNum) {
        this.rootView = rootView;
        this.flRankPosition = flRankPosition;
        this.ivNew = ivNew;
        this.ivRankerAvatar = ivRankerAvatar;
        this.tvRankPosition = tvRankPosition;
        this.tvRankerName = tvRankerName;
        this.tvRankerNum = tvRankerNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGameRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params, because the call passes false. The view is
        // attached only by the addView that follows, and only when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.item_live_game_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGameRankListBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        // Each step sets id before its lookup, so a break leaves the failing id ready for the
        // message.
        missingId: {
            id = IdRes.fl_rank_position;
            FrameLayout flRankPosition = rootView.findViewById(id);
            if (flRankPosition == null) {
                break missingId;
            }

            // iv_new is also looked up by the roulette and sicbo bindings. findViewById searches
            // only this root and its descendants, so the result always belongs to this item.
            id = IdRes.iv_new;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }

            id = IdRes.iv_ranker_avatar;
            LibxFrescoImageView ivRankerAvatar = rootView.findViewById(id);
            if (ivRankerAvatar == null) {
                break missingId;
            }

            id = IdRes.tv_rank_position;
            MicoTextView tvRankPosition = rootView.findViewById(id);
            if (tvRankPosition == null) {
                break missingId;
            }

            id = IdRes.tv_ranker_name;
            MicoTextView tvRankerName = rootView.findViewById(id);
            if (tvRankerName == null) {
                break missingId;
            }

            id = IdRes.tv_ranker_num;
            TextView tvRankerNum = rootView.findViewById(id);
            if (tvRankerNum == null) {
                break missingId;
            }

            return new ItemLiveGameRankListBinding((LinearLayout) rootView, flRankPosition, ivNew,
                    ivRankerAvatar, tvRankPosition, tvRankerName, tvRankerNum);
        }
        // getResourceName gives the full resource name, such as package:id/tv_ranker_num, rather
        // than the raw integer, which makes the failing layout easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
