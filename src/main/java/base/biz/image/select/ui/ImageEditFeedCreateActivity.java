/*
 * Passes the images chosen on the edit page straight to feed creation and leaves the shared
 * selection untouched.
 */
package base.biz.image.select.ui;

import android.net.Uri;

import com.lanvalix.launch.FeedImageSender;

import java.util.ArrayList;

public class ImageEditFeedCreateActivity extends BaseImageEditFeedActivity {

    @Override
    protected void onImagesChosen(ArrayList<Uri> selectedImages) {
        FeedImageSender.startCreateFeed(this, selectedImages);
    }

}
