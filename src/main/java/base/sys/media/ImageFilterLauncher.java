package base.sys.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import base.sys.utils.MDImageFilterEvent;

/**
 * Opens the crop screen for a page's image and hands its answer (the "pagetag" MDImageFilterEvent
 * of the result) back as the new file's path.
 */
public class ImageFilterLauncher {
    /** The crop screen (it waits in src/pending with the cropper view). */
    private static final String CROP_SCREEN = "base.biz.image.select.ui.ImageCropFeedActivity";

    public static ActivityResultLauncher<Uri> createLauncher(ComponentActivity activity, ImageFilterResultCallback callback) {
        return activity.registerForActivityResult(new ActivityResultContract<Uri, String>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Uri uri) {
                return new Intent().setClassName(context, CROP_SCREEN).putExtra("IMAGE_FILTER_URI", uri);
            }

            @Override
            public String parseResult(int resultCode, Intent intent) {
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    return null;
                }
                MDImageFilterEvent event = (MDImageFilterEvent) intent.getSerializableExtra("pagetag");
                return event == null ? null : event.newImagePath;
            }
        }, callback::onFilterResult);
    }
}
