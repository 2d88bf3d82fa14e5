/*
 * Outlines its text by drawing it twice on each frame: first a black stroke, then the real colour
 * filled on top.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text with a dark outline, readable over any live picture (the combo count). */
public class StrokeTextView extends AppCompatTextView {
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saves the real colour so it can be restored for the fill pass.
        int textColor = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke, for example 6 px at density 3, centred on the glyph edges.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        // The first pass paints the outline in opaque black.
        setTextColor(0xff000000);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColor);
        // The second pass fills the glyphs in the saved colour over the outline.
        super.onDraw(canvas);
    }
}
