/*
 * Starts with square bounds of the given size and no bitmap; setImageURI asks the image helper to
 * load the uri and, when a bitmap comes back, keeps it and asks for a redraw. draw scales the
 * bitmap over the bounds and paints nothing before that, so the space stays held but empty. Alpha
 * and colour filter live on the paint and apply to the bitmap when drawn.
 */
package com.live.common.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.loader.ImageLoaderHelper;

import core.image.loader.options.DisplayOptions;
import core.image.loader.fetcher.ImageFetcher;
import core.image.loader.listener.ImageLoaderListener;

/**
 * Holds the place of an image in a text (a medal, a game's picture): empty until the image is
 * loaded, then the image over its bounds. The view that draws it (its callback) redraws then.
 */
public class PlaceholderDrawable extends Drawable implements ImageFetcher {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;

    public PlaceholderDrawable(int size) {
        // Bounds are set here, so the drawable has its size before any image exists; size 24 gives
        // 0, 0, 24, 24.
        setBounds(0, 0, size, size);
    }

    @Override
    public void setImageURI(@Nullable String uri, @Nullable DisplayOptions options, @Nullable ImageLoaderListener listener) {
        ImageLoaderHelper.loadImage(uri, new ImageLoaderHelper.ImageLoadListener() {
            @Override
            public void onImageResult(Bitmap result, int width, int height, String uri) {
                // Each result replaces the bitmap held, so when loads overlap the one that
                // finishes last is shown.
                bitmap = result;
                Callback callback = getCallback();
                // A view callback is invalidated directly; any other callback goes through
                // invalidateSelf, which asks it to redraw this drawable.
                if (callback instanceof View) {
                    ((View) callback).invalidate();
                } else {
                    invalidateSelf();
                }
            }

            @Override
            public void onImageFail(String uri) {
                // On failure the bitmap is left as it was, so the place stays empty or keeps an
                // earlier image.
                ImageLoaderHelper.reportImageFail(uri);
            }
        });
    }

    public boolean isLoaded() {
        return bitmap != null;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (bitmap != null) {
            // A null source rect draws the whole bitmap, scaled to the bounds whatever its own
            // size.
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
