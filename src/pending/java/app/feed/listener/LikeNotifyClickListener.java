/*
 * Wires a like-notification view so that a click opens the liked feed's details. The static setter
 * stores the feed and the liking user as tags. On click, handleFeedClick first stops private and
 * followers-only feeds with a toast. Otherwise it marks the feed read, opens its details, and
 * posts the liking user as an event.
 */
package app.feed.listener;

import android.view.View;

import app.feed.nav.FeedNavigator;
import app.feed.event.CommentLikeEvent;
import app.resources.IdRes;
import app.resources.NobleResIds;
import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;
import com.lanvalix.md.dialog.ToastUtils;

import core.common.log.AppLog;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.model.MDLikeUser;
import com.biz.feed.data.service.FeedService;
import com.biz.feed.utils.FeedPrivacyUtils;
import com.lanvalix.data.user.model.UserInfo;

/**
 * Feed 页面消息通知点赞处理
 */
public class LikeNotifyClickListener extends FeedItemListenerBase {

    LikeNotifyClickListener(BaseActivity activity) {
        super(activity);
    }

    public static void setFeedNotifyLikeClickListener(View view, MDFeedInfo feedDetailInfo, MDLikeUser user, LikeNotifyClickListener listener) {
        AppLog.info("setFeedNotifyLikeClickListener:" + (feedDetailInfo == null ? null : feedDetailInfo.getFeedId()) + "," + view);
        // If the view, user, feed or listener is null, nothing is set.
        if (!ValueUtils.allNotNull(view, user, feedDetailInfo, listener)) {
            return;
        }
        view.setClickable(true);
        view.setTag(IdRes.tag_feed_info, feedDetailInfo);
        view.setTag(IdRes.tag_like_user, user);
        view.setOnClickListener(listener);
    }

    @Override
    protected void handleFeedClick(View v, BaseActivity activity, MDFeedInfo feedInfo) {

        // The private check comes before followers-only. Either one ends the click without marking
        // the feed read or navigating.
        if (FeedPrivacyUtils.isPrivateFeed(feedInfo.getFeedPrivacyType())) {
            ToastUtils.showToast(NobleResIds.feed_private_tips);
            return;
        }

        if (FeedPrivacyUtils.isFollowersOnly(feedInfo.getFeedPrivacyType())) {
            ToastUtils.showToast(NobleResIds.feed_followers_only_tips);
            return;
        }

        UserInfo userProfileVO = feedInfo.getUserInfo();
        MDLikeUser likeUser = (MDLikeUser) v.getTag(IdRes.tag_like_user);
        // When the feed has no author, the receiver uid falls back to 0.
        long receiverUid = ValueUtils.isNotNull(userProfileVO) ? userProfileVO.getUid() : 0L;

        FeedService.markFeedRead(feedInfo.getFeedId());
        FeedNavigator.openFeedDetails(activity, feedInfo.getFeedId(), receiverUid, 0);

        // The event is posted only when the view carries a like-user tag.
        if (ValueUtils.isNotNull(likeUser)) {
            CommentLikeEvent.postLikeUser(likeUser);
        }
    }
}
