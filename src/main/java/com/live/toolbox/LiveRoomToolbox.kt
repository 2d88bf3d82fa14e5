package com.live.toolbox

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.res.StringRes
import com.live.service.LiveRoomService

/**
 * The presenter's toolbox: a grid of the menus the bottom bar lists (by menu id, in its order),
 * shown over the bar; a tapped menu goes to the room's toolbox helper. A menu shows whether its
 * switch is on (selected) and a task's new award (a dot in its name).
 */
class LiveRoomToolbox(private val context: Context) {

    private val grid = GridLayout(context).apply {
        columnCount = COLUMNS
        val padding = dp(12)
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(0xF0202030.toInt())
    }
    private val popup = PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
    }
    private val items = SparseArray<TextView>()

    val isShowing: Boolean
        get() = popup.isShowing

    private fun dp(value: Int) = Math.round(value * context.resources.displayMetrics.density)

    /** The menus to show, in order (withLink: the link's menus are among them). */
    fun setupMenus(withLink: Boolean, menuIds: List<Int>) {
        grid.removeAllViews()
        items.clear()
        for (menuId in menuIds) {
            val item = TextView(context).apply {
                text = context.getString(nameOf(menuId))
                gravity = Gravity.CENTER
                setTextColor(0xFFFFFFFF.toInt())
                textSize = 12f
                setPadding(0, dp(10), 0, dp(10))
                tag = menuId
                setOnClickListener { onMenuClick(menuId) }
            }
            val params = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f))
            params.width = 0
            grid.addView(item, params)
            items.put(menuId, item)
        }
    }

    private fun onMenuClick(menuId: Int) {
        dismiss()
        LiveRoomService.getHelpers().filterIsInstance<ToolboxBizHelper>().firstOrNull()?.handleToolboxAction(menuId)
    }

    fun showAt(anchor: View) {
        if (popup.isShowing || anchor.windowToken == null) return
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.height)
    }

    /** The menu's switch (null: left as it is) and its new award mark (null: left). */
    fun updateItemStatus(menuId: Int, itemEnabled: Boolean?, isNewTask: Boolean?) {
        val item = items.get(menuId) ?: return
        if (itemEnabled != null) {
            item.isSelected = itemEnabled
            item.alpha = if (itemEnabled) 1f else 0.6f
        }
        if (isNewTask != null) {
            val name = context.getString(nameOf(menuId))
            item.text = if (isNewTask) "$name •" else name
        }
    }

    fun setMenuVisible(show: Boolean, menuId: Int) {
        items.get(menuId)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }

    companion object {
        private const val COLUMNS = 4

        fun nameOf(menuId: Int): Int = when (menuId) {
            2 -> StringRes.string_toolbox_menu_check
            4 -> StringRes.string_toolbox_menu_red_packet
            5 -> StringRes.string_toolbox_menu_task
            6 -> StringRes.string_toolbox_menu_flip_camera
            8 -> StringRes.string_toolbox_menu_torch
            9 -> StringRes.string_toolbox_menu_link
            10 -> StringRes.string_toolbox_menu_audio
            16 -> StringRes.string_toolbox_menu_invite
            18 -> StringRes.string_toolbox_menu_web_game
            19 -> StringRes.string_toolbox_menu_goods
            21 -> StringRes.string_toolbox_menu_medal
            22 -> StringRes.string_toolbox_menu_music
            23 -> StringRes.string_toolbox_menu_camera2
            24 -> StringRes.string_toolbox_menu_play_center
            else -> StringRes.string_toolbox_menu_other
        }
    }
}
