/*
 * Puts a wide 300x200 and a square 100x100 red picture into the shared ImageSelectHelper choice.
 * It opens the preview through ChatImageSender from a host activity and rotates the first page,
 * then presses Next. The helper's list afterwards must hold a new, turned file for the first
 * picture and the untouched square URI, and the screen must finish.
 */
package base.biz.image.select.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.launch.ChatImageSender;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.res.IdRes2;
import base.biz.image.select.ImageSelectHelper;
import base.sys.app.AppInfoUtils;

/**
 * The picker's preview of the chosen images: a page turned a quarter comes out as a new, turned
 * file, the others as they were, and the edited list becomes the choice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditFeedPreviewActivityTest {

    /**
     * Writes a solid red PNG of the given size to a temp file and returns its file URI. Distinct
     * sizes let a quarter turn show up as swapped width and height.
     */
    private static Uri picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aTurnedPageComesOutTurned() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // Wide first, then square, so the preview opens on the wide page.
        Uri wide = picture(300, 200);
        Uri square = picture(100, 100);
        // The helper is a shared instance: its list is both the preview's input and, after Next,
        // the edited result read below.
        ImageSelectHelper.instance.init(9, List.of(wide, square));
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the preview at index 0 from a plain host activity; the recorded intent then
        // builds the screen.
        ChatImageSender.previewImages(picker, "feed-page", ImageSelectHelper.instance.getSelectedUris(), 0, true);
        Intent open = shadowOf(picker).getNextStartedActivity();

        ImageEditFeedPreviewActivity screen = Robolectric.buildActivity(ImageEditFeedPreviewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Two images, opened on the first, give the title 1/2.
        assertEquals("1/2", ((Toolbar) screen.findViewById(IdRes2.id_fixed_toolbar)).getTitle().toString());
        // Rotate turns the current, wide page; Next then commits the edited list.
        screen.findViewById(IdRes2.id_rotate_fl).performClick();
        screen.findViewById(IdRes2.tv_next).performClick();

        ArrayList<Uri> chosen = ImageSelectHelper.instance.getSelectedUris();
        assertEquals(2, chosen.size());
        // The turned page is written to a new file, so its URI differs from the original.
        assertNotEquals(wide, chosen.get(0));
        Bitmap turned = BitmapFactory.decodeFile(chosen.get(0).getPath());
        // A 300x200 picture turned a quarter becomes 200 wide and 300 high.
        assertEquals(200, turned.getWidth());
        assertEquals(300, turned.getHeight());
        // The untouched square keeps its original URI.
        assertEquals(square, chosen.get(1));
        assertTrue(screen.isFinishing());
    }
}
