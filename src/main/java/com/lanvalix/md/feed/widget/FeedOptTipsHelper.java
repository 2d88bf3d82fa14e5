package com.lanvalix.md.feed.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.lanvalix.md.feed.utils.FeedGuideTipPref;

import app.res.StringRes;

import lib.basement.databinding.ItemLayoutFeedOptBinding;

/**
 * The guide tips a feed item shows over its content (like it, comment on it, say hi): a tip's view
 * is made once per kind and handed back when the item drops it.
 */
public class FeedOptTipsHelper {

    /** A tip's view and the part of it that takes the tap. */
    public static class RationaleCallback {
        public final View tipView;
        public final View clickView;

        RationaleCallback(View tipView, View clickView) {
            this.tipView = tipView;
            this.clickView = clickView;
        }
    }

    private final LayoutInflater inflater;
    private final SparseArray<RationaleCallback> recycled = new SparseArray<>();

    public FeedOptTipsHelper(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /** The tip's kind as a position: 1 like, 2 comment, 3 hi; -1 for none. */
    public static int getTipPosition(FeedGuideTipPref.FeedGuideTip tip) {
        if (tip == null) {
            return -1;
        }
        switch (tip) {
            case FEED_LIKE:
                return 1;
            case FEED_COMMENT:
                return 2;
            case FEED_HI:
                return 3;
            default:
                return -1;
        }
    }

    public RationaleCallback obtainTipHolder(int position) {
        RationaleCallback holder = recycled.get(position);
        if (holder != null) {
            recycled.remove(position);
            return holder;
        }
        ItemLayoutFeedOptBinding binding = ItemLayoutFeedOptBinding.inflate(inflater);
        binding.idFeedOptTv.setText(position == 1 ? StringRes.string_feed_tip_like
                : position == 2 ? StringRes.string_feed_tip_comment : StringRes.string_feed_tip_hi);
        return new RationaleCallback(binding.getRoot(), binding.idFeedOptFl);
    }

    public void recycleTipHolder(int position, RationaleCallback holder) {
        recycled.put(position, holder);
    }
}
