/*
 * Shows another user's feeds, limited to MAX_VISIBLE_COUNT items whenever the host reports that
 * not all feeds may be viewed. Feeds loaded beyond the limit are held in feedItems instead of
 * being added to the adapter. onLoadMore hands them over once viewing is allowed, or shows a
 * follow prompt while it is not. After a follow, the host passes the relation result to
 * onRelationModified, which tries load-more again on success.
 */
package com.lanvalix.md.feed.personal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import base.common.utils.ListUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.sys.relation.RelationOp;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;
import com.lanvalix.md.dialog.FeedDialogUtils;

import event.bus.annotation.EventSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人动态列表
 */
public class UserFeedsFragment extends BaseFeedFragment {

    private static final int MAX_VISIBLE_COUNT = 10;

    /**
     * Feeds that were loaded but not yet shown. It is cleared on each first page and after its
     * items are handed to the adapter.
     */
    private final List<MDFeedInfo> feedItems = new ArrayList<>();
    private String circleBg;

    @Override
    public void onAttach(@NonNull Context context) {
        // Values reach this method only through the arguments bundle; without one, circleBg stays
        // empty.
        super.onAttach(context);
        circleBg = "";
        Bundle data = getArguments();
        if (ObjectUtils.isNotNull(data)) {
            circleBg = data.getString("circle_bg");
        }
    }

    /**
     * Writes the values into the arguments bundle only if a bundle exists.
     */
    public void setTargetUser(long uid, String circleBg) {
        targetUid = uid;
        this.circleBg = circleBg;
        Bundle data = getArguments();
        if (ObjectUtils.isNotNull(data)) {
            data.putLong("targetUid", uid);
            data.putString("circle_bg", circleBg);
        }
    }

    private boolean canViewFeeds() {
        return ObjectUtils.isNotNull(host) && host.canViewAllFeeds();
    }

    @Override
    public void onLoadMore() {
        // When viewing is allowed, held feeds are shown before any new page is requested. When it
        // is not, loading continues until the adapter holds MAX_VISIBLE_COUNT items, and after
        // that the follow prompt is shown instead.
        if (canViewFeeds()) {
            if (ObjectUtils.isEmptyCollection(feedItems)) {
                super.onLoadMore();
            } else {
                refreshLayout.stopLoadMore();
                feedAdapter.updateDatas(feedItems, true);
                ListUtils.clear(feedItems);
            }
        } else {
            if (feedAdapter.getItemCount() >= MAX_VISIBLE_COUNT) {
                FeedDialogUtils.showFollowTipDialog((BaseActivity) getActivity());
            } else {
                super.onLoadMore();
            }
        }
    }

    @Override
    @EventSubscribe
    public void onFeedListHandlerResult(FeedListHandler.Result result) {
        super.onFeedListHandlerResult(result);
    }

    @Override
    @EventSubscribe
    public void onRelationModifyHandlerResult(RelationModifyHandler.Result result) {
        super.onRelationModifyHandlerResult(result);
    }

    @Override
    public void onRelationModified(RelationModifyHandler.Result result) {
        // A successful follow calls onLoadMore again, whose branch then depends on
        // canViewAllFeeds. Any other result just ends load-more.
        if (result.getFlag() && RelationOp.FOLLOW_ADD == result.getRelationOp()) {
            onLoadMore();
        } else {
            completeLoadMore();
        }
    }

    @Override
    @EventSubscribe
    public void onFeedOwnerFollowEvent(FeedOwnerFollowEvent event) {
        super.onFeedOwnerFollowEvent(event);
    }

    @Override
    protected void onFeedsLoaded(int pageFlag, List<MDFeedInfo> feeds, int feedTotalSize) {
        if (pageFlag == 1) {
            ListUtils.clear(feedItems);
            updateLoadFlags(1, 2);
            updateCoverBg(circleBg);
        }
        // Trimming applies only while viewing is limited. Examples with a limit of 10: a first
        // page of 15 shows 10 and holds 5, and a first page of 8 shows all 8. A later page of 5
        // with 7 items on screen shows 3 and holds 2. With 10 already on screen, all 5 are held,
        // feeds becomes null and the total size is set to 1.
        if (!canViewFeeds() && ObjectUtils.isNotEmptyCollection(feeds)) {
            int showSize = 0;
            int totalSize = feeds.size();
            if (pageFlag == 1) {
                if (totalSize > MAX_VISIBLE_COUNT) {
                    showSize = MAX_VISIBLE_COUNT;
                }
            } else {
                showSize = MAX_VISIBLE_COUNT - feedAdapter.getItemCount();
                if (showSize <= 0) {
                    ListUtils.addAllSafely(feedItems, feeds);
                    feeds = null;
                    feedTotalSize = 1;
                    showSize = 0;
                } else if (totalSize <= showSize) {
                    showSize = 0;
                }
            }

            if (showSize > 0) {
                // subList is a view of feeds. The first showSize items are copied out and then
                // cleared from feeds, so only the remainder is held back.
                List<MDFeedInfo> subList = feeds.subList(0, showSize);
                List<MDFeedInfo> showList = new ArrayList<>(subList);
                subList.clear();
                ListUtils.addAllSafely(feedItems, feeds);
                feeds = showList;
            }
        }

        super.onFeedsLoaded(pageFlag, feeds, feedTotalSize);
    }

    @Override
    @EventSubscribe
    public void onUpdateFeedEvent(FeedUpdateEvent result) {
        super.onUpdateFeedEvent(result);
    }

    @Override
    @EventSubscribe
    public void onUpdateUserEvent(UserUpdateEvent result) {
        super.onUpdateUserEvent(result);
    }

    @Override
    protected FeedListType getFeedListType() {
        return FeedListType.FEED_LIST_USER;
    }

    @Override
    protected void setupViews(View contentView, View emptyView) {
        super.setupViews(contentView, emptyView);
        // The cover comes from circleBg, and the tips flag is always false.
        setupCoverBg(false, circleBg);
    }
}
