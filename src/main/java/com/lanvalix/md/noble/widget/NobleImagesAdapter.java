/*
 * Each loadImage call decodes one drawable on a new thread, bounded to 480 by 480. It then posts
 * the result to the main thread, where the listener gets it with the position it was asked for.
 * release clears the listener and drops queued posts.
 */
package com.lanvalix.md.noble.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import base.common.utils.ResourceUtils;
import base.sys.media.MediaDecodeUtils;

/**
 * Loads a privilege's images off the main thread and hands each to the listener with its
 * position; after release, nothing more is handed on.
 */
public class NobleImagesAdapter {

    public interface ImageLoadListener {
        void setItemImage(int position, @NonNull Drawable image);
    }

    private static final int IMAGE_SIZE = 480;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageLoadListener listener;

    public NobleImagesAdapter(ImageLoadListener listener) {
        this.listener = listener;
    }

    public void loadImage(final int position, @DrawableRes final int resId) {
        new Thread(() -> {
            Bitmap bitmap = MediaDecodeUtils.decodeBitmap(resId, IMAGE_SIZE, IMAGE_SIZE, ResourceUtils.getResources());
            // When decoding gives no bitmap, the drawable is loaded plainly instead. Only when
            // both give null is nothing delivered.
            final Drawable image = bitmap != null ? new BitmapDrawable(ResourceUtils.getResources(), bitmap)
                    : ContextCompat.getDrawable(ResourceUtils.getAppContext(), resId);
            mainHandler.post(() -> {
                if (listener != null && image != null) {
                    listener.setItemImage(position, image);
                }
            });
        }, "noble-images").start();
    }

    public void release() {
        listener = null;
        // Dropping queued posts does not stop a thread still decoding. The null-listener check in
        // the posted block catches those late results.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
