/*
 * Picker for a chat background that belongs to the user in the "uid" extra. A captured photo or a
 * tapped album item opens the chat-background crop page with that user id. The picker closes once
 * an MDImageFilterEvent matching its fromTag arrives.
 */
package base.biz.image.select.ui;

import android.os.Bundle;

import base.biz.image.select.utils.ImageSelectOptions;
import base.sys.utils.MDImageFilterEvent;
import base.widget.activity.BaseActivity;

import com.lanvalix.launch.ChatImageSender;

import event.bus.annotation.EventSubscribe;

import libx.android.media.album.MediaData;

public class ImageSelectBgChatActivity extends BaseImageSelectActivity {

    private long userId;

    @Override
    protected ImageSelectOptions getSelectConfig() {
        ImageSelectOptions.RationaleCallback ops = new ImageSelectOptions.RationaleCallback();
        // Capture is the only option enabled beyond the defaults.
        ops.enableCapture();
        return ops.build();
    }

    @Override
    protected void onCropResult(String path) {
        ChatImageSender.startBgChatFilter(this, path, fromTag, userId, null);
    }

    @Override
    protected void handleMediaClick(BaseActivity activity, String path, MediaData mediaData, String key) {
        // The album item is passed by its uri, with no captured path.
        ChatImageSender.startBgChatFilter(activity, null, path, userId, mediaData.getUri());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getLongExtra("uid", 0);
        if (userId == 0) {
            finish();
        }
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        if (MDImageFilterEvent.isMatch(event, fromTag)) {
            finish();
        }
    }
}
