package base.biz.image.select;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import base.widget.activity.BaseActivity;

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

    public abstract void onMediaClick(BaseActivity activity, MediaData mediaData, String fromTag);
}
