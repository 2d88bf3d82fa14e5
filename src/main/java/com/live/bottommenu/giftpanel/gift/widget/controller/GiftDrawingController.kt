/*
 * Manages a drawing panel where the user sketches a shape using a gift icon, with a send step that
 * requires at least DRAW_MIN_NUM drawn icons. show records the gift, starts an async layout
 * inflation on first use, and loads the gift image. Inflation and image loading finish out of
 * order through weakly held callbacks, and mFlag tracks the state: none, inflating, then attached.
 * A loaded bitmap updates the draw view and two UpdatableDrawable wrappers used in text spans, so
 * already-set text shows the new icon without being rebuilt. When the count reaches the minimum,
 * the panel shows a text with the coin cost.
 */
package com.live.bottommenu.giftpanel.gift.widget.controller

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.asynclayoutinflater.view.AsyncLayoutInflater.OnInflateFinishedListener

import app.res.DrawableRes2
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes

import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.syncbox.model.live.gift.GiftInfo
import base.sys.config.api.ApiImageConstants

import com.live.bottommenu.giftpanel.LiveGiftPanelImpl
import com.live.bottommenu.giftpanel.gift.callback.DrawnGiftSendCallback
import com.live.util.LevelUtils
import com.live.util.SpanTextBuilder

import app.image.loader.ImageLoaderHelper
import lib.image.loader.AnimationUtils2
import core.image.load.callback.WeakImageLoadCallback
import lib.span.DrawableSpan

import java.lang.ref.WeakReference

import kotlin.math.max
import kotlin.math.min

import lib.basement.databinding.LayoutGiftpanelGiftdrawingBinding

import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * 画一画板
 */
class GiftDrawingController {

    private val mDefaultDrawingGiftDrawable by lazy {
        getDefaultDrawable(DrawableRes2.ic_live_default_gift)
    }
    private val mDefaultGiftDrawable by lazy {
        getDefaultDrawable(DrawableRes2.ic_live_default_gift)
    }
    private val mDefaultCoinDrawable by lazy {
        getDefaultDrawable(DrawableRes2.ic_coin_14dp)
    }
    /**
     * Fixed wrappers placed in text spans; they are re-pointed at the current gift drawable
     * instead of rebuilding the spans.
     */
    private val mAtLeastGiftDrawable = UpdatableDrawable()
    private val mConsumedGiftDrawable = UpdatableDrawable()
    /**
     * Reused for every cost text; it is cleared and refilled on each draw-count change.
     */
    private val mConsumedTextHelper by lazy {
        SpannableStringBuilder()
    }

    private var mCurGiftInfo: GiftInfo? = null
    private var mCurInflateTask: ViewInflateTask? = null
    private var mCurImageLoadCallback: GiftImageLoadCallback? = null
    private var mFlag = FLAG_NONE
    private var mCurDrawingNum = 0

    /**
     * Starts as the default icon and becomes the loaded bitmap drawable once the image arrives;
     * resetViews and onGiftImageLoadFinish compare against the default by identity.
     */
    private var mGiftDrawable: Drawable? = mDefaultGiftDrawable
    private var mViewBinding: LayoutGiftpanelGiftdrawingBinding? = null

    private val mContainer: LinearLayout
    private var mCallback: Callback?

    constructor(mContainer: LinearLayout, mCallback: Callback?) {
        this.mContainer = mContainer
        this.mCallback = mCallback
    }

    /**
     * Inflation starts only from FLAG_NONE; while inflating, onInflateFinished later calls
     * resetViews and picks up the current gift.
     */
    fun show(giftInfo: GiftInfo?) {
        mCurGiftInfo = giftInfo
        mGiftDrawable = mDefaultGiftDrawable
        when (mFlag) {
            FLAG_NONE -> {
                mFlag = FLAG_INFLATING
                val context = mContainer.context
                mCurInflateTask = ViewInflateTask(context, this)
                mCurInflateTask!!.execute()
            }
            FLAG_ATTACHED -> resetViews()
        }

        // Drops any pending image callback from an earlier gift, so a late result cannot overwrite
        // the icon for this gift.
        releaseWith(FLAG_ATTACHED)
        if (giftInfo != null) {
            val imageUrl = ApiImageConstants.buildImageUrl(giftInfo.image, ImageSourceType.ORIGIN_IMAGE)
            mCurImageLoadCallback = GiftImageLoadCallback(this).apply {
                ImageLoaderHelper.loadImage(imageUrl, this)
            }
        }
    }

    /**
     * Clears the gift and draw count, cancels a pending image load, and hides the root through
     * resetViews only when a gift was showing.
     */
    fun hide() {
        val curGiftInfo = mCurGiftInfo
        mCurGiftInfo = null
        mGiftDrawable = mDefaultGiftDrawable
        mCurDrawingNum = 0

        releaseWith(FLAG_ATTACHED)
        if (curGiftInfo != null) {
            resetViews()
        }
    }

    /**
     * Drops the outer callback and detaches both pending tasks, so a late inflation or image
     * result reaches no controller.
     */
    fun release() {
        mCallback = null
        releaseWith(FLAG_NONE)
    }

    /**
     * Returns 0 when nothing was sent, 1 when the drawn gift was sent,
     * 2 when fewer than [DRAW_MIN_NUM] gifts have been drawn.
     */
    fun performGiftSend(giftpanelCallback: LiveGiftPanelImpl.Callback, giftInfo: GiftInfo): Int {
        // Return values reuse the flag constants: FLAG_NONE is 0, FLAG_INFLATING is 1 and
        // FLAG_ATTACHED is 2.
        val container = mViewBinding ?: return FLAG_NONE
        if (mCurDrawingNum < DRAW_MIN_NUM) {
            return FLAG_ATTACHED
        }

        // The drawing JSON is supplied lazily through the callback, read from the draw view at the
        // moment the receiver asks for it.
        val handled = giftpanelCallback.onDrawnGiftSend(giftInfo, mCurDrawingNum, object : DrawnGiftSendCallback {
            override fun getDrawnData() = container.idGiftdrawingDrawView.jsonData
        })
        if (handled) {
            // The canvas is cleared only after the receiver reports it handled the send.
            container.idGiftdrawingDrawView.clearDrawing()
            return FLAG_INFLATING
        }
        return FLAG_NONE
    }

    // ////////////////////////////////////////////////////////////////////////
    //
    //                          Main Logic
    //
    // ////////////////////////////////////////////////////////////////////////
    private fun onInflateFinished(viewBinding: LayoutGiftpanelGiftdrawingBinding) {
        // The inflate task has finished its work, so its reference is dropped before the view is
        // wired up.
        releaseWith(FLAG_INFLATING)

        mViewBinding = viewBinding
        ViewUtil.setOnClickListener({
            when (it.id) {
                IdRes2.id_giftdrawing_clear_msiv -> viewBinding.idGiftdrawingDrawView.clearDrawing()
                IdRes2.id_giftdrawing_close_iv -> mCallback?.onGiftDrawingCloseClick()
            }
        }, viewBinding.idGiftdrawingClearMsiv, viewBinding.idGiftdrawingCloseIv)

        // Runs on every draw-count change. Zero shows the empty guide, 1 to 9 show the "at least"
        // hint, and 10 or more show the cost text instead.
        viewBinding.idGiftdrawingDrawView.setGiftDrawCallback { drawNum ->
            mCurDrawingNum = drawNum
            val full = drawNum >= DRAW_MIN_NUM
            viewBinding.idGiftdrawingClearMsiv.setImageStatus(drawNum <= 0)
            ViewVisibleUtils.setVisibleInvisible(viewBinding.idGiftdrawingEmptyLl, drawNum <= 0)
            ViewVisibleUtils.setVisibleInvisible(viewBinding.idGiftdrawingAtleastTv, !full)
            ViewVisibleUtils.setVisibleInvisible(viewBinding.idGiftdrawingConsumedTv, full)
            if (full) {
                setupCoinConsumedText(drawNum)
            }

            mCallback?.onGiftDrawnChanged(drawNum)
        }

        viewBinding.idGiftdrawingClearMsiv.setImageStatus(true)
        val atLeastHelper = SpanTextBuilder.of(ResourceUtils.getString(StringRes.string_giftdraw_num_atleast))
        atLeastHelper.setReplacement("10")
        // The hint's icon span points at mAtLeastGiftDrawable, so a later image load updates the
        // icon through notifyDrawableUpdate.
        atLeastHelper.addSpan(DrawableSpan(mAtLeastGiftDrawable))
        TextViewUtils.setText(viewBinding.idGiftdrawingAtleastTv, atLeastHelper.build(""))
        AnimationUtils2.loadImage(DrawableRes2.src_gift_draw_guide, viewBinding.idGiftdrawingEmptyMiv)

        resetViews()
        // Inserted first in the container with zero height and weight 1, so its height comes from
        // the weight. The state becomes attached only after the view is added.
        mContainer.addView(viewBinding.root,
                0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        mFlag = FLAG_ATTACHED
    }

    /**
     * Does nothing until the view has been inflated. Puts the panel back in its empty state and
     * applies the current gift icon as the draw unit.
     */
    private fun resetViews() {
        val binding = mViewBinding ?: return

        ViewVisibleUtils.setVisibleGone(binding.root, mCurGiftInfo != null)
        notifyDrawableUpdate(mAtLeastGiftDrawable)

        val drawable = mGiftDrawable
        // The default icon maps to its own drawing drawable; a bitmap gets a new BitmapDrawable
        // wrapping the same bitmap. Any other drawable leaves the draw unit unchanged.
        if (drawable == mDefaultGiftDrawable) {
            binding.idGiftdrawingDrawView.setDrawUnit(mDefaultDrawingGiftDrawable)
        } else if (drawable is BitmapDrawable) {
            binding.idGiftdrawingDrawView.setDrawUnit(BitmapDrawable(ResourceUtils.getResources(), drawable.bitmap))
        }

        ViewVisibleUtils.setVisibleInvisible(binding.idGiftdrawingEmptyLl, true)
        ViewVisibleUtils.setVisibleInvisible(binding.idGiftdrawingAtleastTv, true)
        ViewVisibleUtils.setVisibleInvisible(binding.idGiftdrawingConsumedTv, false)
        TextViewUtils.setText(binding.idGiftdrawingConsumedTv, "")
    }

    private fun setupCoinConsumedText(drawNum: Int) {
        // Cost is coinPrice times count, with a missing gift counting as price 0. For example,
        // price 5 and 12 drawn icons give 60 before formatting.
        val count = max(0, drawNum)
        val coinConsumedText = LevelUtils.formatCoin((mCurGiftInfo?.coinPrice ?: 0) * count)
        // "abc" and "def" are placeholders replaced by the gift icon and the coin icon
        val text = ResourceUtils.getFormattedString(
                StringRes.string_giftdraw_consumed,
                count.toString(),
                "abc", coinConsumedText, "def")
        val drawableStartIndex = text.indexOf("abc")
        val coinStartIndex = text.indexOf("def")
        // Searches backward from the coin placeholder, so the colored range is the amount just
        // before the coin icon, even if the count text matches it earlier. Falls back to the first
        // match when nothing is found before it.
        val coinTextIndex = text.lastIndexOf(coinConsumedText, coinStartIndex).takeIf { it >= 0 }
                ?: text.indexOf(coinConsumedText)

        mConsumedGiftDrawable.update(mGiftDrawable)
        if (mConsumedTextHelper.isNotEmpty()) {
            mConsumedTextHelper.clear()
        }
        mConsumedTextHelper.append(text)
        // Each span covers exactly the three characters of its placeholder, so the icons replace
        // "abc" and "def".
        mConsumedTextHelper.setSpan(ImageSpan(mConsumedGiftDrawable),
                drawableStartIndex, drawableStartIndex + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mConsumedTextHelper.setSpan(ImageSpan(mDefaultCoinDrawable),
                coinStartIndex, coinStartIndex + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mConsumedTextHelper.setSpan(ForegroundColorSpan(0xFFFFD534.toInt()),
                coinTextIndex, coinTextIndex + coinConsumedText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        mViewBinding?.idGiftdrawingConsumedTv?.text = mConsumedTextHelper
    }

    /**
     * Called from GiftImageLoadCallback and releases that callback first. The result is ignored if
     * the panel was hidden while the image loaded.
     */
    private fun onGiftImageLoadFinish(bitmap: Bitmap?) {
        releaseWith(FLAG_ATTACHED)
        if (mCurGiftInfo == null) {
            return
        }

        mGiftDrawable = if (bitmap != null) {
            BitmapDrawable(ResourceUtils.getResources(), bitmap).apply {
                // These bounds equal the UpdatableDrawable bounds, so the wrappers take the direct
                // draw path with no scaling.
                setBounds(0, 0, ResourceUtils.dp(16f), ResourceUtils.dp(16f))
            }
        } else {
            mDefaultGiftDrawable
        }

        // Before attachment only mGiftDrawable is stored; resetViews applies it when inflation
        // finishes.
        if (mFlag == FLAG_ATTACHED) {
            notifyDrawableUpdate(mAtLeastGiftDrawable)
            notifyDrawableUpdate(mConsumedGiftDrawable)
            if (bitmap != null) {
                mViewBinding?.idGiftdrawingDrawView?.updateDrawUnit(bitmap)
            }
        }
    }

    /**
     * Re-points the wrapper at the current gift drawable and invalidates only the text view that
     * shows that wrapper.
     */
    private fun notifyDrawableUpdate(drawable: UpdatableDrawable) {
        drawable.update(mGiftDrawable)
        if (drawable == mAtLeastGiftDrawable) {
            mViewBinding?.idGiftdrawingAtleastTv?.invalidate()
        } else if (drawable == mConsumedGiftDrawable) {
            mViewBinding?.idGiftdrawingConsumedTv?.invalidate()
        }
    }

    /**
     * Each flag names the work that is finished: FLAG_INFLATING drops the inflate task,
     * FLAG_ATTACHED drops the image callback, and FLAG_NONE drops both.
     */
    private fun releaseWith(flag: Int) {
        when (flag) {
            FLAG_NONE -> {
                mCurInflateTask?.release()
                mCurInflateTask = null
                mCurImageLoadCallback?.release()
                mCurImageLoadCallback = null
            }
            FLAG_INFLATING -> {
                mCurInflateTask?.release()
                mCurInflateTask = null
            }
            FLAG_ATTACHED -> {
                mCurImageLoadCallback?.release()
                mCurImageLoadCallback = null
            }
        }
    }

    // ////////////////////////////////////////////////////////////////////////
    //
    //                          INTERFACE
    //
    // ////////////////////////////////////////////////////////////////////////
    interface Callback {
        fun onGiftDrawingCloseClick()
        fun onGiftDrawnChanged(drawScore: Int)
    }

    /**
     * Draws another drawable inside fixed 16dp bounds, so span text keeps a stable size while the
     * drawable it shows changes.
     */
    private class UpdatableDrawable : Drawable() {

        private var mBase: Drawable? = null

        init {
            setBounds(0, 0, ResourceUtils.dp(16f), ResourceUtils.dp(16f))
        }

        override fun draw(canvas: Canvas) {
            val base = mBase
            if (base != null) {
                val bounds = bounds
                val baseBounds = base.bounds
                // Draws nothing when no base is set or either bounds is empty.
                if (!bounds.isEmpty && !baseBounds.isEmpty) {
                    if (bounds == baseBounds) {
                        base.draw(canvas)
                    } else {
                        // Fits the base drawable to the wrapper bounds and centers it. With bounds
                        // 48x48 and base 24x24, tx and ty are 12 and the scale is min(2, 2) = 2,
                        // around the point 24,24.
                        val tx = bounds.width() / 2f - baseBounds.centerX()
                        val ty = bounds.height() / 2f - baseBounds.centerY()
                        val scale = min(bounds.width() / baseBounds.width()
                                .toFloat(), bounds.height() / baseBounds.height().toFloat())
                        canvas.save()
                        canvas.scale(scale, scale, bounds.width() / 2f, bounds.height() / 2f)
                        canvas.translate(tx, ty)
                        base.draw(canvas)
                        canvas.restore()
                    }
                }
            }
        }

        fun update(base: Drawable?) {
            mBase = base
            // Asks the host to redraw, since the drawable size stays the same.
            invalidateSelf()
        }

        override fun getOpacity() = PixelFormat.TRANSLUCENT

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // Ignored
        }

        override fun setAlpha(alpha: Int) {
            // Ignored
        }


    }

    /**
     * Holds the controller weakly so a pending load does not keep it alive. A failure passes null,
     * which makes the controller fall back to the default icon.
     */
    private class GiftImageLoadCallback(obj: GiftDrawingController) :
            WeakImageLoadCallback<GiftDrawingController>(obj) {

        override fun onImageFail(failedPath: String?) {
            super.onImageFail(failedPath)
            getReferenceObj(true)?.onGiftImageLoadFinish(null)
        }

        override fun onImageResult(result: Bitmap?, size: Int, fileSize: Int, path: String?) {
            super.onImageResult(result, size, fileSize, path)
            getReferenceObj(true)?.onGiftImageLoadFinish(result)
        }
    }

    private class ViewInflateTask : OnInflateFinishedListener {
        private var controllerWrf: WeakReference<GiftDrawingController>?
        private var inflater: AsyncLayoutInflater?

        constructor(context: Context, controller: GiftDrawingController) {
            controllerWrf = WeakReference(controller)
            inflater = AsyncLayoutInflater(context)
        }

        /**
         * The inflater is dropped right after starting. The weak reference alone decides whether
         * the result is delivered.
         */
        fun execute() {
            inflater?.inflate(LayoutRes2.layout_giftpanel_giftdrawing, null, this)
            inflater = null
        }

        override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
            val controller = controllerWrf?.get()
            // Releasing before the hand-off makes this task deliver at most once. A task already
            // released by the controller finds no controller and does nothing.
            release()
            if (controller != null) {
                controller.onInflateFinished(LayoutGiftpanelGiftdrawingBinding.bind(view))
            }
        }

        fun release() {
            controllerWrf?.clear()
            controllerWrf = null
            inflater = null
        }
    }

    companion object {
        private const val FLAG_NONE = 0
        private const val FLAG_INFLATING = 1
        private const val FLAG_ATTACHED = 2

        /**
         * The smallest number of drawn icons accepted for sending; it also switches the hint text
         * to the cost text.
         */
        const val DRAW_MIN_NUM = 10

        @JvmStatic
        private fun getDefaultDrawable(drawableRes: Int): Drawable {
            val base: Drawable? = ResourceUtils.getDrawable(drawableRes)
            // A bitmap resource gets its own BitmapDrawable wrapping the same bitmap, so setting
            // its bounds affects only this instance. Other drawable types become an empty
            // ColorDrawable.
            val ret = if (base is BitmapDrawable) {
                BitmapDrawable(ResourceUtils.getResources(), base.bitmap)
            } else {
                ColorDrawable()
            }
            return ret.apply {
                setBounds(0, 0, ResourceUtils.dp(16f), ResourceUtils.dp(16f))
            }
        }
    }
}
