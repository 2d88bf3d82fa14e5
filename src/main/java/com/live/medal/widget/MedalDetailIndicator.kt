/*
 * Draws a row of medal page markers, highlighting the selected one and placing an arrow after each
 * marker (left-pointing in right-to-left layouts, right-pointing otherwise). onMeasure sizes the
 * row from the bitmap widths and the item count, and onSizeChanged stores the per-item spacing
 * that drawIndicator uses. The count comes from setDataSize, and scroll offsets are not used in
 * drawing.
 */
package com.live.medal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import app.res.DrawableRes2
import base.common.utils.DensityUtils
import base.common.utils.ResourceUtils
import base.widget.fragment.LayoutDirectionUtils
import libx.android.design.viewpager.pageindicator.AbsPagerIndicator

class MedalDetailIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsPagerIndicator(
    context, attrs, defStyleAttr
) {
    /**
     * Item count used by both measuring and drawing. It starts at 1, so one marker shows before
     * setDataSize is called. Zero makes the view measure as 0 by 0.
     */
    private var dataSize: Int = 1

    var diamondBitmap: BitmapDrawable
    var arrowBitmap: BitmapDrawable
    var diamondBitmapH: BitmapDrawable
    var arrowLeftBitmap: BitmapDrawable

    /**
     * Each cast throws ClassCastException if the resource does not load as a BitmapDrawable,
     * because drawing needs the raw bitmaps.
     */
    init {
        diamondBitmap = ResourceUtils.getDrawable(DrawableRes2.icon_new_unselect_medal) as BitmapDrawable
        arrowBitmap = ResourceUtils.getDrawable(DrawableRes2.icon_arrow_right_medal) as BitmapDrawable
        diamondBitmapH = ResourceUtils.getDrawable(DrawableRes2.icon_new_select_medal) as BitmapDrawable
        arrowLeftBitmap = ResourceUtils.getDrawable(DrawableRes2.icon_arrow_left_medal) as BitmapDrawable
    }

    /**
     * Left empty, so the highlight jumps straight to the new page with no animation between
     * markers.
     */
    override fun onIndicatorScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Horizontal step from one item to the next, set in onSizeChanged and 0 until then.
     */
    var gap = 0f

    /**
     * 左侧剩余空间
     */
    var arrowStart = 0f

    /**
     * Only stores the count. The new value takes effect on the next measure and draw passes.
     */
    fun setDataSize(dataSize: Int) {
        this.dataSize = dataSize
    }

    override fun drawIndicator(canvas: Canvas, position: Int, selected: Int, offset: Float) {
        for (i in 0 until dataSize) {
            // The modulo keeps an out-of-range page inside the row: selected 5 with 4 items
            // highlights index 1. When dataSize is 0 the loop body never runs, so this division
            // never happens.
            if (i == selected % dataSize) {
                canvas.drawBitmap(diamondBitmapH.bitmap, gap * i, 0f, paint)
            } else {
                canvas.drawBitmap(diamondBitmap.bitmap, gap * i, 0f, paint)
            }
            // Markers sit at the top edge, while arrows are centred vertically in the view height.
            if (LayoutDirectionUtils.isRtl(context)) {
                canvas.drawBitmap(
                    arrowLeftBitmap.bitmap,
                    arrowStart + gap * i,
                    (getHeight() - arrowLeftBitmap.bitmap.height) / 2f,
                    paint
                )
            } else {
                canvas.drawBitmap(
                    arrowBitmap.bitmap,
                    arrowStart + gap * i,
                    (getHeight() - arrowBitmap.bitmap.height) / 2f,
                    paint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val screenWidth = ResourceUtils.screenWidth()
        var width: Float
        if (dataSize == 0) {
            setMeasuredDimension(0, 0)
            return
        } else {
            // Width for n items is n-1 full steps (marker, 10dp, arrow) plus one last marker. For
            // example, with a 40px marker, a 20px arrow and 10dp as 30px, 4 items give 90*3+40 =
            // 310.
            width =
                (diamondBitmap.bitmap.width + DensityUtils.dp(10) + arrowBitmap.bitmap.width).toFloat() * (dataSize - 1) +
                        diamondBitmap.bitmap.width

            // drop items until the indicator fits the screen
            var tempDataSize = dataSize
            // Each pass removes one step of width until the row fits within the screen width.
            while (width > screenWidth) {
                --tempDataSize
                width =
                    (diamondBitmap.bitmap.width + DensityUtils.dp(10) + arrowBitmap.bitmap.width).toFloat() * (tempDataSize - 1) +
                            diamondBitmap.bitmap.width
            }
        }
        // Height is the marker bitmap's height, narrowed by the height spec through resolveSize.
        val height = diamondBitmap.bitmap.height
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The values depend only on bitmap sizes and density, not on w or h. With the numbers
        // above, gap is 90 and arrowStart is 40 plus 5dp (15px), which is 55. The arrow for item 1
        // is then drawn at 55+90 = 145.
        gap =
            diamondBitmap.bitmap.width + DensityUtils.dp(10) + arrowBitmap.bitmap.width.toFloat()
        arrowStart =
            diamondBitmap.bitmap.width + DensityUtils.dp(5).toFloat()
    }
}
