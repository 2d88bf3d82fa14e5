/*
 * Starts the image edit screens by class name and registers a result launcher for the crop screen.
 * startFilter picks the screen from the source kind, passes the image uri, caller tag and source
 * code as extras, and starts it only when the name resolves. The launcher's contract always opens
 * the crop screen. It turns that screen's result into the edited file's path, which is then handed
 * to the caller's callback.
 */
package base.sys.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import base.biz.image.select.utils.ImageFilterSourceType;
import base.sys.utils.MDImageFilterEvent;

import java.io.File;

/**
 * Opens the crop screen for a page's image and hands its answer (the "pagetag" MDImageFilterEvent
 * of the result) back as the new file's path.
 */
public class ImageFilterLauncher {
    /** The crop screen. */
    private static final String CROP_SCREEN = "base.biz.image.select.ui.ImageCropFeedActivity";

    /**
     * Opens the edit screen of the source's kind for the image at path. Its answer is posted as an
     * MDImageFilterEvent with fromTag.
     */
    public static void startFilter(String path, Activity activity, String fromTag, ImageFilterSourceType sourceType) {
        // Wraps the file path as a file uri so both overloads send the same "IMAGE_FILTER_URI"
        // extra.
        startFilter(Uri.fromFile(new File(path)), activity, fromTag, sourceType);
    }

    /** The same for an image of the media store (its uri). */
    public static void startFilter(Uri uri, Activity activity, String fromTag, ImageFilterSourceType sourceType) {
        // Screens are named as strings, so a renamed screen class is not caught when compiling.
        // Only the resolve check below notices it.
        Intent intent = new Intent().setClassName(activity, filterScreen(sourceType))
                .putExtra("IMAGE_FILTER_URI", uri)
                .putExtra("FROM_TAG", fromTag)
                .putExtra("from", sourceType.getCode());
        // When no screen matches the name, nothing starts and the caller gets neither an answer
        // nor an error.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    private static String filterScreen(ImageFilterSourceType sourceType) {
        // Example: ALBUM_BG_FEED opens the background feed screen. Any source kind not listed here
        // falls through to the crop screen.
        switch (sourceType) {
            case CAPTURE_EDIT_BG_CHAT:
            case ALBUM_BG_CHAT:
                return "base.biz.image.select.ui.ImageFilterBgChatActivity";
            case CAPTURE_EDIT_BG_FEED:
            case ALBUM_BG_FEED:
                return "base.biz.image.select.ui.ImageFilterBgFeedActivity";
            case CAPTURE_EDIT_CHAT:
            case ALBUM_EDIT_CHAT:
            case ALBUM_EDIT_CHAT_WITH_CAPTURE:
                return "base.biz.image.select.ui.ImageFilterChatActivity";
            case ALBUM_LIVE_COVER:
                return "base.biz.image.select.ui.ImageFilterCoverActivity";
            default:
                return CROP_SCREEN;
        }
    }

    /**
     * AndroidX requires registerForActivityResult to run before the activity is started, so this
     * belongs in its setup. The returned launcher is given the image uri.
     */
    public static ActivityResultLauncher<Uri> createLauncher(ComponentActivity activity, ImageFilterResultCallback callback) {
        return activity.registerForActivityResult(new ActivityResultContract<Uri, String>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Uri uri) {
                return new Intent().setClassName(context, CROP_SCREEN).putExtra("IMAGE_FILTER_URI", uri);
            }

            @Override
            public String parseResult(int resultCode, Intent intent) {
                // A cancelled screen, or one that returns no intent, yields null, which the
                // callback receives as no image.
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    return null;
                }
                // A result without the "pagetag" extra also yields null. Otherwise the event's
                // newImagePath is the answer.
                MDImageFilterEvent event = (MDImageFilterEvent) intent.getSerializableExtra("pagetag");
                return event == null ? null : event.newImagePath;
            }
        }, callback::onFilterResult);
    }
}
