/*
 * Starts playback of a feed's audio when its item is clicked, and does nothing if the feed has no
 * audio id.
 */
package app.feed.listener;

import android.view.View;

import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.biz.feed.utils.FeedAudioUtils;

/**
 * Feed 页面音频点击事件
 */
public class AudioClickListener extends FeedItemListenerBase {

    public AudioClickListener(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void handleFeedClick(View v, BaseActivity activity, MDFeedInfo feedInfo) {
        String audioUrl = feedInfo.getAudioFid();
        if (ValueUtils.isEmpty(audioUrl)) {
            return;
        }

        // The audio id read above is the value passed as the URL to the player.
        FeedAudioUtils.INSTANCE.startFeedAudioPlaying(feedInfo, audioUrl);
    }

}
