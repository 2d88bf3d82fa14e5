/*
 * Lets the user crop one decoded image in a CropImageView and hands the crop back as an activity
 * result, not as a posted event. initPage binds the view, loadImage fills it, and applyFilter
 * saves the crop and sets RESULT_OK with an MDImageFilterEvent under the "pagetag" extra.
 */
package base.biz.image.select.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import base.common.utils.ObjectUtils;
import base.sys.media.MediaDecodeUtils;
import base.sys.media.MediaPathUtils;
import base.sys.utils.MDImageFilterEvent;

import app.res.IdRes2;
import app.res.LayoutRes2;

import com.canhub.cropper.CropImageView;

public class ImageCropFeedActivity extends BaseImageFilterActivity {
    CropImageView cropImageView;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.md_activity_image_filter_crop;
    }

    @Override
    protected void applyFilter(Uri uri, String fromTag) {
        // When saving yields an empty path, no result is set here.
        String path = MediaPathUtils.saveCroppedImage(cropImageView.getCroppedImage());
        if (!ObjectUtils.isEmpty(path)) {
            Intent intent = new Intent();
            MDImageFilterEvent event = new MDImageFilterEvent(uri.toString(), path, fromTag);
            intent.putExtra("pagetag", event);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        cropImageView = (CropImageView) findViewById(IdRes2.id_image_filter_cropimage);
    }

    @Override
    protected boolean loadImage(Uri uri) {
        // The "from" extra, which defaults to 0, is passed to the decoder; a null bitmap returns
        // false to report a failed load.
        Bitmap bitmap = MediaDecodeUtils.decodeBitmapFromSource(uri, getIntent().getIntExtra("from", 0));
        if (bitmap == null) {
            return false;
        }
        cropImageView.setImageBitmap(bitmap);
        return true;
    }
}
