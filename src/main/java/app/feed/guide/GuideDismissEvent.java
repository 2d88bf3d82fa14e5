/*
 * Clears a feed's guide tip and announces it. dismiss does nothing for a null feed or a feed
 * without a tip. Otherwise it removes the tip, records the dismissal in FeedGuideTipPref and posts
 * the event.
 */
package app.feed.guide;

import static base.sys.utils.ValueUtils.isNotNull;

import base.app.AppEventBus;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.md.feed.utils.FeedGuideTipPref;
import com.lanvalix.md.feed.widget.FeedOptTipsHelper;

public class GuideDismissEvent {

    private MDFeedInfo feedInfo;

    private GuideDismissEvent(MDFeedInfo feedInfo) {
        this.feedInfo = feedInfo;
    }

    public static void dismiss(int location, MDFeedInfo feedInfo) {
        if (isNotNull(feedInfo)) {
            FeedGuideTipPref.FeedGuideTip guideTip = feedInfo.getGuideTipsType();
            if (isNotNull(guideTip)) {
                // Location 0 dismisses the tip wherever it sits; any other location must match the
                // tip's position from FeedOptTipsHelper.
                if (location == 0 || location == FeedOptTipsHelper.getTipPosition(guideTip)) {
                    feedInfo.setFeedGuideTip(null);
                    FeedGuideTipPref.dismissGuideTip(guideTip);
                    AppEventBus.post(new GuideDismissEvent(feedInfo));
                }
            }
        }
    }
}
