/*
 * A square layout that plays one effect animation at a time. Each play call first stops the
 * current animation, then shows the view and hands it to EffectAnimPlay. Stopping cancels the
 * listener, clears the child views and hides the view. The nested callback stops the view when the
 * animation ends, then tells its subclass.
 */
package com.dalravik.emoji

import android.content.Context
import android.util.AttributeSet
import com.live.gift.effect.EffectAnim
import com.live.gift.effect.EffectAnimPlay
import com.live.gift.effect.EffectLog
import widget.ui.view.SquareFrameLayout

class PTSeatEffectAnimView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): SquareFrameLayout(context, attributeSet, defStyleAttr) {

    private var effectCallback: EffectAnimPlay.EffectAnimListener? = null

    fun playEffectAnimOnce(effectAnim: EffectAnim, effectAnimViewListener: EffectAnimCallback?): Boolean {
        stopEffectAnim()
        EffectLog.logger.d("playEffectAnimOnce:$effectAnim,effectAnimViewListener:$effectAnimViewListener")
        // Without a caller listener, a no-op callback is used, so the view still stops itself when
        // the animation ends.
        effectCallback = effectAnimViewListener ?: object : PTSeatEffectAnimView.EffectAnimCallback(this@PTSeatEffectAnimView) {
            override fun onEffectEnd() {
            }
        }
        visibility = VISIBLE
        var result = EffectAnimPlay.play(effectAnim, this@PTSeatEffectAnimView, effectCallback)
        // A failed start is undone at once, so the view does not stay visible and empty.
        if(!result) {
            stopEffectAnim()
        }
        return result
    }

    fun stopEffectAnim() {
        EffectLog.logger.d("stopEffectAnim")
        effectCallback?.cancel()
        effectCallback = null
        removeAllViews()
        visibility = GONE
    }


    abstract class EffectAnimCallback(private val view: PTSeatEffectAnimView?): EffectAnimPlay.EffectAnimListener() {
        override fun onAnimEnd() {
            view?.stopEffectAnim()
            onEffectEnd()
        }

        abstract fun onEffectEnd()
    }
}
