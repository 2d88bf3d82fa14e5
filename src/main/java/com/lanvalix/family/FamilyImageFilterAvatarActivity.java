/*
 * Crop step for the family avatar: it loads the chosen image into a CropView and, when the base
 * filter screen applies, saves the cropped bitmap and posts its path in an MDImageFilterEvent with
 * the originating page's tag.
 */
package com.lanvalix.family;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import base.biz.image.select.ui.BaseImageFilterActivity;
import base.common.utils.ObjectUtils;
import base.image.widget.view.CropView;
import base.sys.media.MediaDecodeUtils;
import base.sys.media.MediaPathUtils;
import base.sys.utils.MDImageFilterEvent;

import lib.basement.R;

public class FamilyImageFilterAvatarActivity extends BaseImageFilterActivity {
    CropView cropView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_image_filter_capture_avatar;
    }

    @Override
    protected void applyFilter(Uri originImageUri, String fromTag) {
        String pathFileCut = MediaPathUtils.saveCroppedImage(cropView.getCroppedBitmap());
        // Nothing is posted when saving yields an empty path, so the waiting page keeps its
        // current image.
        if (!ObjectUtils.isEmptyString(pathFileCut)) {
            MDImageFilterEvent.post(pathFileCut, fromTag);
        }
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        cropView = findViewById(R.id.id_image_filter_cropview);
    }

    @Override
    protected boolean loadImage(Uri imageUri) {
        // Returns false for an image that cannot be decoded; the CropView gets a bitmap only when
        // it is valid.
        Bitmap bitmap = MediaDecodeUtils.decodeBitmap(imageUri);
        if (ObjectUtils.isValidBitmap(bitmap)) {
            cropView.setImageBitmap(bitmap);
            return true;
        }
        return false;
    }
}
