/*
 * Draws one frame of the combo animation in three layers. First comes a yellow round-capped arc
 * whose sweep follows progress, then a drawable rotated about the view centre, then a drawable
 * over the whole view. The arc and the rotated drawable share an inset rectangle, and all bounds
 * are recomputed only when the view's size changes. Both setters store their value and call
 * invalidate only if the previous frame has already been drawn, so several updates before the next
 * draw produce a single redraw.
 */
package com.live.bottommenu.giftpanel.gift.giftsend.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils

import app.res.DrawableRes2

import widget.nice.common.abs.AbstractView

/**
 * 连击动画的画布
 */
class GiftsendAnimControlView : AbstractView {

    /**
     * Stroke-only paint for the progress arc.
     */
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRect: RectF = RectF()
    private var mRotatedDrawable: Drawable? = null
    private var mSettledDrawable: Drawable? = null

    /**
     * Size last used for bounds. The zero start makes the first onDraw compute them.
     */
    private var oldWidth: Int = 0
    private var oldHeight: Int = 0

    private var mProgress: Float = 0F
    private var mRotation: Float = 0F

    /**
     * Stays true from construction until the first onDraw. While it is true, the setters skip
     * invalidate because a redraw is already pending.
     */
    private var isDrawDirty: Boolean = true

    constructor(context: Context) : super(context) {
        initContext(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initContext(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initContext(context)
    }

    private fun initContext(context: Context) {
        mPaint.apply {
            style = Paint.Style.STROKE
            color = 0xFFFFEF00.toInt()
            strokeCap = Paint.Cap.ROUND
            strokeWidth = getDimen(5.0F).toFloat()
        }
        mRotatedDrawable = ContextCompat.getDrawable(context, DrawableRes2.src_giftsend_rotated)
        mSettledDrawable = ContextCompat.getDrawable(context, DrawableRes2.src_giftsend_comob_anim)


    }

    /**
     * Picks the saveLayer overload by API level. Both versions save a layer covering the whole
     * view.
     */
    private fun Canvas.saveLayer(width: Int, height: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        } else {
            @Suppress("DEPRECATION")
            saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height

        if (oldWidth != width || oldHeight != height) {
            oldWidth = width
            oldHeight = height

            val inset = getDimen(4.0F).toFloat()
            mRect.set(0F, 0F, width.toFloat(), height.toFloat())
            // The arc and the rotated drawable use this inset rectangle, while the settled
            // drawable keeps the full view bounds.
            mRect.inset(inset, inset)
            mSettledDrawable?.setBounds(0, 0, width, height)

            mRotatedDrawable?.setBounds(mRect.left.toInt(), mRect.top.toInt(), mRect.right.toInt(), mRect.bottom.toInt())
        }
        val save = canvas.saveLayer(width, height)
        // Starts at -90° (the top) and sweeps clockwise, so progress 0.25 draws a 90° arc ending
        // at the right side.
        canvas.drawArc(mRect, -90F, mProgress * 360F, false, mPaint)
        canvas.restoreToCount(save)

        // draw rotated drawable
        mRotatedDrawable?.apply {
            val save = canvas.saveLayer(width, height)
            // Rotates by mRotation degrees around the view centre, and only this drawable is
            // affected.
            canvas.rotate(mRotation, width / 2F, height / 2F)
            draw(canvas)
            canvas.restoreToCount(save)
        }
        val saveOutTo = canvas.saveLayer(width, height)
        mSettledDrawable?.draw(canvas)
        canvas.restoreToCount(saveOutTo)
        // Lets the next setter call schedule a redraw again.
        isDrawDirty = false
    }

    /*api*/
    fun setAnimProgress(progress: Float) {
        // Clamped to 0..1, so 1.3 draws a full circle and -0.2 draws nothing.
        mProgress = MathUtils.clamp(progress, 0F, 1F)
        if (!isDrawDirty) {
            isDrawDirty = true
            invalidate()
        }
    }

    /*api*/
    fun setAnimRotation(rotation: Float) {
        // Not clamped, so any angle in degrees is accepted.
        mRotation = rotation
        if (!isDrawDirty) {
            isDrawDirty = true
            invalidate()
        }
    }
}
