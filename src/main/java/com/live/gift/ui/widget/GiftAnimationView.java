/*
 * Plays one gift effect at a time over the room and ends it after PLAY_MS. play always stops the
 * current effect first. It then either paints a drawn gift's bitmap at each point of its drawing
 * in onDraw, or shows the effect picture in its child image view. play and stop share the playing
 * data and the gift track that started it; stop clears both and calls the track's setEnd only when
 * something was playing.
 */
package com.live.gift.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import base.image.widget.MicoImageView;

import com.live.common.old.bean.GiftContentWrapper;
import com.live.common.old.bean.gift.GiftBitmapData;
import com.live.gift.LiveGiftMix;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lib.image.loader.ImageLoader3;

/**
 * Plays a gift's effect over the room for {@link #PLAY_MS}: the effect's picture (its file on the
 * device, or its address, through Fresco), or a drawn gift's picture laid along its drawing. A
 * plain view, no effect engine: an effect file Fresco can't show shows nothing. The gift track that
 * started it is told when it ends.
 */
public class GiftAnimationView extends FrameLayout {

    public static final long PLAY_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MicoImageView effectMiv;
    /**
     * Each point holds fractions of the drawing board's width and height, and onDraw scales them
     * to this view's size.
     */
    private final List<float[]> drawnPoints = new ArrayList<>();
    private final Rect unitBounds = new Rect();
    private Bitmap drawnBitmap;
    private LiveGiftMix playingMix;
    private GiftBitmapData playing;

    /**
     * play posts this for PLAY_MS; stop removes it, so a stopped effect's timer can't end a later
     * effect.
     */
    private final Runnable endTask = this::stop;

    public GiftAnimationView(Context context) {
        this(context, null);
    }

    public GiftAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw unless told otherwise, and the drawn gift is painted there.
        setWillNotDraw(false);
        effectMiv = new MicoImageView(context);
        addView(effectMiv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        effectMiv.setVisibility(GONE);
    }

    public static void stop(@Nullable GiftAnimationView view) {
        if (view != null) {
            view.stop();
        }
    }

    /** Whether an effect is playing now. */
    public boolean isPlaying() {
        return playing != null;
    }

    public void play(@Nullable GiftBitmapData data) {
        play(data, null);
    }

    /**
     * Content that isn't effect data still ends the track's stay, so the track isn't left waiting
     * for an effect.
     */
    public void play(@Nullable GiftContentWrapper wrapper, @Nullable LiveGiftMix mix) {
        if (wrapper != null && wrapper.content instanceof GiftBitmapData) {
            play((GiftBitmapData) wrapper.content, mix);
        } else if (mix != null) {
            mix.setEnd();
        }
    }

    private void play(@Nullable GiftBitmapData data, @Nullable LiveGiftMix mix) {
        // Stopping first ends the previous effect and tells its track before this effect takes
        // over the fields.
        stop();
        if (data == null || !data.hasEffect()) {
            if (mix != null) {
                mix.setEnd();
            }
            return;
        }
        playing = data;
        playingMix = mix;
        // A bitmap marks a drawn gift: it is painted at the drawing's points instead of being
        // shown in the image view.
        if (data.bitmap != null) {
            drawnBitmap = data.bitmap;
            readDrawing(data.drawnData);
        } else {
            effectMiv.setVisibility(VISIBLE);
            if (data.effectFile != null && data.effectFile.isFile()) {
                effectMiv.setImageURI(Uri.fromFile(data.effectFile));
            } else {
                ImageLoader3.loadImage(data.url, effectMiv);
            }
        }
        setVisibility(VISIBLE);
        invalidate();
        handler.postDelayed(endTask, PLAY_MS);
    }

    /** The drawing's places, as parts of the board (0-1), so that they fit this view. */
    private void readDrawing(@Nullable String drawnData) {
        drawnPoints.clear();
        if (drawnData == null || drawnData.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(drawnData);
            // Width and height are at least 1, so the division can't be by zero. For example,
            // point (150, 300) on a 300 by 600 board becomes (0.5, 0.5).
            float width = Math.max(1, json.optInt("width", 1));
            float height = Math.max(1, json.optInt("height", 1));
            JSONArray points = json.optJSONArray("points");
            for (int i = 0; points != null && i < points.length(); i++) {
                JSONArray point = points.getJSONArray(i);
                drawnPoints.add(new float[]{point.getInt(0) / width, point.getInt(1) / height});
            }
        } catch (Exception ignored) {
            // A malformed drawing also drops the points already read, so nothing is drawn rather
            // than part of the drawing.
            drawnPoints.clear();
        }
    }

    public void stop() {
        handler.removeCallbacks(endTask);
        // The track is set aside before the fields are cleared and is told only if an effect was
        // playing, so stop on an idle view tells no one.
        boolean wasPlaying = playing != null;
        LiveGiftMix mix = playingMix;
        playing = null;
        playingMix = null;
        drawnBitmap = null;
        drawnPoints.clear();
        effectMiv.setVisibility(GONE);
        invalidate();
        if (wasPlaying && mix != null) {
            mix.setEnd();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = drawnBitmap;
        if (bitmap == null || drawnPoints.isEmpty()) {
            return;
        }
        // Each point gets a square with 28 dp sides centred on it; at density 2, for example, that
        // is a box of 56 by 56 pixels.
        int half = Math.round(14 * getResources().getDisplayMetrics().density);
        for (float[] point : drawnPoints) {
            int x = Math.round(point[0] * getWidth());
            int y = Math.round(point[1] * getHeight());
            unitBounds.set(x - half, y - half, x + half, y + half);
            canvas.drawBitmap(bitmap, null, unitBounds, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /** The view that shows an effect's picture. */
    public View getEffectView() {
        return effectMiv;
    }
}
