/*
 * Lays the gift's picture along a finger's path, one copy per unit of distance, for sending as a
 * drawn gift. Touch events feed each sampled point to addPoint, which keeps only points inside the
 * board, under the cap, and at least one unit from the copy laid before. Each kept point goes into
 * the shared points list, redraws the board and reports the new count to the callback. onDraw
 * stamps the draw unit centred on each point, and getJsonData turns the same list into the JSON
 * sent with the gift.
 */
package com.live.bottommenu.giftpanel.gift.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawn gift's board: the finger's path is laid with the gift's picture (the draw unit), one
 * copy each unit's width along the path. Each copy is one gift sent; {@link #getJsonData()} is the
 * drawing as sent with the gift (the board's size and each copy's place).
 */
public class GiftDrawingView extends View {

    /** Told the number of copies after each change. */
    public interface GiftDrawCallback {
        void onGiftDrawChanged(int drawNum);
    }

    /**
     * Once this many copies are laid, addPoint drops every further point until clearDrawing
     * empties the list.
     */
    private static final int MAX_UNITS = 500;

    private final List<PointF> points = new ArrayList<>();
    private final int unitSize;
    private Drawable drawUnit;
    private GiftDrawCallback callback;
    /**
     * The copy laid last in the current stroke; null at a stroke's start, so its first point is
     * laid with no distance check.
     */
    private PointF last;

    public GiftDrawingView(Context context) {
        this(context, null);
    }

    public GiftDrawingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 28 dp in pixels, e.g. 56 px at density 2.0; it is both the spacing between copies and
        // the side of the square each is drawn in.
        unitSize = Math.round(28 * getResources().getDisplayMetrics().density);
    }

    public void setGiftDrawCallback(@Nullable GiftDrawCallback callback) {
        this.callback = callback;
    }

    public void setDrawUnit(@Nullable Drawable drawable) {
        drawUnit = drawable;
        invalidate();
    }

    /**
     * A null bitmap keeps the current unit.
     */
    public void updateDrawUnit(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            setDrawUnit(new BitmapDrawable(getResources(), bitmap));
        }
    }

    public int getDrawNum() {
        return points.size();
    }

    public void clearDrawing() {
        points.clear();
        last = null;
        invalidate();
        notifyChanged();
    }

    /** {"width":w,"height":h,"points":[[x,y],...]}, places in pixels of the board. */
    public String getJsonData() {
        JSONObject json = new JSONObject();
        try {
            // The view's size when called, so a receiver can relate the points to the board;
            // before layout both are 0.
            json.put("width", getWidth());
            json.put("height", getHeight());
            JSONArray array = new JSONArray();
            for (PointF p : points) {
                JSONArray point = new JSONArray();
                point.put(Math.round(p.x));
                point.put(Math.round(p.y));
                array.put(point);
            }
            json.put("points", array);
        } catch (JSONException ignored) {
            // only numbers are put
        }
        return json.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the stroke's moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                last = null;
                addPoint(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Replays the samples batched since the last event, in order, so a fast stroke
                // lays copies along its path, not just at its end.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addPoint(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                last = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A copy where the path is a unit away from the last one (the first at once). */
    private void addPoint(float x, float y) {
        // The bounds check runs before the distance check, so a point off the board never moves
        // last.
        if (points.size() >= MAX_UNITS || x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
            return;
        }
        // With a 56 px unit and last at (100,100), (130,140) is 50 px away and dropped, while
        // (140,150) is about 64 px away and laid.
        if (last != null && Math.hypot(x - last.x, y - last.y) < unitSize) {
            return;
        }
        last = new PointF(x, y);
        points.add(last);
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (callback != null) {
            callback.onGiftDrawChanged(points.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a picture the points are still counted and sent, only not drawn.
        if (drawUnit == null) {
            return;
        }
        // An odd size loses a pixel: 55 gives half 27, a 54 px square.
        int half = unitSize / 2;
        for (PointF p : points) {
            drawUnit.setBounds(Math.round(p.x) - half, Math.round(p.y) - half,
                    Math.round(p.x) + half, Math.round(p.y) + half);
            drawUnit.draw(canvas);
        }
    }
}
