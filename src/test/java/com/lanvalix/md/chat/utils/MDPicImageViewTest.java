/*
 * Exercises MDPicImageView.newLoadListener and the ChatPicLoadListener it returns, with Fresco
 * initialised once per process and a Robolectric activity as the views' host. Making a listener
 * may resize the view and show the progress bar, and the listener's onFailure swaps in another URL
 * or hides the progress bar.
 */
package com.lanvalix.md.chat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.syncbox.msg.model.ext.PicType;
import base.syncbox.msg.model.json.ChatPicInfo;
import base.sys.config.api.ApiImageConstants;

/** A chat picture's view: sized to a picture that fits, and a failed thumbnail reloads the original. */
@RunWith(RobolectricTestRunner.class)
public class MDPicImageViewTest {

    /**
     * Builds a ChatPicInfo with only its size and picture type set; the tests pass null as the
     * type for the ordinary picture.
     */
    private static ChatPicInfo pic(int width, int height, PicType type) {
        ChatPicInfo info = new ChatPicInfo();
        info.width = width;
        info.height = height;
        info.picType = type;
        return info;
    }

    @Test
    public void aFittingPictureSizesTheViewAndAFailedThumbnailReloadsTheOriginal() {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            // Fresco is process-wide, so it is set up only when no earlier test has done so, with
            // its native library directory pointed at the cache directory before initialize.
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        MDPicImageView view = new MDPicImageView(activity);
        // The view is measured and laid out as a 40 by 40 square before its listener is made.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        ProgressBar progress = new ProgressBar(activity);
        progress.setVisibility(View.GONE);

        // For a 120 by 80 picture with the flag set to true, making the listener shows the
        // progress bar and sets the view's layout params to the picture's own size.
        MDPicImageView.ChatPicLoadListener listener = view.newLoadListener(progress, true, pic(120, 80, null));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(120, view.getLayoutParams().width);
        assertEquals(80, view.getLayoutParams().height);

        // A picture larger than the square keeps the view's own size; a GIF shows no progress.
        MDPicImageView big = new MDPicImageView(activity);
        ProgressBar gifProgress = new ProgressBar(activity);
        gifProgress.setVisibility(View.GONE);
        big.newLoadListener(gifProgress, true, pic(1200, 800, PicType.GIF));
        // Null layout params mean newLoadListener left the size of a fresh view alone for the 1200
        // by 800 picture.
        assertNull(big.getLayoutParams());
        assertEquals(View.GONE, gifProgress.getVisibility());

        String thumbnail = "http://127.0.0.1/thumbnail/abc.jpg";
        // On the first failure of the thumbnail URL, the progress bar shows again and the
        // controller is rebuilt for the URL that replaceRemoteUrl derives from the thumbnail.
        listener.onFailure(thumbnail, new IOException("timeout"), view);
        assertEquals(View.VISIBLE, progress.getVisibility());
        String original = ApiImageConstants.replaceRemoteUrl(thumbnail);
        // The controller's toString is also the failure message, so a miss shows which URL was
        // loaded.
        assertTrue(view.getController().toString(), view.getController().toString().contains(original));

        // The original failing too is not tried again.
        listener.onFailure(original, new IOException("timeout"), view);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
