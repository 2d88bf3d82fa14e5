/*
 * Opens the feed background picker with FROM_TAG feed-bg-page and hands it a 400x300 green photo
 * through onCropResult. That starts the background crop screen. After confirm, the test polls
 * until a Page registered on the event bus receives the saved path. It then checks the saved
 * image's aspect ratio and colour and that the picker finished.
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
 * The feed background's picker: a photo opens the background crop, whose confirm saves the part
 * under the feed's window (the cover's width by 0.5667 of it) and hands it to the page that opened
 * the picker, which then closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilterBgFeedActivityTest {

    /**
     * Plays the page that opened the picker. It keeps the new image path of each filter event
     * whose tag matches feed-bg-page.
     */
    public static class Page {
        final List<String> backgrounds = new ArrayList<>();

        @EventSubscribe
        public void onImageFilterEvent(MDImageFilterEvent event) {
            // Events for other tags are ignored, so only this picker's answer is collected.
            if (MDImageFilterEvent.isMatch(event, "feed-bg-page")) {
                backgrounds.add(event.newImagePath);
            }
        }
    }

    @Test
    public void aPhotoBecomesTheFeedBackground() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Solid green, so whatever the crop keeps must be green in the middle.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The FROM_TAG feed-bg-page is the tag the Page matches.
        ImageSelectBgFeedActivity picker = Robolectric.buildActivity(ImageSelectBgFeedActivity.class,
                new Intent().putExtra("FROM_TAG", "feed-bg-page")).setup().get();
        Page page = new Page();
        // Registered before confirm so the answer is not missed, and unregistered after the wait
        // so other tests do not feed it.
        EventBus.register(page);

        // Called directly with the photo's path; it must start the background crop screen.
        picker.onCropResult(file.getAbsolutePath());
        Intent filter = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageFilterBgFeedActivity.class.getName(), filter.getComponent().getClassName());
        ImageFilterBgFeedActivity crop = Robolectric.buildActivity(ImageFilterBgFeedActivity.class, filter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(app.res.IdRes2.id_confirm_fl).performClick();
        // Polls up to 100 times at 20 ms (about two seconds), idling the main looper each round,
        // until the Page receives a path.
        for (int i = 0; i < 100 && page.backgrounds.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        EventBus.unregister(page);

        Bitmap background = BitmapFactory.decodeFile(page.backgrounds.get(0));
        // Height over width must be 0.5667 within 0.02; for example, a crop 400 wide would be
        // about 227 high.
        assertEquals(0.5667, background.getHeight() / (double) background.getWidth(), 0.02);
        // The middle pixel must stay green, with green above 200 and red below 50.
        int middle = background.getPixel(background.getWidth() / 2, background.getHeight() / 2);
        assertTrue(Color.green(middle) > 200 && Color.red(middle) < 50);
        // The picker has finished once its answer is delivered.
        assertTrue(picker.isFinishing());
    }
}
