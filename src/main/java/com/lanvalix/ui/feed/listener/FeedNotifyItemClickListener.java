package com.lanvalix.ui.feed.listener;

import android.view.View;

import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.user.model.MDBaseUser;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.event.feed.notify.FeedNotifyClickEvent;
import com.lanvalix.util.SoundEffectListUpdater;

import feed.action.NavigationHelper;

/**
 * A tap on a feed notice (the item view's tag: an MDComment or an MDLikeUser): opens the profile of
 * who commented or liked, and the notice shows as read.
 */
public class FeedNotifyItemClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    public FeedNotifyItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object item = v.getTag();
        if (!(item instanceof MDBaseUser)) {
            return;
        }
        boolean comment = item instanceof MDComment;
        UserInfo user = ((MDBaseUser) item).getUserInfo();
        if (user != null) {
            NavigationHelper.openProfile(activity, user.getUid(),
                    comment ? ProfileSourceType.FEED_NOTIFY_COMMENT : ProfileSourceType.FEED_NOTIFY_LIKE);
        }
        String id = SoundEffectListUpdater.noticeId(item);
        EventBus.post(comment ? new FeedNotifyClickEvent(id, null) : new FeedNotifyClickEvent(null, id));
    }
}
