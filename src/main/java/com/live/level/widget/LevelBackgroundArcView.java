/*
 * Paints a filled circle far larger than the view, centred above it so only its lower arc shows,
 * filled with a horizontal two-colour gradient picked from the level. Colours come from
 * LevelDrawableFactory for the user's own room and from the local table otherwise. When the view
 * has no size yet, the colours are parked in pendingColors and the gradient is built on the next
 * draw, once width is known.
 */
package com.live.level.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.level.utils.LevelDrawableFactory;

public class LevelBackgroundArcView extends View {

    private Paint paint;

    //等级-[start,end]
    private int[][] colors = {
            {0xFF00DF8B, 0xFF0FE9AB},
            {0xFF00CECC, 0xFF0DE3C8},
            {0xFF00BFFF, 0xFF20CBFF},
            {0xFF3D94FF, 0xFF3DB7FF},
            {0xFFFF7C28, 0xFFFFA200},
            {0xFFFF5331, 0xFFFF6600},
            {0xFFFF4F65, 0xFFFF6772},
            {0xFFFF2C82, 0xFFFF5F8C},
            {0xFFFF4FA2, 0xFFFF67AE},
            {0xFFE907F2, 0xFFF167FF},
            {0xFFB51CFE, 0xFFCB6BFF},
            {0xFF7D1CFF, 0xFF900AFF},
            {0xFF6A0878, 0xFFA900D9},
            {0xFF5E009E, 0xFF6400A3},
            {0xFF28005C, 0xFF3E0066},
            {0xFF5E009E, 0xFF6400A3}
    };

    //正在等待渐变渲染的颜色 start,end
    private int[] pendingColors;

    private final boolean isRtl;

    public LevelBackgroundArcView(Context context) {
        super(context);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);

        isRtl = LayoutDirectionUtils.isRtl(context);
    }

    /**
     * The gradient spans the full width; in right-to-left layouts it runs from the right edge, so
     * the start colour sits on the reading-start side.
     */
    private void updateShader(int w, int h, @NonNull int[] colors) {
        LinearGradient shader;
        if (isRtl) {
            shader = new LinearGradient(w, 0, 0, 0, colors[0], colors[1], Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(0, 0, w, 0, colors[0], colors[1], Shader.TileMode.CLAMP);
        }
        this.paint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(isInEditMode()){
            return;
        }

        final int w = getWidth();
        final int h = getHeight();
        // pendingColors is consumed and cleared here so the shader is rebuilt once per deferred
        // set, not on every frame.
        if (ObjectUtils.isNotNull(new Object[]{pendingColors})) {
            int[] newColors = pendingColors;
            pendingColors = null;
            updateShader(w, h, newColors);
        }

        // The radius is 1.45 times the height and the centre sits one radius above the bottom, so
        // the circle just touches the bottom edge. With h = 100, radius is 145 and centre y is
        // -45.
        final int dp50 = Math.round(h * 1.45F);
        canvas.drawCircle(w / 2, (h) - dp50, dp50, paint);
    }

    public void setBackgroundByLevel(int level, boolean isMyRoom) {
        pendingColors = null;

        int[] newColors;
        if (isMyRoom) {
            newColors = LevelDrawableFactory.getLevelColors(level);
        } else {
            // Each table row covers ten levels: level 37 uses row 3, levels 140 to 149 use row 14,
            // and level 150 and above use the last row.
            if(level>=150){
                newColors = this.colors[colors.length-1];
            }else{
                newColors = this.colors[level / 10];
            }
        }

        //等级不存在，取默认
        if (ObjectUtils.isEmpty(newColors)) {
            if (isMyRoom) {
                newColors = LevelDrawableFactory.getLevelColors(0);
            } else {
                newColors = this.colors[0];
            }
        }

        //新的渲染shader
        final int w = getWidth();
        final int h = getHeight();
        // Before first layout width and height are zero, so the shader is cleared and the colours
        // wait in pendingColors; invalidate then triggers the draw that applies them.
        if (w > 0 && h > 0) {
            updateShader(w, h, newColors);
        } else {
            paint.setShader(null);
            pendingColors = newColors;
        }

        invalidate();
    }

    public LevelBackgroundArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);

        isRtl = LayoutDirectionUtils.isRtl(context);
    }

    public LevelBackgroundArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);

        isRtl = LayoutDirectionUtils.isRtl(context);
    }
}
