package base.biz.image.select;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import base.widget.activity.BaseActivity;

import lib.common.media.MediaResultHandler;

import libx.android.media.album.MediaData;

/**
 * What the picker's grid does with a tapped item, for the screen that owns it: the screen's
 * {@link #onMediaClick}. The crop launcher is the screen's, for the items it crops.
 */
public abstract class ImageClickHandler {
    protected final BaseActivity activity;
    protected final String fromTag;
    protected final ActivityResultLauncher<Uri> cropLauncher;

    public ImageClickHandler(BaseActivity activity, String fromTag, ActivityResultLauncher<Uri> cropLauncher) {
        this.activity = activity;
        this.fromTag = fromTag;
        this.cropLauncher = cropLauncher;
    }

    void onClick(MediaData mediaData) {
        onMediaClick(activity, mediaData, fromTag);
    }

    /** The camera cell: a photo to take, answered to the screen's onActivityResult. */
    void onCameraClick() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), MediaResultHandler.REQUEST_CAPTURE);
    }

    public abstract void onMediaClick(BaseActivity activity, MediaData mediaData, String fromTag);
}
