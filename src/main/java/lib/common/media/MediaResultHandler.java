package lib.common.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import base.sys.utils.MDImageFilterEvent;
import core.common.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The camera's answer to a picker: the photo taken is saved and handed to the picker's caller as
 * its choice (an MDImageFilterEvent with the picker's "FROM_TAG").
 */
public class MediaResultHandler {
    /** The request code of the picker's camera. */
    public static final int REQUEST_CAPTURE = 0x1d0;

    public static void handleResult(Activity activity, int requestCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE || data == null || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return;
        }
        Bitmap photo = data.getParcelableExtra("data");
        File file = new File(activity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Logger.e("MediaResultHandler", e);
            return;
        }
        ArrayList<Uri> taken = new ArrayList<>();
        taken.add(Uri.fromFile(file));
        MDImageFilterEvent.post(taken, activity.getIntent().getStringExtra("FROM_TAG"));
    }
}
