/*
 * Cover crop page: it decodes the image into a CropView, and on apply saves the cropped bitmap and
 * posts its file path tagged with fromTag.
 */
package base.biz.image.select.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import base.common.utils.ObjectUtils;
import base.image.widget.view.CropView;
import base.sys.media.MediaDecodeUtils;
import base.sys.media.MediaPathUtils;
import base.sys.utils.MDImageFilterEvent;

import app.res.IdRes2;
import app.res.LayoutRes2;

public class ImageFilterCoverActivity extends BaseImageFilterActivity {
    CropView cropView;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.md_activity_image_filter_capture_cover;
    }

    @Override
    protected void applyFilter(Uri uri, String fromTag) {
        String path = MediaPathUtils.saveCroppedImage(cropView.getCroppedBitmap());
        // An empty saved path posts no event.
        if (!ObjectUtils.isEmpty(path)) {
            MDImageFilterEvent.post(path, fromTag);
        }
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        // initPage binds the view, and applyFilter and loadImage both need it to be set first.
        cropView = (CropView) findViewById(IdRes2.id_image_filter_cropview);
    }

    @Override
    protected boolean loadImage(Uri uri) {
        // Returns false when decoding gives null and leaves the view empty.
        Bitmap bitmap = MediaDecodeUtils.decodeBitmap(uri);
        if (ObjectUtils.isNotNull(bitmap)) {
            cropView.setImageBitmap(bitmap);
            return true;
        }
        return false;
    }

}
