package base.sys.media;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import base.sys.utils.FileProviderUtils;

import java.io.File;

/**
 * Takes a picture with the camera app into a new file of the app's cache, shared through the
 * app's file provider; the launcher gets whether it was taken.
 */
public class CameraHelper {

    public static void takePicture(FragmentActivity activity, ActivityResultLauncher<Uri> launcher) {
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir()
                : activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        launcher.launch(FileProviderUtils.getUri(activity, file.getAbsolutePath()));
    }
}
