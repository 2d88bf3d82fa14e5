/*
 * Adds the newly chosen images to the shared ImageSelectHelper selection instead of replacing it,
 * then posts the whole accumulated selection tagged with fromTag.
 */
package base.biz.image.select.ui;

import android.net.Uri;

import base.biz.image.select.ImageSelectHelper;
import base.sys.utils.MDImageFilterEvent;

import java.util.ArrayList;

public class ImageEditFeedCaptureActivity extends BaseImageEditFeedActivity {

    @Override
    protected void onImagesChosen(ArrayList<Uri> selectedImages) {
        ImageSelectHelper.instance.addSelected(selectedImages);
        MDImageFilterEvent.post(ImageSelectHelper.instance.getSelectedUris(), fromTag);
    }

}
