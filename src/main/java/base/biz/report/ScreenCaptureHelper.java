/*
 * Builds an ImageReader the size of the activity's display and mirrors the screen into it through
 * a virtual display created from the projection. The reader's callback runs on the main looper and
 * handles the first frame it can take. It copies the frame into a bitmap, drops the row padding
 * and writes the file. After that frame, whether or not saving worked, the listener is detached
 * and the display, reader and projection are released in turn before the service is told to stop.
 * A new capture overwrites the same file.
 */
package base.biz.report;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import core.common.log.Logger;
import core.common.storage.CacheDirectories;

/**
 * Takes one picture of the screen for a report through the granted projection: the first frame is
 * saved as a PNG in the image cache (report_capture.png), then the projection ends and the capture
 * service stops.
 */
public class ScreenCaptureHelper {

    public static final String CAPTURE_FILE = "report_capture.png";

    public static void startCapture(Activity activity, MediaProjection mediaProjection) {
        // With either missing, nothing is created or started.
        if (activity == null || mediaProjection == null) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Four bytes per pixel, like the ARGB_8888 bitmap below, so the raw buffer copy lines up;
        // two buffers let acquireLatestImage skip an older frame.
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        VirtualDisplay display = mediaProjection.createVirtualDisplay("report_capture", width, height,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        reader.setOnImageAvailableListener(imageReader -> {
            // Closing the Image returns its buffer to the reader even when saving fails.
            try (Image image = imageReader.acquireLatestImage()) {
                if (image == null) {
                    return;
                }
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                // Rows can be padded, so the bitmap is as wide as the stride in pixels; a
                // 1080-pixel screen with a 4352-byte stride gives 1088 columns.
                int rowWidth = plane.getRowStride() / plane.getPixelStride();
                Bitmap bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                File file = new File(CacheDirectories.getImageCachePath(), CAPTURE_FILE);
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The crop to the screen's width and height removes the padding columns.
                    Bitmap.createBitmap(bitmap, 0, 0, width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (Throwable e) {
                Logger.error(e);
            }
            // Reached after success or failure alike, so one frame ends the session; the listener
            // goes first so no later frame arrives.
            imageReader.setOnImageAvailableListener(null, null);
            display.release();
            imageReader.close();
            mediaProjection.stop();
            ReportCaptureScreenService.stopCapture();
        }, new Handler(Looper.getMainLooper()));
    }
}
