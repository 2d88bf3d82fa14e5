/*
 * Single-image picker for a live cover, with capture and filter enabled. A captured photo and a
 * tapped album item both go to the filter page as ALBUM_LIVE_COVER, the photo by path and the
 * album item by uri. The picker closes when an MDImageFilterEvent matching its fromTag arrives.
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

public class ImageSelectLiveCoverActivity extends BaseImageSelectActivity {

    @Override
    protected ImageSelectOptions getSelectConfig() {
        ImageSelectOptions.RationaleCallback ops = new ImageSelectOptions.RationaleCallback();
        ops.enableCapture();
        ops.enableFilter();
        return ops.build();
    }

    @Override
    protected void onCropResult(String path) {
        ImageFilterLauncher.startFilter(path, this, fromTag, ImageFilterSourceType.ALBUM_LIVE_COVER);
    }

    @Override
    protected void handleMediaClick(BaseActivity activity, String path, MediaData mediaData, String key) {
        // The captured-path slot is left null, and the album item is passed by its uri.
        ChatImageSender.startImageFilter(activity, null, path, ImageFilterSourceType.ALBUM_LIVE_COVER, mediaData.getUri());
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        if (MDImageFilterEvent.isMatch(event, fromTag)) {
            finish();
        }
    }

}
