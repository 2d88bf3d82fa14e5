package com.lanvalix.md.feed.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.okhttp.api.secure.biz.handler.FeedDetailLikeHandler;
import base.okhttp.api.secure.biz.service.ApiFeedService;

import com.lanvalix.data.feed.model.FeedPrivacyType;
import com.lanvalix.data.feed.model.FeedType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.ui.feed.adapter.FeedLikeAdapter;

import widget.emoji.ui.BaseEmojiPanel;

public class FeedCommentSender {

    // the emoji panel's one page
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83D\uDD25", "\uD83C\uDF39", "\uD83C\uDF89"};

    /** A feed whose content is paid for: a secret image or video. */
    public static boolean isPayFeed(MDFeedInfo feedInfo) {
        return feedInfo != null && FeedType.isSecretFeed(feedInfo.getFeedType());
    }

    /**
     * Comments on the feed: in answer to the comment that replyTag holds, if any. Blank text is
     * not sent.
     */
    public static void sendComment(Object pageTag, FragmentActivity activity, Object replyTag, String commentTxt,
                                   MDFeedInfo feedInfo, long ownerUid) {
        if (feedInfo == null || commentTxt == null || commentTxt.trim().isEmpty()) {
            return;
        }
        MDComment replyTo = replyTag instanceof MDComment ? (MDComment) replyTag : null;
        ApiFeedService.createComment(pageTag, feedInfo, ownerUid, replyTo == null ? null : replyTo.getUserInfo(), commentTxt.trim());
    }

    /** A feed still being sent has no comments yet, and takes none. */
    public static boolean isCommentClosed(MDFeedInfo feedInfo) {
        return feedInfo == null || feedInfo.isFakeSend();
    }

    /** Only a sent feed that everyone may see is shared. */
    public static boolean canShare(MDFeedInfo feedInfo) {
        if (feedInfo == null || feedInfo.isFakeSend()) {
            return false;
        }
        FeedPrivacyType privacy = FeedPrivacyType.which(feedInfo.getFeedPrivacyType());
        return privacy == FeedPrivacyType.PUBLIC || privacy == FeedPrivacyType.UNKNOWN;
    }

    /** A page of the feed's likers for the page whose tag is pageTag goes to its adapter. */
    public static void handleLikeListResult(Object pageTag, FeedDetailLikeHandler.Result result, FeedLikeAdapter adapter) {
        if (adapter == null || !result.isSenderEqualTo(pageTag)) {
            return;
        }
        adapter.onLikeUsers(result.getPage(), result.getFlag() ? result.getUserInfos() : null);
    }

    /** Whether the update is about this feed (the same id, and the same owner when both are known). */
    public static boolean isTargetFeed(FeedUpdateEvent event, String feedId, long ownerUid) {
        MDFeedInfo feedInfo = event == null ? null : event.getFeedInfo();
        if (feedInfo == null || feedId == null || !feedId.equals(feedInfo.getFeedId())) {
            return false;
        }
        return ownerUid == 0 || feedInfo.getUserInfo() == null || feedInfo.getUserInfo().getUid() == ownerUid;
    }

    /** The emoji panel's page for an input bar inside a dialog. */
    public static void setupPager(FragmentManager fragmentManager, ViewPager viewPager) {
        initEmojiPanel(null, viewPager);
    }

    /** The emoji panel's page: a tapped emoji goes to the input that listens (BaseEmojiPanel). */
    public static void initEmojiPanel(FragmentActivity activity, ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView grid = new GridView(container.getContext());
                grid.setNumColumns(7);
                grid.setGravity(Gravity.CENTER);
                grid.setAdapter(new ArrayAdapter<>(container.getContext(), android.R.layout.simple_list_item_1, EMOJIS));
                grid.setOnItemClickListener((parent, view, which, id) -> BaseEmojiPanel.INSTANCE.onEmojiPicked(EMOJIS[which]));
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
