/*
 * Fixed three-page pager adapter that returns prebuilt panels. Page 0 is beauty, and pages 1 and 2
 * are two FilterAndMakeUpPanel instances. All panels are created once in init and reused, so
 * setEnableBeauty also reaches pages that have not been shown yet.
 */
package com.live.bottommenu.beauty

import android.content.Context
import android.view.ViewGroup
import base.biz.image.select.adapter.BaseViewPagerAdapter

class BeautyPanelNewAdapter(context: Context) : BaseViewPagerAdapter<ViewGroup>() {
    private var beautyPanel: BeautyPanel
    private var filterPanel: FilterAndMakeUpPanel
    private var makeupPanel: FilterAndMakeUpPanel

    override fun getCount(): Int {
        // This count must match the branches in getInitView. Any other position falls back to the
        // beauty panel.
        return 3
    }

    override fun getInitView(container: ViewGroup, position: Int): ViewGroup? {
        return when (position) {
            0 -> beautyPanel
            1 -> filterPanel
            2 -> makeupPanel
            else -> beautyPanel
        }
    }

    /**
     * 设置美颜开关
     */
    fun setEnableBeauty(check: Boolean) {
        beautyPanel.setEnableBeauty(check)
        filterPanel.setEnableBeauty(check)
        makeupPanel.setEnableBeauty(check)
    }

    init {
        beautyPanel = BeautyPanel(context)
        // The same panel class serves two pages, which differ only in the boolean passed here.
        filterPanel = FilterAndMakeUpPanel(true,context)
        makeupPanel = FilterAndMakeUpPanel(false,context)
    }
}
