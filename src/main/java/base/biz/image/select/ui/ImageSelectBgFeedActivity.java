/*
 * Picker for a feed background: a captured photo goes through the filter launcher as
 * CAPTURE_EDIT_BG_FEED, and a tapped album item goes to the feed-background crop page by its uri.
 * The picker closes when an MDImageFilterEvent matching its fromTag arrives.
 */
package base.biz.image.select.ui;

import base.biz.image.select.utils.ImageFilterSourceType;
import base.biz.image.select.utils.ImageSelectOptions;
import base.sys.media.ImageFilterLauncher;
import base.sys.utils.MDImageFilterEvent;
import base.widget.activity.BaseActivity;

import com.lanvalix.launch.ChatImageSender;

import event.bus.annotation.EventSubscribe;

import libx.android.media.album.MediaData;

public class ImageSelectBgFeedActivity extends BaseImageSelectActivity {

    @Override
    protected ImageSelectOptions getSelectConfig() {
        ImageSelectOptions.RationaleCallback ops = new ImageSelectOptions.RationaleCallback();
        ops.enableCapture();
        return ops.build();
    }

    @Override
    protected void onCropResult(String path) {
        ImageFilterLauncher.startFilter(path, this, fromTag, ImageFilterSourceType.CAPTURE_EDIT_BG_FEED);
    }

    @Override
    protected void handleMediaClick(BaseActivity activity, String path, MediaData mediaData, String key) {
        ChatImageSender.startBgFeedFilter(activity, null, path, mediaData.getUri());
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {

        // Events posted for other pages carry a different tag and leave this picker open.
        if (MDImageFilterEvent.isMatch(event, fromTag)) {
            finish();
        }
    }

}
