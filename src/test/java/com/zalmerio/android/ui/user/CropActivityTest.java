/*
 * Runs the crop screen on the JVM, with native graphics so that bitmaps really encode, decode and
 * keep their sizes. The GPU filter library is instrumented, and its off-screen buffer is replaced
 * by the shadow below so filtering yields a blank bitmap of the requested size. Each test writes a
 * PNG into the cache directory and opens the crop screen on its file URI. The first test goes from
 * crop to filters to a returned file and checks its square size. The second checks that cancel
 * steps back from the filters to the crop and then ends with RESULT_CANCELED.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.zalmerio.android.ui.user.util.PickerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "jp.co.cyberagent.android.gpuimage", shadows = CropActivityTest.ShadowPixelBuffer.class)
public class CropActivityTest {

    /** The JVM has no GPU: GPUImage's off-screen buffer gives a blank picture of its size. */
    @Implements(className = "jp.co.cyberagent.android.gpuimage.PixelBuffer", isInAndroidSdk = false)
    public static class ShadowPixelBuffer {
        /**
         * Size recorded by the constructor shadow and reused by getBitmap, so the blank result
         * matches the size that was asked for.
         */
        private int width;
        private int height;

        /**
         * Replaces the buffer's constructor, so no real off-screen surface is made; it only keeps
         * the size.
         */
        @Implementation
        protected void __constructor__(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * No renderer is run, because there is no GL context to draw with.
         */
        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
        }

        /**
         * Gives a transparent ARGB_8888 bitmap of the stored size in place of rendered pixels.
         */
        @Implementation
        protected Bitmap getBitmap() {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        /**
         * Nothing was allocated, so there is nothing to release.
         */
        @Implementation
        protected void destroy() {
        }
    }

    @Test
    public void cropsThePickedPictureToASquareAndHandsItBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // The activity manager reports OpenGL ES 2.0 support, so the screen's GL capability check
        // passes.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // A 400×200 picture has a shorter side of 200, so a square crop is expected to come out
        // 200×200.
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // PickerHelper starts the crop for a result; the recorded request is what the crop
        // activity is then built from.
        PickerHelper.startCrop(caller, Uri.fromFile(file), CropActivity.CROP_MODEL_SQUARE);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // The request code the helper is expected to use for crops.
        assertEquals(22, request.requestCode);

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
        assertEquals(View.VISIBLE, crop.mCropView.getVisibility());
        // The first Done leaves the crop stage and shows the filter list.
        crop.mDoneTv.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, crop.mFilterRV.getVisibility());
        // The filter list has ten entries.
        assertEquals(10, crop.mFilterRV.getAdapter().getItemCount());

        // The second Done applies the filter, saves the file and finishes with its URI as the
        // result data.
        crop.mDoneTv.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(crop.isFinishing());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result data is a file URI, so its path decodes directly, with the 200×200 size from
        // the 400×200 source.
        Bitmap cropped = BitmapFactory.decodeFile(result.getData().getPath());
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void cancelGoesBackFromTheFiltersToTheCropThenGivesUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // A 100×300 picture gives a crop whose size this test never checks; only the flow between
        // stages matters here.
        Bitmap picture = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                CropActivity.createIntent(app, Uri.fromFile(file), 1)).setup().get();
        // Done moves to the filter stage, which hides the crop view.
        crop.mDoneTv.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, crop.mCropView.getVisibility());

        // The first cancel only returns from the filters to the crop.
        crop.mCancelTv.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, crop.mCropView.getVisibility());
        assertEquals(View.GONE, crop.mFilterRV.getVisibility());
        // A second cancel, now at the crop stage, finishes with RESULT_CANCELED.
        crop.mCancelTv.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
