/*
 * Hosts the gift panel's top bars, toggling them by a status value that is also a view id and the
 * key into mTopBars. Changing currentStatus hides the bar for the old status and shows the one for
 * the new status. A missing bar is inflated on first use, cached and inserted as child index 1.
 * The grade progress bar comes from the inflated XML, and a replacement view can stand in for it
 * under the same key. A thin divider is drawn along the bottom edge after the children.
 */
package com.live.bottommenu.giftpanel.gift.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import app.res.IdRes2
import app.res.LayoutRes2
import com.live.bottommenu.view.LiveRoomLVProgressLayout
import lib.basement.databinding.LayoutGiftpanelTopbarLuckygiftBinding
import lib.basement.databinding.LayoutGiftpanelTopbarSendtotargetBinding
import widget.nice.common.abs.AbstractFrameLayout
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class GiftTopBarsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AbstractFrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val STATUS_NONE = -1
        @JvmField
        val STATUS_GRADE_PROGRESS: Int = IdRes2.id_giftpanel_topbar_gradeprogress
        @JvmField
        val STATUS_WORLD_GIFT = IdRes2.id_giftpanel_topbar_worldgift
        @JvmField
        val STATUS_HOT_GIFT = IdRes2.id_giftpanel_topbar_hotgift
        @JvmField
        val STATUS_LUCKY_GIFT = IdRes2.id_giftpanel_topbar_luckygift
        @JvmField
        val STATUS_GUARDING_GIFT = IdRes2.id_giftpanel_topbar_guardinggift
        @JvmField
        val STATUS_ELIMINATE_GIFT = IdRes2.id_giftpanel_topbar_eliminategift
        @JvmField
        val STATUS_SENDTO_TARGET = IdRes2.id_giftpanel_topbar_send2target
    }

    private var mGradeProgressBar: LiveRoomLVProgressLayout? = null
    private var mGradeProgressReplacementView: View? = null
    private val mInflater = LayoutInflater.from(context)
    private val mTopBars = SparseArray<View>()
    private var mStatus = STATUS_NONE
    private val mDividerDrawable = ColorDrawable(0x29FFFFFF)

    /**
     * STATUS_NONE is skipped both when hiding and when showing. An unknown status inflates
     * nothing, and a cached bar is only toggled between visible and gone.
     */
    private fun setVisibleBy(flag: Int, visible: Boolean) {
        if (flag != STATUS_NONE) {
            var v = mTopBars.get(flag)
            if (!visible) {
                ViewVisibleUtils.setVisibleGone(v, false)
            } else if (v == null) {
                v = when (flag) {
                    STATUS_WORLD_GIFT -> {
                        mInflater.inflate(LayoutRes2.layout_giftpanel_topbar_worldgift, this, false)
                    }
                    STATUS_HOT_GIFT -> {
                        mInflater.inflate(LayoutRes2.layout_giftpanel_topbar_hotgift, this, false)
                    }
                    STATUS_LUCKY_GIFT -> {
                        val view = mInflater.inflate(LayoutRes2.layout_giftpanel_topbar_luckygift, this, false)
                        // The lucky-gift and send-to-target bars carry their binding as a view
                        // tag, for whoever reads them through the bar getters.
                        ViewUtil.setTag(view, LayoutGiftpanelTopbarLuckygiftBinding.bind(view))
                        view
                    }
                    STATUS_GUARDING_GIFT -> {
                        mInflater.inflate(LayoutRes2.layout_giftpanel_topbar_guardinggift, this, false)
                    }
                    STATUS_ELIMINATE_GIFT -> {
                        mInflater.inflate(LayoutRes2.layout_giftpanel_topbar_eliminategift, this, false)
                    }
                    STATUS_SENDTO_TARGET -> {
                        val view = mInflater.inflate(LayoutRes2.layout_giftpanel_topbar_sendtotarget, this, false)
                        ViewUtil.setTag(view, LayoutGiftpanelTopbarSendtotargetBinding.bind(view))
                        view
                    }
                    else -> null
                }
                if (v != null) {
                    mTopBars.put(flag, v)
                    ViewVisibleUtils.setVisibleGone(v, true)
                    // Index 1 inserts the bar right after the first child, so the layout must
                    // already hold at least one child.
                    addView(v, 1)
                }
            } else {
                ViewVisibleUtils.setVisibleGone(v, true)
            }
        }
    }

    /**
     * Drawn after the children so the divider sits on top; it is skipped when the layout has no
     * height.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (height > 0) {
            mDividerDrawable.draw(canvas)
        }
    }

    val gradeProgressBar: LiveRoomLVProgressLayout?
        get() = mGradeProgressBar

    val hotGiftBar: View?
        get() = mTopBars[STATUS_HOT_GIFT]

    val luckyGiftBar: View?
        get() = mTopBars[STATUS_LUCKY_GIFT]

    val send2TargetBar: View?
        get() = mTopBars[STATUS_SENDTO_TARGET]

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registering the grade bar under its id lets a currentStatus of STATUS_GRADE_PROGRESS
        // toggle it like any other bar.
        val gradeProgressBar = findViewById<LiveRoomLVProgressLayout>(STATUS_GRADE_PROGRESS)
        mGradeProgressBar = gradeProgressBar
        mTopBars.put(STATUS_GRADE_PROGRESS, gradeProgressBar)
    }

    /**
     * The divider spans the bottom getDimen(0.5F) of the view and is inset by getDimen(20F) on
     * each side. For example, with w = 400 and h = 60, a height of 1 and an inset of 40 give
     * bounds 40, 59, 360, 60.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val dividerHeight = getDimen(0.5F)
        val dividerInset = getDimen(20F)
        mDividerDrawable.setBounds(dividerInset, h - dividerHeight, w - dividerInset, h)
    }

    /**
     * Puts the grade bar back under its key. The grade bar is shown again only if the replacement
     * was visible, so the visible state carries over.
     */
    fun removeGradeProgressReplacementView() {
        val view = mGradeProgressReplacementView
        if (view != null) {
            mGradeProgressReplacementView = null
            val visible = view.visibility == VISIBLE
            ViewUtil.removeChild(view)
            mTopBars.put(STATUS_GRADE_PROGRESS, mGradeProgressBar)
            if (visible) {
                ViewVisibleUtils.setVisibleGone(mGradeProgressBar, true)
            }
        }
    }

    /**
     * Setting the current value again does nothing. Otherwise the old status is stored in flag
     * first, so its bar can be hidden before the new one is shown.
     */
    var currentStatus: Int
        get() = mStatus
        set(status) {
            val flag = mStatus
            if (flag != status) {
                mStatus = status
                setVisibleBy(flag, false)
                setVisibleBy(mStatus, true)
            }
        }

    /**
     * The replacement takes the grade bar's key, so later status changes toggle the replacement
     * instead. A null argument changes nothing.
     */
    fun setGradeProgressReplacementView(replacementView: View?) {
        if (replacementView != null) {
            ViewVisibleUtils.setVisibleGone(mGradeProgressBar, false)
            mGradeProgressReplacementView = replacementView
            mTopBars.put(STATUS_GRADE_PROGRESS, replacementView)
            addView(replacementView, 1)
        }
    }

}
