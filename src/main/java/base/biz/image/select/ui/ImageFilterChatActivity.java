/*
 * Shows the chosen image in a zoomable photo view without editing it. On apply, it resolves the
 * image's uri to a file path and posts that path tagged with fromTag.
 */
package base.biz.image.select.ui;

import android.net.Uri;
import android.os.Bundle;

import base.sys.media.MediaPathUtils;
import base.sys.utils.MDImageFilterEvent;

import core.image.loader.listener.DefaultImageLoaderListener;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.photodraweeview.PhotoDraweeView;

public class ImageFilterChatActivity extends BaseImageFilterActivity {

    PhotoDraweeView photoView;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.md_activity_image_filter_capture_chat;
    }

    @Override
    protected void applyFilter(Uri uri, String fromTag) {
        MDImageFilterEvent.post(MediaPathUtils.getPath(uri), fromTag);
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        photoView = (PhotoDraweeView) findViewById(IdRes2.item_image_photo_iv);
    }

    @Override
    protected boolean loadImage(Uri uri) {
        // The image loads asynchronously through the listener, so true is returned before it is
        // known whether the image will load.
        photoView.setPhotoUri(uri, new DefaultImageLoaderListener());
        return true;
    }

}
