/*
 * Bottom panel that hosts beauty, filter and makeup pages in a tabbed pager. A switch toggles
 * beauty on every page, and a tip can be anchored on the makeup tab. init wires the views and
 * seeds the switch from the beauty helper. It then builds the pager adapter that both the switch
 * listener and setEnableBeauty forward to. Because of this, setEnableBeauty must not be called
 * before init has run. Any tip popup is dismissed when the panel leaves the window.
 */
package com.live.bottommenu.beauty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import base.common.utils.DensityUtils
import base.common.utils.setRoundBackground
import base.sys.utils.PrefUtils
import com.live.bottommenu.BottomPanel
import com.live.bottommenu.tips.LiveRoomBeautyTip
import com.live.common.old.base.popup.TipPopup
import com.live.common.widget.BeautySwitchView
import com.live.service.LiveRoomService
import com.live.service.arc.BeautyBizHelper
import app.res.R
import libx.android.design.viewpager.LibxViewPager
import libx.android.design.viewpager.tablayout.LibxTabLayout
import widget.ui.textview.MicoTextView

/**
 * 美颜面板
 */
class BeautyPanelNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomPanel(context, attrs) {

    private lateinit var viewPager: LibxViewPager
    private lateinit var tabLayout: LibxTabLayout
    private lateinit var adapter: BeautyPanelNewAdapter
    private lateinit var beautySwitch: BeautySwitchView
    private var beautyBizHelper: BeautyBizHelper? = null

    private var tips: LiveRoomBeautyTip? = null
    private var anchorView: MicoTextView? = null

    override fun init(context: Context) {
        super.init(context)
        beautyBizHelper = LiveRoomService.beautyHelper
        val root = findViewById<View>(R.id.root)!!
        // Rounded top corners only
        root.setRoundBackground(
            solidColor = R.color.color80000000,
            radii = floatArrayOf(16f, 16f, 16f, 16f, 0f, 0f, 0f, 0f)
        )

        viewPager = findViewById(R.id.id_view_pager)!!
        tabLayout = findViewById(R.id.id_tab_layout)!!
        beautySwitch = findViewById(R.id.beauty_switch)!!
        // If the helper is null, the switch starts off.
        beautySwitch.setChecked(beautyBizHelper?.isBeautyOn == true)
        beautySwitch.setOnClickCheckedListener(object : BeautySwitchView.OnCheckClickListener {
            override fun onCheckClick(isChecked: Boolean) {
                // 切换美颜开关
                LiveRoomService.streamManager?.updateBeautyState()
                // The stream-manager call takes no argument, so isChecked reaches only the pages.
                // adapter is assigned below, but clicks can only arrive after init has finished.
                adapter.setEnableBeauty(isChecked)
            }
        })
        adapter = BeautyPanelNewAdapter(context)
        viewPager.setAdapter(adapter)
        tabLayout.setupWithViewPager(viewPager)
        // This lookup has no !!, so anchorView stays nullable and is passed to show as it is.
        anchorView = findViewById(R.id.tab_makeups)
    }

    override fun layoutRes(): Int {
        return R.layout.layout_live_new_beauty_panel
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This keeps the tip popup from outliving the panel.
        TipPopup.dismissPopup(tips)
    }

    fun setEnableBeauty(enable: Boolean) {
        // This updates the switch and the pages directly. It does not go through the click
        // listener, so the stream manager is not called.
        beautySwitch.setChecked(enable)
        adapter.setEnableBeauty(enable)
    }

    /**
     * 展示Tab Tips
     */
    fun showTips() {
        if (PrefUtils.canShowTip("TAG_LIVE_BEAUTY_MAKEUP_TIPS")) {
            tips = LiveRoomBeautyTip(context)
            tips?.setText(R.string.string_beauty_select_effect)
            // Shifts the popup 4dp to the left, converted to pixels for the current density.
            val beautyTipOffsetX = -DensityUtils.dpToPx(4)
            tips?.show(anchorView, beautyTipOffsetX, 0)
        }
    }

    /**
     * Dismiss Tips
     */
    fun dissTips() {
        TipPopup.dismissPopup(tips)
    }
}
