/*
 * Checks the screenshot share dialog. Given a bitmap, it writes the bitmap to a JPEG in the cache
 * directory and lists three share targets with the catch-all one last. Tapping that last one
 * starts a chooser wrapping an image send intent that carries a stream, after which the dialog is
 * going or gone.
 */
package com.zalmerio.android.ui.widget.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.live.LiveModel;

import base.okhttp.api.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class ScreenShotShareDialogTest {
    @Test
    public void theScreenshotIsSavedAndMoreSendsItsFileToTheChosenApp() throws Exception {
        // Called before the dialog exists, so no share has yet built a content address for the
        // saved file.
        TestBackend.forgetFileProviderRoots();
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A small solid bitmap is enough, because only the saved file's existence is checked, not
        // its pixels.
        Bitmap shot = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        ScreenShotShareDialog dialog = ScreenShotShareDialog.newInstance();
        dialog.setShareData(new LiveModel(), "host", shot, false);
        dialog.showDialog(room.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        File saved = new File(room.getCacheDir(), "screenshot_share.jpg");
        // The file appears asynchronously, so the test waits for it instead of checking once.
        TestBackend.awaitTrue(saved::exists);
        RecyclerView platforms = dialog.getDialog().findViewById(R.id.rv_share_platform);
        // Facebook, Twitter and "more" whatever is installed; "more" is last
        assertEquals(3, platforms.getAdapter().getItemCount());
        // Idles again so the list lays out its children before getChildAt(2) reads the third one.
        ShadowLooper.idleMainLooper();
        platforms.getChildAt(2).findViewById(R.id.iv_share_platform_icon).performClick();
        // Advances the main looper two seconds so tasks posted with a delay after the tap also
        // run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent chooser = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
        // Either state passes: the dismissal may still be in progress or already done.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
