package com.lanvalix.util;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDLikeUser;
import com.lanvalix.data.user.model.UserInfo;

import java.util.List;

import app.recycler.AdapterListUtil;

import com.lanvalix.data.feed.model.MDFeedInfo;
import widget.nice.rv.NiceRecyclerView;

import core.widget.adapter.BaseRecyclerAdapter;

/**
 * Changes one item of a list in place: takes it out, draws it again, or shows a notice as read.
 */
public class SoundEffectListUpdater {

    /** The id of a feed notice: a comment's id, or a like's feed id and liker ("feedId:uid"). */
    public static String noticeId(Object item) {
        if (item instanceof MDComment) {
            return ((MDComment) item).getCommentId();
        }
        if (item instanceof MDLikeUser) {
            MDLikeUser like = (MDLikeUser) item;
            UserInfo liker = like.getUserInfo();
            return (like.getFeedInfo() == null ? "" : like.getFeedInfo().getFeedId()) + ":" + (liker == null ? 0 : liker.getUid());
        }
        return null;
    }

    /** Takes the item out of the list; an item it doesn't hold (or null) changes nothing. */
    public static <T> void removeItem(BaseRecyclerAdapter<?, T> adapter, T item) {
        if (adapter == null || item == null) {
            return;
        }
        int position = adapter.getDataList().indexOf(item);
        if (position >= 0) {
            adapter.removeItem(position);
        }
    }

    /** The item's row is drawn again (its state changed); an item the list doesn't hold changes nothing. */
    public static <T> void updateItem(BaseRecyclerAdapter<?, T> adapter, T item) {
        AdapterListUtil.resetItem(adapter, item);
    }

    /** After delayMillis the list's feed of that id shows its guide tip no more. */
    public static void clearOptTipsDelayed(final NiceRecyclerView list, final String feedId, long delayMillis) {
        if (list == null || feedId == null) {
            return;
        }
        list.postDelayed(() -> {
            if (!(list.getInnerAdapter() instanceof BaseRecyclerAdapter)) {
                return;
            }
            BaseRecyclerAdapter<?, ?> adapter = (BaseRecyclerAdapter<?, ?>) list.getInnerAdapter();
            List<?> items = adapter.getDataList();
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof MDFeedInfo && feedId.equals(((MDFeedInfo) item).getFeedId())) {
                    ((MDFeedInfo) item).setFeedGuideTip(null);
                    adapter.notifyItemChanged(i);
                }
            }
        }, delayMillis);
    }

    /** The notice of this id is shown as read. */
    public static void notifyItemClicked(BaseRecyclerAdapter<?, ?> adapter, String id) {
        if (adapter == null || id == null) {
            return;
        }
        List<?> items = adapter.getDataList();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (!id.equals(noticeId(item))) {
                continue;
            }
            if (item instanceof MDComment) {
                ((MDComment) item).setNew(false);
            } else {
                ((MDLikeUser) item).setNew(false);
            }
            adapter.notifyItemChanged(i);
        }
    }
}
