/*
 * Builds the crop screen with a picked 300x200 red PNG and a FROM_TAG. It idles so the image
 * loads, then clicks confirm. The finished screen's OK result must carry an MDImageFilterEvent
 * that names the original URI and a new file. That file must decode to a red image no larger than
 * the source.
 */
package base.biz.image.select.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import base.sys.app.AppInfoUtils;
import base.sys.utils.MDImageFilterEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The crop screen that the pickers open (ImageFilterLauncher): it shows the picked image in the
 * cropper, and its confirm saves the crop window's part of it and answers the file's path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropFeedActivityTest {

    @Test
    public void confirmAnswersTheCroppedFile() throws Exception {
        // Initialized with the application before the screen is built.
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // Solid red, so any region the crop keeps is red, and its size is bounded by 300x200.
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);

        // IMAGE_FILTER_URI carries the source image; FROM_TAG is the page tag handed on with the
        // answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropFeedActivity.class)
                .putExtra("IMAGE_FILTER_URI", uri).putExtra("FROM_TAG", "feed-page");
        ImageCropFeedActivity activity = Robolectric.buildActivity(ImageCropFeedActivity.class, intent).setup().get();
        // Idled so the cropper has loaded the image before confirm is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(app.res.IdRes2.id_confirm_fl).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result intent holds the event under the extra "pagetag". The event carries both the
        // source URI string and the new file's path.
        MDImageFilterEvent event = (MDImageFilterEvent) shadow.getResultIntent().getSerializableExtra("pagetag");
        assertEquals(uri.toString(), event.oldImageUriString);
        Bitmap cropped = BitmapFactory.decodeFile(event.newImagePath);
        assertNotNull(cropped);
        // The crop window's size is not fixed here, so only bounds are checked: width above 0 and
        // at most 300, height at most 200.
        assertTrue(cropped.getWidth() > 0 && cropped.getWidth() <= 300 && cropped.getHeight() <= 200);
        // The middle pixel must still be red, with red above 200 and blue below 50.
        int middle = cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2);
        assertTrue(Color.red(middle) > 200 && Color.blue(middle) < 50);
    }
}
