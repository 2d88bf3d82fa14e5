/*
 * Makes a floating window view draggable and snaps it to a screen edge when released.
 * handleTouchEvent records the down event and treats movement past the touch slop as a drag. It
 * then moves the window by writing x and y into the WindowManager.LayoutParams given through
 * setParams, which must be called before any drag because layoutParams is lateinit. A release
 * without a drag counts as a tap and goes to onViewTapped, while a release or cancel after a drag
 * starts a 200 ms animation toward the nearest edge. Subclasses hook in through onFrameRectReady,
 * onViewTapped and snapToEdge.
 */
package com.live.floatview

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import base.common.utils.DimenUtils
import com.lanvalix.event.bus.EventBus
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

open class BaseFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The area the window may occupy, rebuilt at the start of each drag. It stays null until the
     * first drag, and dragWindow and snapToEdge do nothing while it is null.
     */
    protected var frameRect: Rect? = null
    /**
     * The current edge-snap animation; while it runs, handleTouchEvent rejects every touch event.
     */
    protected var valueAnimator: ValueAnimator? = null
    protected lateinit var layoutParams: WindowManager.LayoutParams

    private var windowManager: WindowManager? = null
    private var downEvent: MotionEvent? = null
    /**
     * 0 means no drag has started since the last down event; 1 means the window is being dragged.
     */
    private var dragState: Int = 0
    /**
     * The window position when the drag began. Each move adds the finger's total offset from the
     * down event to this value, so per-move rounding errors do not pile up.
     */
    private var initialX: Int = 0
    private var initialY: Int = 0
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is registered with the event bus only while it is attached, and detaching
        // removes the subscription.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return handleTouchEvent(event)
    }

    protected open fun onFrameRectReady() {}

    protected open fun onViewTapped() {}

    private fun handleTouchEvent(event: MotionEvent): Boolean {
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // obtain makes a copy, because the system may reuse the original event after
                // dispatch. Returning true keeps the rest of the gesture coming to this view.
                downEvent = MotionEvent.obtain(event)
                dragState = 0
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (downEvent == null) {
                    return false
                }
                if (dragState == 0) {
                    val dx = event.rawX - downEvent!!.rawX
                    val dy = event.rawY - downEvent!!.rawY
                    // This is the straight-line distance from the down point; for example, dx=6
                    // and dy=8 give 10. Below the slop, the move is not yet treated as a drag.
                    val distance = sqrt((dx * dx).toDouble() + (dy * dy).toDouble())

                    if (distance < touchSlop) {
                        return false
                    }
                    dragState = 1
                    this.startDrag(downEvent!!, event)
                    return true
                } else if (dragState == 1) {
                    this.dragWindow(downEvent!!, event)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (downEvent == null) {
                    return false
                }
                // Lifting the finger without passing the slop counts as a tap.
                if (dragState == 0) {
                    this.onViewTapped()
                } else if (dragState == 1) {
                    this.snapToEdge(downEvent!!, event)
                }
                dragState = 0
            }
            MotionEvent.ACTION_CANCEL -> {
                if (downEvent == null) {
                    return false
                }
                // A cancelled gesture snaps if a drag was under way, but it is never reported as a
                // tap.
                if (dragState == 1) {
                    this.snapToEdge(downEvent!!, event)
                }
                dragState = 0
            }
        }
        return false
    }

    private fun startDrag(down: MotionEvent, moving: MotionEvent) {
        initialX = layoutParams.x
        initialY = layoutParams.y
        // The view's context must be an Activity; any other context makes this cast throw.
        val activity = context as Activity
        val screenWidth = DimenUtils.getScreenWidth(activity)
        val screenHeight = DimenUtils.getScreenHeight(activity)
        val statusBarHeight = DimenUtils.getStatusBarHeight(activity)
        val btnAreaHeight = DimenUtils.dpToPx(activity, 50.0f)
        // The frame starts at 0,0 and its height leaves out the status bar height plus a further
        // 50 dp.
        frameRect = Rect(0, 0, screenWidth, screenHeight - statusBarHeight - btnAreaHeight)
        onFrameRectReady()
    }

    private fun dragWindow(down: MotionEvent, moving: MotionEvent) {
        if (frameRect != null) {
            var x = initialX + (moving.rawX - down.rawX).toInt()
            var y = initialY + (moving.rawY - down.rawY).toInt()
            // Clamps the position so the whole view stays inside frameRect. For example, with
            // right=1080 and width=200, x is held between left and 880.
            x = max(frameRect!!.left, min(frameRect!!.right - width, x))
            y = max(frameRect!!.top, min(frameRect!!.bottom - height, y))
            updatePosition(x, y)
        }
    }

    // Animates the window to the nearest edge of the frame rect
    protected open fun snapToEdge(down: MotionEvent, up: MotionEvent) {
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.cancel()
        }

        if (frameRect == null) {
            return
        }

        val curX = layoutParams.x
        val curY = layoutParams.y
        var finalX = curX
        var finalY = curY
        val distLeft = curX - frameRect!!.left
        val distRight = frameRect!!.right - curX - width
        val distTop = curY - frameRect!!.top
        val distBottom = frameRect!!.bottom - curY - height
        // Example: with a frame 1080 wide, a view 200 wide and x=700, distLeft is 700 and
        // distRight is 180. Ties are settled in the order left, right, top, bottom, and only one
        // axis is changed.
        val minDist = min(distLeft, min(distRight, min(distTop, distBottom)))

        if (distLeft == minDist) {
            finalX = 0
        } else if (distRight == minDist) {
            finalX = frameRect!!.right - width
        } else if (distTop == minDist) {
            finalY = 0
        } else if (distBottom == minDist) {
            finalY = frameRect!!.bottom - height
        }

        if (finalX != layoutParams.x || finalY != layoutParams.y) {
            val duration = 200L
            // Only the axis that changed is animated; each frame reads the other coordinate from
            // layoutParams.
            valueAnimator = if (finalX != curX) {
                ValueAnimator.ofInt(curX, finalX).apply {
                    addUpdateListener { animation ->
                        updatePosition(animation.animatedValue as Int, layoutParams.y)
                    }
                }
            } else {
                ValueAnimator.ofInt(curY, finalY).apply {
                    addUpdateListener { animation ->
                        updatePosition(layoutParams.x, animation.animatedValue as Int)
                    }
                }
            }
            valueAnimator!!.duration = duration
            // A factor of 2 makes the motion slow down sharply as it nears the edge.
            valueAnimator!!.interpolator = DecelerateInterpolator(2.0f)
            valueAnimator!!.start()
        }
    }

    protected fun updatePosition(x: Int, y: Int) {
        // The update is skipped while the view has no parent.
        if (parent != null) {
            layoutParams.x = x
            layoutParams.y = y
            // The system window service is used whenever the windowManager field is null.
            val windowManager = this.windowManager
                ?: context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.updateViewLayout(this, layoutParams)
        }
    }

    fun setParams(layoutParams: WindowManager.LayoutParams) {
        this.layoutParams = layoutParams
    }

    enum class Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }
}
