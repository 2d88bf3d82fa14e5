/*
 * Shows the two opponents' avatars and nicknames when a PK starts, with a red placeholder for the
 * local side and a blue one for the other. The constructor loads the backgrounds and placeholder
 * avatars and leaves the view hidden. setupUserInfo replaces the placeholders with real avatars
 * and names, and setTeamPk moves the view vertically by changing its top margin.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView

import com.lanvalix.data.user.model.UserInfo

import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2

import app.res.DimenRes
import app.res.DrawableRes2
import app.res.IdRes2
import app.res.LayoutRes2

import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class PkStartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private var meContainer: View? = null
    private var oppositeContainer: View? = null

    private var leftBg: ImageView? = null
    private var rightBg: ImageView? = null

    private var meAvatar: MicoImageView? = null
    private var oppositeAvatar: MicoImageView? = null
    private var meNick: TextView? = null
    private var oppositeNick: TextView? = null

    /**
     * Needs FrameLayout.LayoutParams, so call it only after the view is inside a FrameLayout, or
     * the cast fails. Team PK sets the top margin to 0, and the other mode uses the dimens_18
     * resource.
     */
    fun setTeamPk(teamPk: Boolean) {
        val lp = layoutParams as FrameLayout.LayoutParams
        lp.topMargin = if (teamPk) 0 else ResourceUtils.getDimen(DimenRes.dimens_18)
        // Reassigning the params requests a layout, so the new margin takes effect.
        layoutParams = lp
    }

    init {
        val root = LayoutInflater.from(context).inflate(LayoutRes2.layout_pk_start, this, true)

        meContainer = root.findViewById(IdRes2.ll_pk_start_me_container)
        oppositeContainer = root.findViewById(IdRes2.ll_pk_start_opposite_container)
        leftBg = root.findViewById(IdRes2.iv_pk_start_view_left_bg)
        rightBg = root.findViewById(IdRes2.iv_pk_start_view_right_bg)

        meAvatar = root.findViewById(IdRes2.iv_pk_start_me_avatar)
        oppositeAvatar = root.findViewById(IdRes2.iv_pk_start_opposite_avatar)
        meNick = root.findViewById(IdRes2.tv_pk_start_me_nick)
        oppositeNick = root.findViewById(IdRes2.tv_pk_start_opposite_nick)

        val width = ResourceUtils.getDimen(DimenRes.live_pk_start_view_width)

        ImageLoader2.loadImageRes(leftBg, DrawableRes2.bg_pk_start_left)
        ImageLoader2.loadImageRes(rightBg, DrawableRes2.bg_pk_start_right)

        // These placeholders stay until setupUserInfo receives a non-null user for that side.
        ImageLoader2.loadImageRes(meAvatar, DrawableRes2.ic_avatar_red)
        ImageLoader2.loadImageRes(oppositeAvatar, DrawableRes2.ic_avatar_blue)

        ViewVisibleUtils.setVisibleGone(false, this)
    }

    /**
     * Each side is updated on its own. A null UserInfo leaves that side's current avatar and
     * nickname as they are, whether placeholder or earlier data. Avatars load at the small avatar
     * size.
     */
    fun setupUserInfo(meUserInfo: UserInfo?, oppositeUserInfo: UserInfo?) {

        meUserInfo?.run {
            ImageLoader.loadImage(avatar, ImageSourceType.AVATAR_SMALL, meAvatar)
            TextViewUtils.setText(meNick, displayName)
        }

        oppositeUserInfo?.run {
            ImageLoader.loadImage(avatar, ImageSourceType.AVATAR_SMALL, oppositeAvatar)
            TextViewUtils.setText(oppositeNick, displayName)
        }
    }

}
