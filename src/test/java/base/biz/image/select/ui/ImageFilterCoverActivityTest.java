/*
 * Drives the cover flow end to end under Robolectric with native graphics, so bitmaps are really
 * encoded and decoded. The test writes a 300 by 200 PNG, opens the picker with a FROM_TAG, feeds
 * the file to its crop callback and builds the crop activity from the intent the picker started.
 * It then clicks confirm, drains the main looper and decodes the path that an event bus subscriber
 * collected.
 */
package base.biz.image.select.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import base.sys.app.AppInfoUtils;
import base.sys.utils.MDImageFilterEvent;

import com.lanvalix.event.bus.EventBus;

import event.bus.annotation.EventSubscribe;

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

/**
 * The live cover's picker: a photo for the cover opens the cover's crop, whose confirm saves a
 * square crop and hands its file to the page that opened the picker; the picker then closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilterCoverActivityTest {

    /**
     * Stands in for the opening page: it keeps the new image path of each filter event whose tag
     * matches cover-page, the FROM_TAG the picker is opened with, and ignores events for other
     * pages.
     */
    public static class Page {
        final List<String> covers = new ArrayList<>();

        @EventSubscribe
        public void onImageFilterEvent(MDImageFilterEvent event) {
            if (MDImageFilterEvent.isMatch(event, "cover-page")) {
                covers.add(event.newImagePath);
            }
        }
    }

    @Test
    public void aPhotoBecomesASquareCover() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // The storage read permission is granted up front so the picker runs with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A 300 by 200 photo is wider than tall, so a square result shows the crop actually cut it
        // rather than passing the file through.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageSelectLiveCoverActivity picker = Robolectric.buildActivity(ImageSelectLiveCoverActivity.class,
                new Intent().putExtra("FROM_TAG", "cover-page")).setup().get();
        Page page = new Page();
        // Registered before confirm so the event posted by the crop is caught, and unregistered
        // only after the main looper has drained.
        EventBus.register(page);

        picker.onCropResult(file.getAbsolutePath());
        Intent filter = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageFilterCoverActivity.class.getName(), filter.getComponent().getClassName());
        ImageFilterCoverActivity crop = Robolectric.buildActivity(ImageFilterCoverActivity.class, filter).setup().get();
        // Idling the main looper lets the crop screen finish its setup work before confirm is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(app.res.IdRes2.id_confirm_fl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.unregister(page);

        Bitmap cover = BitmapFactory.decodeFile(page.covers.get(0));
        assertTrue(cover.getWidth() > 0);
        // The delta of 1 lets the two sides differ by at most one pixel.
        assertEquals(cover.getWidth(), cover.getHeight(), 1);
        // Both activities finishing shows that the picker closes along with the crop once the
        // cover is handed over.
        assertTrue(crop.isFinishing());
        assertTrue(picker.isFinishing());
    }
}
