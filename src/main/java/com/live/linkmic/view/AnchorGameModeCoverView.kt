/*
 * Shows a single cover image for game mode. It starts hidden, and showCover toggles its
 * visibility, loading the given URL each time it is shown.
 */
package com.live.linkmic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import lib.image.loader.ImageLoader3
import base.image.widget.MicoImageView
import com.lanvalix.R

/**
 * 游戏模式封面
 */
class AnchorGameModeCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private var coverView: MicoImageView? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_anchor_game_mode_cover, this, true)
        coverView = root.findViewById(R.id.iv_anchor_game_mode_cover)
        visibility = GONE
    }

    /**
     * The image is loaded on every visible call, even if the view is already shown. Hiding leaves
     * the last loaded image in place.
     */
    fun showCover(visible: Boolean, url: String?) {
        if (visible) {
            visibility = VISIBLE
            ImageLoader3.loadImage(url, coverView)
        } else {
            visibility = GONE
        }
    }
}
