/*
 * Shows the PK MVP's avatar, decoration, label background and name, then hides itself 5 s later.
 * Each new show cancels the pending hide, so the 5 s count starts again. cancelHide removes the
 * one task kept in hideTask, and detaching from the window calls it too.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.okhttp.download.service.getNetImageResPath
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import resource.R
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class PkMvpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var avatarView: MicoImageView? = null
    private var decorationView: MicoImageView? = null
    private var logoView: ImageView? = null
    private var nameView: TextView? = null
    private var hideTask: Runnable? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_pk_mvp, this, true)
        avatarView = view.findViewById<MicoImageView>(R.id.miv_avatar)
        decorationView = view.findViewById<MicoImageView>(R.id.miv_avatar_decoration)
        logoView = view.findViewById<ImageView>(R.id.iv_mvp_logo)
        nameView = view.findViewById<TextView>(R.id.tv_mvp_name)
    }

    private fun cancelHide() {
        if (null != hideTask) {
            removeCallbacks(hideTask)
            hideTask = null
        }
    }

    /**
     * @param show 是否显示mvp视图
     * @param icon mvp头像 url
     * @param name mvp 昵称
     */
    fun showMvp(show: Boolean, icon: String? = null, name: String? = null) {
        if (show) {
            // With neither icon nor name there is nothing to show, so the call leaves visibility
            // and any pending hide as they were.
            if (icon.isNullOrEmpty() && name.isNullOrEmpty()) {
                return
            }
            cancelHide()
            ViewVisibleUtils.setVisible(this)
            // The static decoration is set first, then the image at the path derived for
            // pk_mvp_decoration is loaded into the same view.
            ImageLoader2.loadImageRes(
                decorationView,
                R.drawable.pk_mvp_decoration_static
            )
            ImageLoader.loadLocalImage(
                decorationView,
                getNetImageResPath(
                    "pk_mvp_decoration",
                    false
                )
            )
            ImageLoader2.loadBackgroundRes(
                logoView,
                R.drawable.bg_pk_mvp_label
            )
            TextViewUtils.setText(nameView, name)
            ImageLoader.loadImage(icon, ImageSourceType.AVATAR_LARGE, avatarView)
            // Kept in a field so that a repeat show or a detach can remove it before it fires.
            hideTask = object : Runnable {
                override fun run() {
                    showMvp(false)
                }
            }
            postDelayed(hideTask, 5000) //5秒后隐藏
        } else {
            // Hiding does not remove a pending hide task. If that task runs later, it only sets
            // the view gone again.
            ViewVisibleUtils.setGone(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelHide()
    }
}
