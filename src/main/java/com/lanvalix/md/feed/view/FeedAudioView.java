/*
 * Draws a row of white, round-ended vertical bars whose heights are fractions of the view height,
 * and jiggles them while playing. onMeasure works out how many bars fit the width and seeds random
 * heights into both barHeights and baseHeights. startAnimation posts a runnable on a Handler bound
 * to the thread that built the view; it re-randomizes barHeights and redraws every 200 ms until
 * stopAnimation clears the flag and restores the seeded heights. onDraw only reads barHeights, so
 * whichever list was copied there last is what shows.
 */
package com.lanvalix.md.feed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;

import java.util.ArrayList;

public class FeedAudioView extends View {

    /**
     * Gap and width are equal, so each bar takes a slot of two bar widths.
     */
    private final float barGap = ResourceUtils.dpToPx(4.0f);
    private final float barWidth = ResourceUtils.dpToPx(4.0f);
    /**
     * The runnable checks this flag on each run; once it is false, it stops re-posting itself.
     */
    private volatile boolean playing = false;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barCount = 0;
    private RectF barRect = new RectF();
    /**
     * barHeights holds the fractions being drawn; baseHeights keeps the resting fractions from the
     * last measure, used by stopAnimation.
     */
    private ArrayList<Float> barHeights = new ArrayList<>();
    private ArrayList<Float> baseHeights = new ArrayList<>();
    private Handler handler = new Handler();
    private Runnable animateRunnable = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                barHeights.clear();
                for (int i = 0; i < barCount; i++) {
                    double height = Math.random();
                    // Clamps to a floor of 0.3, so a draw of 0.12 becomes 0.3 and every bar is at
                    // least 30% of the view height.
                    if (height < 0.3) {
                        height = 0.3;
                    }
                    barHeights.add((float) height);
                }
                postInvalidate();
                // Re-posting itself forms the 200 ms loop that runs only while playing is true.
                handler.postDelayed(this, 200);
            }
        }
    };

    public FeedAudioView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
    }

    public FeedAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
    }

    public FeedAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
    }

    public void startAnimation() {
        playing = true;
        // Clearing pending posts first keeps repeated calls from running two loops at once.
        handler.removeCallbacksAndMessages(null);
        handler.post(animateRunnable);
    }

    public void stopAnimation() {
        playing = false;
        barHeights.clear();
        handler.removeCallbacksAndMessages(null);
        if (ObjectUtils.isNotNull(baseHeights) && baseHeights.size() > 0) {
            for (int i = 0; i < barCount; i++) {
                barHeights.add(baseHeights.get(i));
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewHeight = getHeight();

        // Shadows the field, so drawing follows the list's actual size, and an empty list draws
        // nothing.
        int barCount = barHeights.size();
        for (int i = 0; i < barCount; i++) {
            float barHeight = viewHeight * barHeights.get(i);
            // Bars are centred vertically: with a view height of 100 and a fraction of 0.5, top is
            // 25 and bottom is 75; bar i starts at i slot widths from the left.
            barRect.set((barWidth + barGap) * i, (viewHeight - barHeight) / 2.0f, (barWidth + barGap) * i + barWidth, (viewHeight + barHeight) / 2.0f);
            canvas.drawRoundRect(barRect, barWidth / 2.0f, barWidth / 2.0f, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = getMeasuredWidth();
        if (viewWidth > 0) {
            barHeights.clear();
            baseHeights.clear();
            // Truncating division: a width of 100 px with a 12 px slot gives 8 bars. Every measure
            // pass with a positive width reseeds both lists.
            barCount = (int) (viewWidth / (barWidth + barGap));
            for (int i = 0; i < barCount; i++) {
                double height = Math.random();
                if (height < 0.3) {
                    height = 0.3;
                }
                barHeights.add((float) height);
                baseHeights.add((float) height);
            }
        }
    }
}
