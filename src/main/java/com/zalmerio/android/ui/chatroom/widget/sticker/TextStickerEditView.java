/*
 * Draws a text-sticker preview: a background image sized from the model's ratios and centred on
 * screen, with an auto-sizing text view placed inside it at a ratio-based offset and outlined by a
 * dashed rectangle. setTextSticker decodes and sizes the image, builds the text view and resets
 * the image transform. onLayout re-centres the image vertically in the visible window area. onDraw
 * derives the text transform from the image transform so both move together. Every touch event is
 * consumed, and a tap that lands inside the mapped text rectangle without moving beyond the touch
 * slop is reported to StickerClickListener.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.function.widget.sticker.AutoSizeTextView;
import com.zalmerio.android.function.widget.sticker.model.StickerTextModel;
import com.zalmerio.android.log.ErrorReporter;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class TextStickerEditView extends View {

    private final String TAG = "TextStickerEditView";

    public TextStickerEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextStickerEditView(Context context) {
        this(context, null);
    }

    public TextStickerEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * viewWidth and viewHeight come from the screen size, not this view's measured size, and all
     * centring below is computed against them.
     */
    public void init() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(Color.WHITE);
        clipPath = new Path();
        dashPaint = new Paint(borderPaint);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStrokeWidth(dpToPx(1f));
        int dashLength = dpToPx(4f);
        int gapLength = dpToPx(2f);
        // Dashes are 4 dp long with 2 dp gaps, for the outline around the text area.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, gapLength}, 0));
        viewWidth = ScreenUtils.getScreenWidth(getContext());
        viewHeight = ScreenUtils.getScreenHeight(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    /**
     * Image width is screen width times widthRatio, and height is that width times aspectRatio,
     * each rounded by adding 0.5 before truncating. For example, a 1080 px screen with ratio 0.8
     * and aspect 0.5 gives 864 by 432. Any failure leaves bitmap null, which makes onDraw draw
     * nothing.
     */
    public void setTextSticker(StickerTextModel textSticker) {
        try {
            this.textSticker = textSticker;
            int bitmapSurface = (int) (viewWidth * this.textSticker.getWidthRatio() + 0.5);
            int bitmapHeight = (int) (bitmapSurface * this.textSticker.getAspectRatio() + .5);
            bitmap = Bitmap.createScaledBitmap(NBSBitmapFactoryInstrumentation.decodeFile
                    (this.textSticker.getImagePath()), bitmapSurface, bitmapHeight, true);
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            bitmapMatrix = new Matrix();
            mappedPoints = new float[10];
            // Four corners in clockwise order followed by the centre, the layout that
            // buildRectPath and isPointInside read.
            sourcePoints = new float[]{0, 0, w, 0, w, h, 0, h, w / 2f, h / 2f};
            initTextView(w, h);
            initBitmapMatrix();
        } catch (Exception e) {
            bitmap = null;
            ErrorReporter.report(e, TAG);
        }
    }

    /**
     * Does nothing until setTextSticker has created the text view.
     */
    public void setText(final Editable s) {
        if (textView != null) {
            textView.setText(s);
            invalidate();
        }
    }


    /**
     * The text box's offset and size are fractions of the image size: with an 864 px wide image
     * and a left ratio of 0.1, the text starts 86.4 px in. The view is never added to a parent, so
     * it is measured and laid out by hand here to get the bounds it draws into.
     */
    private void initTextView(float w, float h) {
        textMatrix = new Matrix();
        offsetX = textSticker.getTextLeftRatio() * w;
        offsetY = textSticker.getTextTopRatio() * h;
        int surface = (int) (textSticker.getTextWidthRatio() * w + .5);
        int height = (int) (textSticker.getTextHeightRatio() * h + .5);
        textView = new AutoSizeTextView(getContext());
        textView.setMaxTextSize(dpToPx(textSticker.getMaxTextSize()));
        textView.setMinTextSize(dpToPx(1));
        textView.setTextColor(Color.parseColor(textSticker.getTextColor()));
        textView.setGravity(Gravity.CENTER);
        textView.setText(textSticker.getText());
        // bind width and height
        int exactSurH = MeasureSpec.makeMeasureSpec(surface, MeasureSpec.EXACTLY);
        int exactSurV = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        textView.measure(exactSurH, exactSurV);
        textView.setLayoutParams(new ViewGroup.LayoutParams(surface, height));
        textView.layout(0, 0, surface, height);
        textMappedPoints = new float[10];
        // Text-box corners in clockwise order plus the centre, in the text view's own coordinates;
        // the centre uses integer division.
        textSourcePoints = new float[]{
                0,
                0,
                surface,
                0,
                surface,
                height,
                0,
                height,
                surface / 2,
                height / 2
        };
    }

    private void initBitmapMatrix() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        bitmapMatrix = new Matrix();
        mappedPoints = new float[10];
        sourcePoints = new float[]{0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        bitmapMatrix.mapPoints(mappedPoints, sourcePoints);
        bitmapMatrix = new Matrix();
        textMatrix = new Matrix();
        // Centres the image in the screen-sized area. The subtraction and halving are integer, so
        // (1080 − 864) / 2 gives 108, and odd differences are truncated.
        float imgX = (viewWidth - bitmap.getWidth()) / 2;
        float imgY = (viewHeight - bitmap.getHeight()) / 2;
        bitmapMatrix.postTranslate(imgX, imgY);
        invalidate();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        if (bitmap != null) {
            float imgX = (viewWidth - bitmap.getWidth()) / 2;
            // Centres the image on half the visible frame's bottom, so a bottom of 1200 and a 432
            // px image give 600 − 216 = 384; the horizontal position stays screen-centred.
            float imgY = (rect.bottom / 2) - bitmap.getHeight() / 2;
            bitmapMatrix.reset();
            bitmapMatrix.postTranslate(imgX, imgY);
            invalidate();
        }
    }


    private Bitmap bitmap;
    private float[] mappedPoints;
    private float[] sourcePoints;
    private Matrix bitmapMatrix;
    private Matrix textMatrix;
    private Path clipPath;
    private Paint borderPaint;
    private Paint dashPaint;
    private AutoSizeTextView textView;
    private StickerTextModel textSticker;
    private float[] textSourcePoints;
    private float[] textMappedPoints;
    private int viewWidth;
    private int viewHeight;
    private float offsetX;
    private float offsetY;


    /**
     * Truncates, so 1.5 dp at density 2.625 gives 3 px rather than 3.94.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Traces the four mapped corners and closes back at the first; the centre pair at indices 8–9
     * is ignored.
     */
    private Path buildRectPath(Path path, float[] mapPoints) {
        path.reset();
        path.moveTo(mapPoints[0], mapPoints[1]);
        path.lineTo(mapPoints[2], mapPoints[3]);
        path.lineTo(mapPoints[4], mapPoints[5]);
        path.lineTo(mapPoints[6], mapPoints[7]);
        path.lineTo(mapPoints[0], mapPoints[1]);
        return path;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && bitmapMatrix != null) {
            canvas.drawBitmap(bitmap, bitmapMatrix, borderPaint);
            // The text transform is rebuilt each frame as the image transform with the text offset
            // applied first. The offset therefore acts in image-local coordinates, and the text
            // follows any move of the image.
            textMatrix.set(bitmapMatrix);
            textMatrix.preTranslate(offsetX, offsetY);
            // The mapped corners feed both the dashed outline and the hit test in
            // dispatchTouchEvent.
            textMatrix.mapPoints(textMappedPoints, textSourcePoints);
            clipPath = buildRectPath(clipPath, textMappedPoints);
            canvas.drawPath(clipPath, dashPaint);
            // The canvas state is saved and restored so the text transform does not leak into
            // later drawing.
            int save = canvas.save();
            canvas.concat(textMatrix);
            textView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private float touchSlop;

    /**
     * Returns true for every event, so each event is reported as handled and this view keeps the
     * whole gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
                moveX = 0;
                moveY = 0;
                break;
            case MotionEvent.ACTION_UP:
                // A click needs the finger lifted inside the text rectangle, with total travel
                // from the down point within touchSlop. Longer drags are ignored even if they end
                // inside.
                if (textMappedPoints != null && isPointInside(new PointF(x, y), textMappedPoints) && distance(x, y, downX, downY) <= touchSlop) {
                    if (clickListener != null) {
                        clickListener.onStickerClick(TextStickerEditView.this);
                    }
                }
                break;
        }

        return true;
    }


    /**
     * Corners are taken as A top-left, B bottom-left, C bottom-right and D top-right. For each
     * pair of opposite edges, the point lies between them when the two cross products share a
     * sign. Zero counts, so points on an edge are inside. Example: for a 10 by 10 square and a
     * touch at (5,5), the AB and CD products are −50 and −50, and their product 2500 is not
     * negative.
     */
    private boolean isPointInside(PointF touch, float[] mappedPoints) {
        PointF A = new PointF(mappedPoints[0], mappedPoints[1]);
        PointF B = new PointF(mappedPoints[6], mappedPoints[7]);
        PointF C = new PointF(mappedPoints[4], mappedPoints[5]);
        PointF D = new PointF(mappedPoints[2], mappedPoints[3]);
        return crossProduct(A, B, touch) * crossProduct(C, D, touch) >= 0
                && crossProduct(B, C, touch) * crossProduct(D, A, touch) >= 0;
    }

    /**
     * Z component of (p2 − p1) × (p3 − p1); its sign tells which side of the line from p1 to p2
     * the point p3 lies on.
     */
    private float crossProduct(PointF p1, PointF p2, PointF p3) {
        return (p2.x - p1.x) * (p3.y - p1.y) - (p3.x - p1.x) * (p2.y - p1.y);
    }

    private float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Receives taps on the text area, together with the view that was tapped.
     */
    public interface StickerClickListener {

        void onStickerClick(TextStickerEditView editView);

    }

    private StickerClickListener clickListener;


    public void setOnStickerTextClickListener(StickerClickListener listener) {
        this.clickListener = listener;
    }

}
