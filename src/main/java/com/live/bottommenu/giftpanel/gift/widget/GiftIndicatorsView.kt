/*
 * Draws the marker icons for one gift, stacked from the top, and sizes the view to fit them.
 * setupWith works out an indicator code from the gift and collects the matching drawables into
 * mIndicators. onMeasure then sets the bounds on those same cached drawable instances, and onDraw
 * paints them. Drawn and eliminate gifts show a single exclusive icon. All other gifts OR together
 * power-of-two bits, so several icons can stack in one column.
 */
package com.live.bottommenu.giftpanel.gift.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.annotation.DrawableRes
import app.res.DrawableRes2
import base.common.utils.ResourceUtils
import base.syncbox.model.live.gift.GiftInfo
import widget.nice.common.abs.AbstractView

class GiftIndicatorsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AbstractView(context, attrs, defStyleAttr) {

    /**
     * Positive codes are single bits that may be combined; the two negative codes are exclusive
     * values that onMeasure handles before any bit test.
     */
    companion object {
        private const val INDICATOR_GUARDING_GIFT = 32
        private const val INDICATOR_SOUND_GIFT = 16
        private const val INDICATOR_WORLD_GIFT = 8
        private const val INDICATOR_LUCKY_GIFT = 4
        private const val INDICATOR_FACEMAGIC_GIFT = 2
        private const val INDICATOR_HOT_GIFT = 1
        private const val INDICATOR_NONE = 0
        private const val INDICATOR_ELIMINATE = -2
        private const val INDICATOR_DRAWN_GIFT = -1
    }

    private var mIndicatorFlag = 0
    /**
     * One drawable per indicator code, shared between mIndicators and measurement; bounds set in
     * measure are the ones drawn.
     */
    private val mIndicatorCache = SparseArray<Drawable>()
    private val mIndicators = ArrayList<Drawable>()
    /**
     * Order of the vertical stack, top first; it matches the order resolveIndicatorFlag adds
     * drawables.
     */
    private val mIndicatorCodes = arrayOf(
        INDICATOR_HOT_GIFT,
        INDICATOR_FACEMAGIC_GIFT,
        INDICATOR_LUCKY_GIFT,
        INDICATOR_WORLD_GIFT,
        INDICATOR_SOUND_GIFT,
        INDICATOR_GUARDING_GIFT)

    /**
     * Builds and caches a new BitmapDrawable for the code from the resource's bitmap. A resource
     * that is missing or is not a BitmapDrawable is neither cached nor added.
     */
    private fun addIndicator(code: Int, @DrawableRes resId: Int, array: MutableList<Drawable>?) {
        var matrix = mIndicatorCache.get(code)
        if (matrix == null) {
            when (val drawable = ResourceUtils.getDrawable(resId)) {
                is BitmapDrawable -> {
                    matrix = BitmapDrawable(resources, drawable.bitmap)
                    mIndicatorCache.put(code, matrix)
                }
                null -> {
                    matrix = null
                }
                else -> {
                    matrix = null
                }
            }
        }
        if (matrix != null && array != null) {
            array.add(matrix)
        }
    }

    private fun measureIndicator(code: Int, width: Int, height: Int) {
        val drawable = mIndicatorCache.get(code)
        drawable?.setBounds(0, 0, width, height)
    }

    /**
     * Places a square of side size at vertical offset, in the single column.
     */
    private fun measureIndicator2(code: Int, size: Int, offset: Int) {
        val drawable = mIndicatorCache.get(code)
        drawable?.setBounds(0, offset, size, offset + size)
    }

    /**
     * Lays out each set bit's icon below the previous one, with a getDimen(2F) gap, and returns
     * the total height. For example, with flag 5 (hot and lucky), size 48 and a gap of 6, hot gets
     * 0..48, face magic is skipped, and lucky gets 54..102, giving a height of 102. A set bit with
     * no cached drawable still takes its slot.
     */
    private fun measureIndicators(flag: Int, size: Int): Int {
        val dimenPixelOffset: Int = getDimen(2F)
        var height = 0
        var offset = 0
        for (code in mIndicatorCodes) {
            if (flag and code == code) {
                measureIndicator2(code, size, offset)
                height = offset + size
                offset = height + dimenPixelOffset
            }
        }
        return height
    }

    /**
     * Fills array and returns the code; a drawn gift takes precedence over eliminate, and either
     * one suppresses all bit flags.
     */
    private fun resolveIndicatorFlag(data: GiftInfo?, array: MutableList<Drawable>): Int {
        if (data == null) {
            return INDICATOR_NONE
        }
        var flag = INDICATOR_NONE
        when {
            GiftInfo.isDrawnGift(data) -> {
                addIndicator(INDICATOR_DRAWN_GIFT, DrawableRes2.live_gift_mark_drawn, array)
                flag = INDICATOR_DRAWN_GIFT
            }
            GiftInfo.isEliminateGift(data) -> {
                addIndicator(INDICATOR_ELIMINATE, DrawableRes2.live_gift_mark_eliminate, array)
                flag = INDICATOR_ELIMINATE
            }
            else -> {
                if (GiftInfo.isHotGift(data)) {
                    flag = flag or INDICATOR_HOT_GIFT
                    addIndicator(INDICATOR_HOT_GIFT, DrawableRes2.ic_live_gift_mark_hot, array)
                }
                if (GiftInfo.isMagic(data)) {
                    flag = flag or INDICATOR_FACEMAGIC_GIFT
                    addIndicator(INDICATOR_FACEMAGIC_GIFT, DrawableRes2.live_gift_mark_magic, array)
                }
                if (GiftInfo.isLuckyGift(data)) {
                    flag = flag or INDICATOR_LUCKY_GIFT
                    addIndicator(INDICATOR_LUCKY_GIFT, DrawableRes2.live_gift_mark_lucky, array)
                }
                if (GiftInfo.isWorldGift(data)) {
                    flag = flag or INDICATOR_WORLD_GIFT
                    addIndicator(INDICATOR_WORLD_GIFT, DrawableRes2.live_gift_mark_world, array)
                }
                if (GiftInfo.isSound(data)) {
                    flag = flag or INDICATOR_SOUND_GIFT
                    addIndicator(INDICATOR_SOUND_GIFT, DrawableRes2.live_gift_mark_sound, array)
                }
                if (GiftInfo.isGuardingGift(data)) {
                    flag = flag or INDICATOR_GUARDING_GIFT
                    addIndicator(INDICATOR_GUARDING_GIFT, DrawableRes2.ic_live_giftmark_guardian, array)
                }
            }
        }
        return flag
    }

    override fun onDraw(canvas: Canvas) {
        for (drawable in mIndicators) {
            drawable.draw(canvas)
        }
    }

    /**
     * Ignores the measure specs and reports the icons' own size. The size is 0×0 with no flag,
     * getDimen(24F)×getDimen(16F) for eliminate, a getDimen(16F) square for drawn, and otherwise a
     * getDimen(16F)-wide column as tall as measureIndicators returns.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int
        val height: Int
        when {
            mIndicatorFlag == INDICATOR_NONE -> {
                width = 0
                height = 0
            }
            else -> {
                width = getDimen(16F)
                when (mIndicatorFlag) {
                    INDICATOR_ELIMINATE -> {
                        width = getDimen(24F)
                        height = getDimen(16F)
                        measureIndicator(INDICATOR_ELIMINATE, width, height)
                    }
                    INDICATOR_DRAWN_GIFT -> {
                        measureIndicator(INDICATOR_DRAWN_GIFT, width, width)
                        height = width
                    }
                    else -> {
                        height = measureIndicators(mIndicatorFlag, width)
                    }
                }
            }
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Clearing first keeps icons from a previous gift out of the list; requestLayout is needed
     * because the size depends on the new flag.
     */
    fun setupWith(gift: GiftInfo?) {
        mIndicators.clear()
        mIndicatorFlag = resolveIndicatorFlag(gift, mIndicators)
        requestLayout()
        invalidate()
    }

}
