/*
 * Plain picker built from the default options: tapping an item resolves its uri to a file path,
 * posts that path in an MDImageFilterEvent, and closes the page.
 */
package base.biz.image.select.ui;

import base.biz.image.select.utils.ImageSelectOptions;
import base.sys.media.MediaPathUtils;
import base.sys.utils.MDImageFilterEvent;
import base.widget.activity.BaseActivity;

import libx.android.media.album.MediaData;

public class ImageSelectQrcodeActivity extends BaseImageSelectActivity {

    @Override
    protected ImageSelectOptions getSelectConfig() {
        ImageSelectOptions.RationaleCallback ops = new ImageSelectOptions.RationaleCallback();
        return ops.build();
    }

    @Override
    protected void handleMediaClick(BaseActivity activity, String path, MediaData mediaData, String key) {
        // The tag passed here is the click's path argument, not fromTag.
        MDImageFilterEvent.post(MediaPathUtils.getPath(mediaData.getUri()), path);
        finish();
    }

}
