/*
 * Single-select image viewer for chat: the chosen image is resolved to a file path and posted
 * tagged with fromTag, and an empty path posts nothing.
 */
package base.biz.image.select.ui;

import android.net.Uri;

import base.common.utils.ObjectUtils;
import base.sys.media.MediaPathUtils;
import base.sys.utils.MDImageFilterEvent;

public class ImageScanChatActivity extends BaseImageScanActivity {
    @Override
    protected void onImageChosen(Uri image) {
        String path = MediaPathUtils.getPath(image);
        if (!ObjectUtils.isEmpty(path)) {
            MDImageFilterEvent.post(path, fromTag);
        }
    }

    @Override
    protected boolean isMultiSelect() {
        return false;
    }
}
