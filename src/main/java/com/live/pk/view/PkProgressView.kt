/*
 * Draws a two-colour score bar split at a divider, and moves the divider when scores change.
 * setProgress works out a target x; onDraw then steps curDividerX toward it over 500 ms and
 * redraws until it arrives, telling every listener each new x. Nothing is drawn until
 * startProgress sets animating. Calls to startProgress and setProgress made before the first
 * layout are held as pending tasks. On that first layout, onLayout builds the gradients, centres
 * the divider and replays them. Right-to-left layouts mirror the divider and swap the colours.
 */
package com.live.pk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import base.common.utils.DimenUtils
import base.sys.app.AppInfoUtils
import base.widget.fragment.LayoutDirectionUtils
import com.live.pk.listener.PkProgressChangedListener

class PkProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val listeners =
        ArrayList<PkProgressChangedListener>()
    /**
     * Smallest width each side keeps, for example 150 px at density 3.
     */
    private val minGap: Int = DimenUtils.dpToPx(AppInfoUtils.getAppContext(), 50) //指定最小间隙值
    /**
     * A float, so elapsed milliseconds divide into a fraction.
     */
    private val animDuration = 500f //动画时长
    /**
     * Captured once, on the first layout with a non-zero width. Later size changes do not update
     * it.
     */
    private var viewWidth = 0
    private var pendingShow //延迟展示时的任务
            : Runnable? = null
    private var pendingUpdate //延迟更新时的任务
            : Runnable? = null
    private var animating = false //是否正在动画
    private var startTime = 0L
    /**
     * delta and startX fix the animation's starting point, and onDraw interpolates from startX by
     * delta.
     */
    private var delta = 0
    private var startX = 0
    private var targetDividerX = 0
    /**
     * Read by the container to set the flash offset. It stays 0 until the first layout.
     */
    var curDividerX = 0 // 当前分割线所在的点

    /**
     * 当前动画是否需要, 事件传递会决定是否走动画
     */
    private var animate = true
    private var leftGradient: LinearGradient? = null
    private var rightGradient: LinearGradient? = null
    private var gradientMatrix: Matrix? = null
    private var paint = Paint()
    /**
     * Duplicates are ignored, so each listener is told once per move.
     */
    fun addProgressChangedListener(listener: PkProgressChangedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * After the clear, listeners must be added again to hear divider moves.
     */
    fun release() {
        stopProgress()
        listeners.clear()
    }

    /**
     * 开始动画效果
     */
    fun startProgress() {
        if (animating) {
            return
        }
        // Before the first layout there is no width to draw with, so onLayout replays the start
        // later.
        if (viewWidth <= 0) {
            pendingShow = object : Runnable {
                override fun run() {
                    startProgress()
                    pendingShow = null
                }
            }
            return
        }
        pendingShow = null
        animating = true
        invalidate()
    }

    /**
     * 停止动画
     */
    fun stopProgress() {
        // There is no invalidate here, so the bars disappear at the next redraw, not at once.
        animating = false
    }

    /**
     * 更新双方进度
     *
     * @param leftScore  左边的分数
     * @param rightScore 右边的分数
     */
    fun setProgress(leftScore: Long, rightScore: Long) {
        if (viewWidth <= 0) {
            // Only the latest scores are kept, and earlier calls made before layout are dropped.
            pendingUpdate = object : Runnable {
                override fun run() {
                    setProgress(leftScore, rightScore)
                    pendingUpdate = null
                }
            }
            return
        }
        pendingUpdate = null
        var targetDividerX = 0
        if (leftScore == 0L && rightScore == 0L) {
            targetDividerX = viewWidth / 2
            this.animate = false
        } else {
            // The left side's share of the width: width 1000 with scores 30 and 10 gives 750.
            targetDividerX =
                (viewWidth.toFloat() / (leftScore + rightScore).toFloat() * leftScore).toInt()
            animate = true
        }
        this.targetDividerX = targetDividerX
        //控制隔断的最小隔断距离
        if (leftScore > rightScore) {
            // With left ahead, the divider stays at least minGap from the right end: scores 100
            // and 0 give 1000, which is clamped to 850 with a 150 px gap. Otherwise, ties
            // included, it stays at least minGap from the left end.
            targetDividerX = Math.min(targetDividerX, viewWidth - minGap)
        } else {
            targetDividerX = Math.max(targetDividerX, minGap)
        }
        this.targetDividerX = targetDividerX
        // RTL mirrors the x, so 750 becomes 250 on a 1000 px bar.
        if (LayoutDirectionUtils.isRtl(context)) {
            this.targetDividerX = viewWidth - this.targetDividerX
        }
        // A hidden bar or zero scores jump straight to the target and notify listeners at once.
        // delta then becomes 0, so onDraw has nothing to animate.
        if (visibility != VISIBLE || leftScore == 0L && rightScore == 0L) {
            curDividerX = this.targetDividerX
            for (listener in listeners) {
                listener.onDividerMoved(curDividerX.toLong())
            }
        }
        startTime = System.currentTimeMillis()
        delta = this.targetDividerX - curDividerX
        startX = curDividerX

        // 强制重新绘制
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!animating) {
            return
        }
        // Once curDividerX reaches the target, the frame only redraws the bars and schedules no
        // further frame.
        if (curDividerX != targetDividerX) {
            val dividerX: Int
            if (animate) {
                val duration = System.currentTimeMillis() - startTime
                // Linear easing: startX 500, delta 250 and 250 ms elapsed give progress 0.5 and x
                // 625. Clamping at 1 lands the divider on the target.
                var progress = duration / animDuration
                if (progress > 1.0f) {
                    progress = 1.0f
                }
                dividerX = (startX + delta * progress).toInt()
            } else {
                dividerX = targetDividerX
            }
            curDividerX = dividerX
            // Schedules the next frame, so the loop runs until the target is reached.
            postInvalidate()
            for (listener in listeners) {
                listener.onDividerMoved(dividerX.toLong())
            }
        }
        drawLeftBar(canvas, curDividerX.toFloat())
        drawRightBar(canvas, curDividerX.toFloat())
    }

    private fun drawLeftBar(canvas: Canvas, curDividerX: Float) {
        canvas.save()
        if (gradientMatrix != null) {
            gradientMatrix!!.reset()
            // The gradient spans the full width, and scaling x by divider/width squeezes all of it
            // into the left part: 0.75 for a divider at 750 of 1000.
            gradientMatrix!!.postScale(curDividerX / viewWidth, 1f)
            if (leftGradient != null) leftGradient!!.setLocalMatrix(gradientMatrix)
        }
        setupPaint(leftGradient)
        paint.strokeWidth = height.toFloat()
        canvas.drawRect(0f, 0f, curDividerX, height.toFloat(), paint)
        canvas.restore()
    }

    private fun drawRightBar(canvas: Canvas, curDividerX: Float) {
        canvas.save()
        if (gradientMatrix != null) {
            gradientMatrix!!.reset()
            // Scales about x = width, so the right gradient fits between the divider and the right
            // end: 0.25 for a divider at 750 of 1000.
            gradientMatrix!!.postScale((viewWidth - curDividerX) / viewWidth, 1f, viewWidth.toFloat(), 0f)
            if (rightGradient != null) rightGradient!!.setLocalMatrix(gradientMatrix)
        }
        setupPaint(rightGradient)
        paint.strokeWidth = height.toFloat()
        canvas.drawRect(curDividerX, 0f, viewWidth.toFloat(), height.toFloat(), paint)
        canvas.restore()
    }

    private fun setupPaint(gradient: LinearGradient?) {
        // Reset clears the other bar's shader before this one is set.
        paint.reset()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.strokeWidth = 1f
        paint.shader = gradient
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Runs only while no width is known, so the gradients and default values are made once.
        if (viewWidth <= 0) {
            viewWidth = width
            leftGradient = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                if (LayoutDirectionUtils.isRtl(context)) Color.parseColor("#0082FF") else Color.parseColor(
                    "#FF007C"
                ),
                if (LayoutDirectionUtils.isRtl(context)) Color.parseColor("#00B9FF") else Color.parseColor(
                    "#FF63AF"
                ),
                Shader.TileMode.CLAMP
            )
            // The right gradient runs from the right end leftward, and RTL swaps the colour pairs
            // between the two bars.
            rightGradient = LinearGradient(
                width.toFloat(),
                0f,
                0f,
                0f,
                if (LayoutDirectionUtils.isRtl(context)) Color.parseColor("#FF007C") else Color.parseColor(
                    "#0082FF"
                ),
                if (LayoutDirectionUtils.isRtl(context)) Color.parseColor("#FF63AF") else Color.parseColor(
                    "#00B9FF"
                ),
                Shader.TileMode.CLAMP
            )
            gradientMatrix = Matrix()

            //初始化值, 给个默认值, 防止压根没传
            targetDividerX = viewWidth / 2
            curDividerX = targetDividerX
            // The show is replayed before the update, so animating is already set when the stored
            // scores are applied.
            if (null != pendingShow) {
                pendingShow!!.run()
            }
            if (null != pendingUpdate) {
                pendingUpdate!!.run()
            }
        }
        super.onLayout(changed, left, top, right, bottom)
    }
}
