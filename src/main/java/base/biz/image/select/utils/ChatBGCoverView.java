/*
 * Dims a crop view with a half-transparent overlay that leaves a clear, thinly outlined
 * rectangular window, and cuts that window's area out of the crop view on request. The overlay
 * bitmap is built once, on the first non-zero size change or else on the first draw, and is kept
 * until the view is detached. Drawing and cropping share coverRect, and setFeedCoverRect must run
 * before the first build to take effect.
 */
package base.biz.image.select.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import base.common.utils.ResourceUtils;

import lib.image.loader.ImageLoader2;

import app.res.AppColors;

public class ChatBGCoverView extends View {
    private Rect coverRect = new Rect();
    private Bitmap coverBitmap;
    //是否使用聊天背景遮罩比例
    private boolean chatMode = true;

    public ChatBGCoverView(Context context) {
        super(context);
    }

    public ChatBGCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatBGCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initCover(int measuredWidth, int measuredHeight) {
        // In chat mode the window keeps the screen's aspect ratio; otherwise its height is 0.5667
        // times the screen width, so a 1080-px-wide screen gives a 1080x612 clip.
        int clipWidth = ResourceUtils.getScreenWidth();
        int clipHeight;
        if (chatMode) {
            clipHeight = ResourceUtils.getScreenHeight();
        } else {
            clipHeight = (int) (clipWidth * 0.5667);
        }

        computeCoverRect(coverRect, measuredWidth, measuredHeight, clipWidth, clipHeight);

        try {
            coverBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            Canvas coverCanvas = new Canvas(coverBitmap);
            coverCanvas.drawColor(ResourceUtils.getColor(AppColors.black50));

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_OUT with an opaque paint erases the dim layer inside coverRect, leaving the
            // window fully clear before the border is stroked on top.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            coverCanvas.drawRect(coverRect, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ResourceUtils.getColor(AppColors.white_trans_50));
            paint.setStrokeWidth(ResourceUtils.dpToPx(2.0F));
            coverCanvas.drawRect(coverRect, paint);
            coverCanvas.setBitmap(null);
        } catch (Throwable e) {
            // ignore
        }
    }

    //fitCenter to calc the span value.
    private void computeCoverRect(Rect coverRect, int measuredWidth, int measuredHeight, int clipWidth, int clipHeight) {
        // Fits the clip size inside the view, as fitCenter would. For example, a 1080x1500 view
        // and a 1080x1920 screen in chat mode give max(1.28, 1.0) + 0.15 = 1.43, so the window is
        // 755x1343 at left 162, top 78.
        float maxSpan = Math.max(clipHeight / (float) measuredHeight, clipWidth / (float) measuredWidth);
        if (chatMode) {
            maxSpan += 0.15F; //to make cover rect a little smaller
        }

        int drawWidth = Math.round(clipWidth / maxSpan);
        int drawHeight = Math.round(clipHeight / maxSpan);

        int left = Math.abs(measuredWidth - drawWidth) / 2;
        int top = Math.abs(measuredHeight - drawHeight) / 2;

        coverRect.set(left, top, left + drawWidth, top + drawHeight);
    }

    public Bitmap cropBitmap(ChatCropView chatCropView) {
        Bitmap croppedBitmap = null;
        try {
            if (null != chatCropView) {
                int measuredWidth = chatCropView.getWidth();
                int measuredHeight = chatCropView.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas cropCanvas = new Canvas(bitmap);
                chatCropView.draw(cropCanvas);
                cropCanvas.setBitmap(null);
                // coverRect comes from this view's size, so it must lie inside the crop view's
                // bitmap; otherwise createBitmap throws and null is returned, as it is for a null
                // view.
                croppedBitmap = Bitmap.createBitmap(bitmap, coverRect.left, coverRect.top, coverRect.width(), coverRect.height());
            }

        } catch (Throwable e) {
            //ignore
        }

        return croppedBitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        ImageLoader2.recycle(coverBitmap);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This is the fallback when no size change has built the overlay yet; with a zero size, or
        // any failure, the bitmap stays null and the build is retried on the next draw.
        if (null == coverBitmap) {
            initCover(getWidth(), getHeight());
        }

        if (null != coverBitmap) {
            canvas.drawBitmap(coverBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Later size changes leave the existing overlay and coverRect as they are.
        if (null == coverBitmap && w > 0 && h > 0) {
            initCover(w, h);
        }
    }

    public void setFeedCoverRect() {
        chatMode = false;
    }
}
