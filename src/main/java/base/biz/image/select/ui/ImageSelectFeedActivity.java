/*
 * Multi-select picker that starts feed creation with up to nine images, or with videos as well
 * when enableVideo is set. The selection lives in the shared ImageSelectHelper: the OK button
 * sends it directly, a tapped item opens the scan page at its index, and a captured photo goes
 * through the filter launcher. A matching MDImageFilterEvent sends the images it carries and
 * closes the page, and any VideoFilterEvent closes it too.
 */
package base.biz.image.select.ui;

import android.content.Intent;
import android.net.Uri;

import base.biz.image.select.MediaSelectEvent;
import base.biz.image.select.ImageSelectHelper;
import base.biz.image.select.utils.ImageFilterSourceType;
import base.biz.image.select.utils.VideoFilterEvent;
import base.biz.image.select.utils.ImageSelectOptions;
import base.sys.media.ImageFilterLauncher;
import base.sys.utils.MDImageFilterEvent;
import base.widget.activity.BaseActivity;

import com.lanvalix.launch.ChatImageSender;
import com.lanvalix.launch.FeedImageSender;

import event.bus.annotation.EventSubscribe;

import app.res.AnimRes;

import java.util.ArrayList;

import lib.common.media.MediaResultHandler;

import libx.android.media.album.MediaData;
import libx.android.media.album.MediaType;

public class ImageSelectFeedActivity extends BaseImageSelectActivity {

    @Override
    protected ImageSelectOptions getSelectConfig() {
        ImageSelectOptions.RationaleCallback ops = new ImageSelectOptions.RationaleCallback();
        ops.enableCapture();
        ops.setMaxCount(9);
        ops.enableMultiSelect();
        ops.enablePreview();
        ops.enableFilter();
        ops.setMediaType(MediaType.IMAGE);

        // enableVideo is inherited; when it is false the picker shows images only.
        if (enableVideo) {
            ops.includeVideo();
        }
        return ops.build();
    }

    private void sendImages(ArrayList<Uri> selectedImages) {
        FeedImageSender.startCreateFeed(this, selectedImages);
    }

    @Override
    protected void onOkClick() {
        sendImages(ImageSelectHelper.instance.getSelectedUris());
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() so the exit slides out to the bottom instead of using the
        // default animation.
        overridePendingTransition(0, AnimRes.slide_out_bottom);
    }

    @Override
    protected void handleMediaClick(BaseActivity activity, String path, MediaData mediaData, String key) {
        // The index is looked up in the album list stored under key, so the scan page opens on the
        // tapped item.
        ChatImageSender.startImageScan(activity, path, ImageSelectHelper.instance.indexOf(mediaData, albumMap.get(key)), sourceType);
    }

    @Override
    protected void onCropResult(String path) {
        ImageFilterLauncher.startFilter(path, this, fromTag, ImageFilterSourceType.CAPTURE_EDIT_FEED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK skip MediaResultHandler and go only to the base class.
        if (RESULT_OK != resultCode) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        MediaResultHandler.handleResult(this, requestCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        if (MDImageFilterEvent.isMatch(event, fromTag)) {
            sendImages(event.selectedImagePaths);
            finish();
        }
    }

    @EventSubscribe
    public void onVideoFilterEvent(VideoFilterEvent event) {
        // Closes on any VideoFilterEvent without checking a tag.
        finish();
    }

    @EventSubscribe
    @Override
    public void onAlbumSelectEvent(MediaSelectEvent event) {
        super.onAlbumSelectEvent(event);
    }

}
