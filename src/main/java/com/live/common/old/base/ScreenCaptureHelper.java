/*
 * Captures the screen through a MediaProjection: either one still frame saved as a PNG, or a
 * recording of at most 30 seconds saved as an MP4, both in the app's cache. startCapture picks the
 * path by media type. Each path points a virtual display at its own surface (an ImageReader or a
 * MediaRecorder) and keeps that display in the shared display field. Both paths end in finish,
 * which releases the display, stops the projection and the capture service, and opens the share
 * dialog on the host only when there is a file path.
 */
package com.live.common.old.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;

import base.common.utils.ResourceUtils;
import base.sys.share.live.ui.LiveRecordShareFragment;
import base.sys.share.model.ShareOption;
import base.sys.share.model.SharePlatform;
import base.sys.utils.FileProviderUtils;

import com.live.common.old.recod.CaptureScreenService;

import core.common.log.Logger;
import core.common.storage.CacheDirectories;

import lib.basement.R;

/**
 * The room's capture through the projection that CaptureScreenService was granted: a picture of the
 * screen (media type 0: its first frame) or a recording of it (1: up to 30 s, the recorder's length).
 * Then the projection ends, the service stops and the share dialog (LiveRecordShareFragment) shows
 * the file over the room, to save or hand to another app.
 */
public class ScreenCaptureHelper {

    /**
     * Media types for startCapture and showShare; any type other than MEDIA_VIDEO takes a picture.
     */
    public static final int MEDIA_IMAGE = 0;
    public static final int MEDIA_VIDEO = 1;
    public static final String CAPTURE_FILE = "live_capture.png";
    public static final String RECORD_FILE = "live_record.mp4";
    /**
     * How long a recording runs before the posted stop ends it, in milliseconds.
     */
    static final long MAX_RECORD_MS = 30000;
    static final String DISPLAY_NAME = "live_capture";

    private final Context context;
    private final FragmentActivity host;
    /**
     * Main-looper handler: the projection callback, the image listener and the delayed recording
     * stop all run on the main thread through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The virtual display of the capture in progress; finish releases and clears it, so the next
     * capture starts from null.
     */
    private VirtualDisplay display;

    public ScreenCaptureHelper(Context context, FragmentActivity host) {
        this.context = context;
        this.host = host;
    }

    /**
     * Only record throws, with an IOException from prepare, and it has already stopped the
     * projection by then. With a null activity or projection it returns at once and stops nothing.
     */
    public void startCapture(Activity activity, MediaProjection projection, int mediaType) throws IOException {
        if (activity == null || projection == null) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A projection takes a callback before its display (Android 14).
        projection.registerCallback(new MediaProjection.Callback() {
        }, handler);
        if (mediaType == MEDIA_VIDEO) {
            record(projection, metrics);
        } else {
            takePicture(projection, metrics);
        }
    }

    private void takePicture(MediaProjection projection, DisplayMetrics metrics) {
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // acquireLatestImage needs room for at least two images in the reader.
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        display = projection.createVirtualDisplay(DISPLAY_NAME, width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        reader.setOnImageAvailableListener(imageReader -> {
            String path = null;
            try (Image image = imageReader.acquireLatestImage()) {
                // A null image leaves the listener in place, so the next frame is tried.
                if (image == null) {
                    return;
                }
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                // Rows can be padded, so the bitmap is as wide as a row's stride in pixels: a
                // 4352-byte stride with 4-byte pixels gives 1088 pixels for a 1080 screen, and the
                // crop below cuts it back to width.
                Bitmap bitmap = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                File file = new File(CacheDirectories.getImageCachePath(), CAPTURE_FILE);
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(bitmap, 0, 0, width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                path = file.getPath();
            } catch (Throwable e) {
                Logger.e(e);
            }
            // Only the first frame counts: the listener comes off before finish so later frames
            // can't finish again.
            imageReader.setOnImageAvailableListener(null, null);
            finish(projection, path, MEDIA_IMAGE);
            imageReader.close();
        }, handler);
    }

    private void record(MediaProjection projection, DisplayMetrics metrics) throws IOException {
        // Encoders take even sizes.
        int width = metrics.widthPixels & ~1;
        // Clearing the low bit rounds an odd size down by one, as 2341 to 2340; even sizes stay as
        // they are.
        int height = metrics.heightPixels & ~1;
        File file = new File(CacheDirectories.getVideoCachePath(), RECORD_FILE);
        file.getParentFile().mkdirs();
        // The setters run in the order MediaRecorder requires: source, then output format, then
        // encoder, size, rate, bit rate and file, all before prepare.
        MediaRecorder recorder = new MediaRecorder();
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(width, height);
        recorder.setVideoFrameRate(30);
        // Three bits per pixel each second: 1080 by 2340 gives 7,581,600 bits per second.
        recorder.setVideoEncodingBitRate(width * height * 3);
        recorder.setOutputFile(file.getPath());
        try {
            recorder.prepare();
            // The display is made after prepare, since the recorder's surface is only usable once
            // it is prepared.
            display = projection.createVirtualDisplay(DISPLAY_NAME, width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            finish(projection, null, MEDIA_VIDEO);
            throw e;
        }
        // A fixed stop after MAX_RECORD_MS; nothing in this class ends the recording earlier.
        handler.postDelayed(() -> {
            String path = file.getPath();
            try {
                recorder.stop();
            } catch (Throwable e) {
                // Stopped before any frame: no video.
                Logger.e(e);
                path = null;
            }
            recorder.release();
            finish(projection, path, MEDIA_VIDEO);
        }, MAX_RECORD_MS);
    }

    /**
     * Where every capture ends, whether it worked or failed; a null or empty path means there is
     * nothing to share.
     */
    private void finish(MediaProjection projection, String path, int mediaType) {
        if (display != null) {
            display.release();
            display = null;
        }
        projection.stop();
        CaptureScreenService.stopCapture();
        if (!TextUtils.isEmpty(path)) {
            showShare(path, mediaType);
        }
    }

    /** The capture over the room, with its share option: another app takes the file. */
    void showShare(String path, int mediaType) {
        // No dialog for a host that is gone or closing.
        if (host == null || host.isFinishing()) {
            return;
        }
        FragmentManager manager = host.getSupportFragmentManager();
        // A fragment transaction can't be committed after state is saved, so the dialog is skipped
        // instead.
        if (manager.isStateSaved()) {
            return;
        }
        LiveRecordShareFragment dialog = new LiveRecordShareFragment();
        if (mediaType == MEDIA_VIDEO) {
            dialog.setVideoPath(path);
        } else {
            dialog.setImagePath(path);
        }
        // The single share option opens the system chooser with the file.
        dialog.setShareOptions(Collections.singletonList(new ShareOption(SharePlatform.MORE,
                R.drawable.ic_share_option_more, ResourceUtils.getString(R.string.string_share_option_more))));
        dialog.setPlatformListener(platform -> {
            // The FileProvider URI plus the read grant let the chosen app open the cached file.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType(mediaType == MEDIA_VIDEO ? "video/mp4" : "image/png")
                    .putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUri(context, path))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            host.startActivity(Intent.createChooser(send, null));
        });
        dialog.show(manager, "LiveRecordShareFragment");
    }
}
