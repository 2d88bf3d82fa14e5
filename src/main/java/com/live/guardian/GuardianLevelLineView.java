package com.live.guardian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.widget.fragment.LayoutDirectionUtils;

import app.res.Colors;
import app.res.Strings;

public class GuardianLevelLineView extends View {

    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint circlePaint = new Paint();
    /**
     * Only defaultSpacing gets the 70dp initializer. levelSpacing stays 0 until onSizeChanged, so
     * before the first layout every level is drawn at the same point.
     */
    private int levelSpacing, defaultSpacing = DimenUtils.dp(70);
    private int levelCount = 0;//总等级数
    /**
     * Pixels scrolled along the track; an offset of levelSpacing*k puts level k+1 at the
     * horizontal center.
     */
    private float offset;//滑动偏移
    /**
     * This value is 1-based, and progress drawing covers levels 1 through it.
     */
    private int currentLevel = 1;//当前等级
    private boolean hasProgress = false;//是否绘制等级进度
    private boolean highlighted = false;//进度是否以灰色绘制

    public GuardianLevelLineView(Context context) {
        super(context);
    }

    public GuardianLevelLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuardianLevelLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GuardianLevelLineView setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
        return this;
    }

    public GuardianLevelLineView setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
        return this;
    }

    public GuardianLevelLineView setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    public GuardianLevelLineView setLevelCount(int levelCount) {
        this.levelCount = levelCount;
        return this;
    }

    public GuardianLevelLineView bindPager(ViewPager viewPager) {
        if (ObjectUtils.isNull(viewPager)) {
            return this;
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Interpolates between the offsets of the current page and the next. With 70dp
                // spacing, position 2 and positionOffset 0.5 give 140 + 70*0.5 = 175dp, halfway
                // between level 3 and level 4. In RTL levelSpacing is negative, so offset turns
                // negative too and the track moves the other way.
                int currentOffset = levelSpacing * position;
                int nextOffset = levelSpacing * (position + 1);
                setOffset(currentOffset + (nextOffset - currentOffset) * positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return this;
    }

    /**
     * Returns the signed spacing, which is negative in RTL.
     */
    public int getInternal() {
        return levelSpacing;
    }

    public float getOffset() {
        return offset;
    }

    /**
     * This paint's color is rewritten during every draw, so a color set by a caller does not
     * survive the next onDraw.
     */
    public Paint getmPaint() {
        return linePaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no levels there is nothing to lay out, so even the base track is skipped.
        if (levelCount == 0) {
            return;
        }
        linePaint.setColor(ResourceUtils.getColor(Colors.colorE3E3E3));
        linePaint.setStrokeWidth(DimenUtils.dp(2));
        if (canvas != null) {
            // The base track runs from the first level to the last; with 5 levels and 70dp spacing
            // it is 280dp long.
            canvas.drawLine(getWidth() / 2f - offset, getHeight() / 2f - DimenUtils.dp(3), getWidth() / 2f + levelSpacing * (levelCount - 1) - offset, getHeight() / 2f - DimenUtils.dp(3), linePaint);
        }
        linePaint.setColor(ResourceUtils.getColor(Colors.colorB0B8CA));
        textPaint.setColor(ResourceUtils.getColor(Colors.colorB0B8CA));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DimenUtils.sp(13.0f));
        textPaint.setFakeBoldText(true);
        textPaint.setTextSkewX(-0.2f);
        textPaint.setAntiAlias(true);
        for (int i = 0; i < levelCount; i++) {
            if (canvas != null) {
                canvas.drawCircle(getWidth() / 2f + levelSpacing * i - offset, getHeight() / 2f - DimenUtils.dp(3), DimenUtils.dp(3), linePaint);
                canvas.drawText(ResourceUtils.getString(Strings.string_guardian_lv_simple, "" + (i + 1)), getWidth() / 2f + levelSpacing * i - offset, getHeight() / 2f + DimenUtils.dp(25), textPaint);
            }
        }
        // Without progress, only the first level gets the translucent 8dp halo.
        if (!hasProgress) {
            circlePaint.setColor(ResourceUtils.getColor(Colors.color4DB0B8CA));
            if (canvas != null) {
                canvas.drawCircle(getWidth() / 2f - offset, getHeight() / 2f - DimenUtils.dp(3), DimenUtils.dp(8), circlePaint);
            }
        } else if (highlighted) {
            for (int i = 0; i < currentLevel; i++) {
                linePaint.setColor(ResourceUtils.getColor(Colors.colorB0B8CA));
                circlePaint.setColor(ResourceUtils.getColor(Colors.color4DB0B8CA));
                if (canvas != null) {
                    canvas.drawLine(getWidth() / 2f - offset, getHeight() / 2f - DimenUtils.dp(3), getWidth() / 2f + levelSpacing * (currentLevel - 1) - offset, getHeight() / 2f - DimenUtils.dp(3), linePaint);
                    canvas.drawCircle(getWidth() / 2f + levelSpacing * i - offset, getHeight() / 2f - DimenUtils.dp(3), DimenUtils.dp(8), circlePaint);
                }
            }
        } else {
            // Otherwise the reached levels are redrawn in gold over the grey base pass: the track
            // segment, the 3dp dot, the halo and the label. For example, currentLevel 3 colors the
            // track from level 1 to level 3 and those three labels.
            for (int i = 0; i < currentLevel; i++) {
                linePaint.setColor(ResourceUtils.getColor(Colors.colorB38219));
                textPaint.setColor(ResourceUtils.getColor(Colors.colorB38219));
                circlePaint.setColor(ResourceUtils.getColor(Colors.color4DC49662));
                if (canvas != null) {
                    canvas.drawLine(getWidth() / 2f - offset, getHeight() / 2f - DimenUtils.dp(3), getWidth() / 2f + levelSpacing * (currentLevel - 1) - offset, getHeight() / 2f - DimenUtils.dp(3), linePaint);
                    canvas.drawCircle(getWidth() / 2f + levelSpacing * i - offset, getHeight() / 2f - DimenUtils.dp(3), DimenUtils.dp(3), linePaint);
                    canvas.drawCircle(getWidth() / 2f + levelSpacing * i - offset, getHeight() / 2f - DimenUtils.dp(3), DimenUtils.dp(8), circlePaint);
                    canvas.drawText(ResourceUtils.getString(Strings.string_guardian_lv_simple, "" + (i + 1)), getWidth() / 2f + levelSpacing * i - offset, getHeight() / 2f + DimenUtils.dp(25), textPaint);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Negative spacing in RTL lays the levels out leftward from the center, mirroring the LTR
        // track. This runs on every size change, so a value set through setInternal is replaced at
        // the next one.
        if (LayoutDirectionUtils.isRtl()) {
            levelSpacing = -defaultSpacing;
        } else {
            levelSpacing = defaultSpacing;
        }
    }

    public void setInternal(int internal) {
        this.levelSpacing = internal;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
