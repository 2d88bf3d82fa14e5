/*
 * Multi-select image viewer for feeds: it ignores the image argument, posts the whole shared
 * selection with fromTag, and then closes the page.
 */
package base.biz.image.select.ui;

import android.net.Uri;

import base.biz.image.select.ImageSelectHelper;
import base.sys.utils.MDImageFilterEvent;

public class ImageScanFeedActivity extends BaseImageScanActivity {
    @Override
    protected void onImageChosen(Uri image) {
        MDImageFilterEvent.post(ImageSelectHelper.instance.getSelectedUris(), fromTag);
        finish();
    }

    @Override
    protected boolean isMultiSelect() {
        return true;
    }
}
