/*
 * Installs a fake media store under MediaStore's authority and opens the QR picker with a
 * FROM_TAG. It waits for the grid to fill, taps the first cell and checks that a filter event
 * carrying the provider's path reached a subscriber for that tag. Other picker tests reuse the
 * Photos provider and its static path, setting the path before they install the provider.
 */
package base.biz.image.select.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import base.sys.app.AppInfoUtils;
import base.sys.utils.MDImageFilterEvent;

import com.lanvalix.event.bus.EventBus;

import event.bus.annotation.EventSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The QR code's album picker: with the photo permission held it lists the device's images, and a
 * tapped image's file goes back to the page that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectQrcodeActivityTest {

    /** The device's media store, with one image. */
    public static class Photos extends ContentProvider {
        /**
         * Static so that a test can set it before Robolectric creates the provider; every row's
         * DATA column reports it.
         */
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // _ID gets 7, DATA gets path and any other column gets the text Camera; a
                // projection of _ID, DATA and a bucket name gives the row 7, path, Camera.
                row[i] = MediaStore.MediaColumns._ID.equals(projection[i]) ? (Object) 7L
                        : MediaStore.MediaColumns.DATA.equals(projection[i]) ? path : "Camera";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write methods are stubs that return null or zero; only query carries data.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Keeps the new image path from each filter event tagged qr-page, the FROM_TAG the test opens
     * the picker with.
     */
    public static class Caller {
        final List<String> picked = new ArrayList<>();

        @EventSubscribe
        public void onImageFilterEvent(MDImageFilterEvent event) {
            if (MDImageFilterEvent.isMatch(event, "qr-page")) {
                picked.add(event.newImagePath);
            }
        }
    }

    @Test
    public void aTappedImageGoesBackToTheCaller() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Photos.path = File.createTempFile("qrcode", ".png").getAbsolutePath();
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        Caller caller = new Caller();
        EventBus.register(caller);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectQrcodeActivity.class)
                .putExtra("FROM_TAG", "qr-page");
        ActivityController<ImageSelectQrcodeActivity> controller = Robolectric.buildActivity(ImageSelectQrcodeActivity.class, intent).setup();
        RecyclerView grid = controller.get().findViewById(app.res.IdRes2.id_recycler_view);
        // The adapter is checked for being absent as well as empty, and the loop gives up after
        // 100 rounds of 50 ms.
        for (int i = 0; i < 100 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out the grid by hand creates its child views, so the first one can
        // be clicked.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.unregister(caller);

        // The tapped image's file path comes back unchanged, and exactly one event arrived for
        // this page.
        assertEquals(List.of(Photos.path), caller.picked);
        assertEquals(true, controller.get().isFinishing());
    }
}
