/*
 * Replaces the shared ImageSelectHelper selection with the images edited on the preview page, then
 * posts the whole selection tagged with fromTag.
 */
package base.biz.image.select.ui;

import android.net.Uri;

import base.biz.image.select.ImageSelectHelper;
import base.sys.utils.MDImageFilterEvent;

import java.util.ArrayList;

public class ImageEditFeedPreviewActivity extends BaseImageEditFeedActivity {

    @Override
    protected void onImagesChosen(ArrayList<Uri> selectedImages) {
        ImageSelectHelper.instance.replaceSelected(selectedImages);
        MDImageFilterEvent.post(ImageSelectHelper.instance.getSelectedUris(), fromTag);
    }

}
