/*
 * Lays out link-mic video children, each tagged with an Int seat index, in one of two
 * arrangements. In narrow mode the children stack upward in a thin column at the right edge (left
 * in RTL), above a band at the bottom. In square mode they sit in a three-column grid of cells a
 * third of the screen wide. addLinkView, removeLinkView and removeAllLinkViews change the
 * children, store the new child count in LiveRoomService.sequence, call updateSquareMode and
 * notify the count callbacks. updateSquareMode switches modes, sets the link-opened flag and
 * notifies the layout listeners and LinkSquareModeState.
 */
package com.live.linkmic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.resource.ResDimen
import base.common.utils.DimenUtils
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.widget.fragment.LayoutDirectionUtils
import com.live.linkmic.listener.LinkCountChangeListener
import com.live.linkmic.listener.LinkLayoutChangeListener
import com.live.linkmic.state.LinkSquareModeState
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.util.LiveLogger

class SytaToContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Set once in init and not recomputed later; a 720px-wide screen gives 240px cells.
     */
    private var squareSize: Int
    private var wideItemHeight = ResourceUtils.getDimenPx(ResDimen.dimens_140)
    private var itemHeight = ResourceUtils.getDimenPx(ResDimen.dimens_145)
    private var topMargin = ResourceUtils.getDimenPx(ResDimen.live_square_link_view_top_margin)
    /**
     * Changed only inside updateSquareMode; onMeasure and onLayout read it to pick the
     * arrangement.
     */
    private var squareMode = false
    /**
     * Both lists keep listeners in the order added and skip duplicates.
     */
    private val linkListeners = mutableListOf<LinkLayoutChangeListener>()
    private val linkCallbacks = mutableListOf<LinkCountChangeListener>()

    /**
     * A child must carry a tag. onLayout and findLinkViewByIndex cast the tag to Int and the child
     * to LiveSytaToVideoView, so children should come only through addLinkView.
     */
    private fun isValidChild(child: View) = ObjectUtils.isNotNull(child) && ObjectUtils.isNotNull(child.tag)

    /**
     * Width of each child in narrow mode, and of the column that holds them.
     */
    private var narrowItemWidth = ResourceUtils.getDimenPx(ResDimen.dimens_110)

    private fun layoutSquareChild(view: LiveSytaToVideoView) {
        // Gone children are not positioned.
        if (view.visibility == GONE) {
            return
        }
        val index = view.tag as Int
        view.setSquare(true)
        val top: Int
        val bottom: Int
        var left = 0
        var right = 0
        // Seats 1 and 2 form the first row. Seats 3 to 8 take row index / 3: 3, 4 and 5 fall in
        // row 1, and 6, 7 and 8 in row 2. Example with topMargin 100 and squareSize 360: seat 5
        // gets top 460 and bottom 820. Any other seat goes to the very top.
        when (index) {
            1, 2 -> {
                top = topMargin
                bottom = top + squareSize
            }

            3, 4, 5, 6, 7, 8 -> {
                top = topMargin + squareSize * (index / 3)
                bottom = top + squareSize
            }

            else -> {
                top = 0
                bottom = top + squareSize
            }
        }

        // Seats 1, 3 and 6 take the start column, seats 2, 5 and 8 the end column, and seats 4 and
        // 7 the middle; RTL mirrors the two outer columns. No seat here takes the middle of the
        // first row. A seat outside these lists keeps left and right at 0 and gets zero width.
        when (index) {
            1, 3, 6 -> {
                left = if (LayoutDirectionUtils.isRtl(context)) {
                    squareSize * 2
                } else {
                    0
                }
                right = if (LayoutDirectionUtils.isRtl(context)) {
                    measuredWidth
                } else {
                    squareSize
                }
            }

            2, 5, 8 -> {
                left = if (LayoutDirectionUtils.isRtl(context)) {
                    0
                } else {
                    squareSize * 2
                }
                right = if (LayoutDirectionUtils.isRtl(context)) {
                    squareSize
                } else {
                    measuredWidth
                }
            }

            4, 7 -> {
                left = squareSize
                right = squareSize * 2
            }
        }
        view.layout(left, top, right, bottom)
    }

    fun addLinkView(child: View) {
        // Only a LiveSytaToVideoView whose tag is 1 to 8 is added; anything else is ignored
        // without a callback.
        if (isValidChild(child) && child is LiveSytaToVideoView) {
            val index = child.tag as Int
            if (index in 1..8) {
                LiveLogger.log(
                    "SytaTo",
                    "SytaToLayout addView:index=$index,isSquare=$squareMode,childCount=$childCount,isRecruitHouse=${LiveLinkState.isRecruitHouse()}"
                )
                // Runs before super.addView, so it sees the count without the new child: adding a
                // third child finds 2 and enters square mode. No explicit layout request is
                // needed, because addView requests one.
                updateSquareMode(false)
                super.addView(child)
                // sequence tracks the child count after each change.
                LiveRoomService.sequence = childCount
                for (listener in linkCallbacks) {
                    listener.onLinkCountChanged(true, childCount)
                }
            }
        }
    }

    /**
     * Square mode stays on while any child remains or the room is a recruit house, and ends only
     * at zero children outside one. Outside square mode it starts when the count is exactly 2 or
     * the room is a recruit house.
     */
    fun updateSquareMode(isUpdateLayout: Boolean) {
        if (squareMode) {
            if (childCount > 0 || LiveLinkState.isRecruitHouse()) return
            squareMode = false
            LiveRoomService.getLinkBaseHelper()?.setLinkOpened(false)
            // Layout is requested only when the caller asks; add and remove paths pass false
            // because those calls already request layout.
            if (isUpdateLayout) requestLayout()
            for (listener in linkListeners) {
                listener.onSquareModeExit()
            }
            LinkSquareModeState.notifySquareModeChanged(false)
        } else if (childCount == 2 || LiveLinkState.isRecruitHouse()) {
            squareMode = true
            LiveRoomService.getLinkBaseHelper()?.setLinkOpened(true)
            if (isUpdateLayout) requestLayout()
            for (listener in linkListeners) {
                listener.onSquareModeEnter()
            }
            LinkSquareModeState.notifySquareModeChanged(true)
        }
    }

    /**
     * Linear search by tag, not by child position; each child's tag is cast to Int.
     */
    fun findLinkViewByIndex(linkIndex: Int): LiveSytaToVideoView? {
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val index = view.tag as Int
            if (linkIndex == index) {
                return view as LiveSytaToVideoView
            }
        }
        return null
    }

    fun addLinkListener(listener: LinkLayoutChangeListener) {
        if (!linkListeners.contains(listener)) linkListeners.add(listener)
    }

    fun addLinkCallback(listener: LinkCountChangeListener) {
        if (!linkCallbacks.contains(listener)) linkCallbacks.add(listener)
    }

    fun removeAllLinkViews(isUpdateLayout: Boolean) {
        LiveLogger.log("SytaTo", "SytaToLayout removeAllViews:childCount=$childCount;isSquare=$squareMode")
        // With no children, the only work is leaving square mode; no count callback fires.
        if (childCount == 0) {
            if (squareMode) updateSquareMode(true)
            return
        }
        super.removeAllViews()
        // After removeAllViews this is 0.
        LiveRoomService.sequence = childCount
        updateSquareMode(isUpdateLayout)
        for (listener in linkCallbacks) {
            listener.onLinkCountChanged(false, childCount)
        }
    }

    fun removeLinkView(child: View) {
        LiveLogger.log("SytaTo", "SytaToLayout removeView:isSquare=$squareMode,getChildCount=$childCount")
        if (childCount == 0) return
        super.removeView(child)
        LiveRoomService.sequence = childCount
        updateSquareMode(false)
        for (listener in linkCallbacks) {
            listener.onLinkCountChanged(false, childCount)
        }
    }

    /**
     * In narrow mode the child's position, not its tag, picks its slot, and gone children still
     * hold theirs. The value named bottom is the top edge. Example: height 1600, wideItemHeight
     * 280 and itemHeight 290 place position 0 from 1030 to 1320 and position 1 from 740 to 1030.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val view = child as LiveSytaToVideoView
            if (squareMode) {
                layoutSquareChild(view)
            } else if (view.visibility != GONE) {
                view.setSquare(false)
                val left: Int
                val right: Int

                if (LayoutDirectionUtils.isRtl(context)) {
                    left = 0
                    right = narrowItemWidth
                } else {
                    left = measuredWidth - narrowItemWidth
                    right = measuredWidth
                }
                val bottom = measuredHeight - wideItemHeight - itemHeight * (index + 1)
                view.layout(left, bottom, right, bottom + itemHeight)
            }
        }
    }

    init {
        // The same one-third rule AnchorSquareView applies to its own square.
        squareSize = DimenUtils.getScreenWidth(context) / 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Every child is measured exactly as one cell of the current mode, while the container
        // keeps the size given by its parent's spec.
        measureChildren(
            MeasureSpec.makeMeasureSpec(
                if (squareMode) squareSize else narrowItemWidth, MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(
                if (squareMode) squareSize else itemHeight, MeasureSpec.EXACTLY
            )
        )
        setMeasuredDimension(width, height)
    }

    /**
     * Counts gone children too, since it is the raw child count.
     */
    val linkCount: Int
        get() = childCount
}
