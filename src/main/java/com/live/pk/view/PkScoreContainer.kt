/*
 * Shows two scores side by side, each with its left or right icon, in a horizontal row with 4dp of
 * side padding. The text and image children are looked up in onFinishInflate, so setScores reaches
 * them only after that has run.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import base.common.utils.DensityUtils

import lib.image.loader.ImageLoader2

import app.res.DrawableRes2
import app.res.IdRes2
import app.res.LayoutRes2

import widget.ui.view.utils.TextViewUtils

class PkScoreContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private var leftScoreText: TextView? = null
    private var rightScoreText: TextView? = null

    /**
     * Prints each score as a plain decimal number, with no grouping or abbreviation.
     */
    fun setScores(left: Long, right: Long) {
        TextViewUtils.setText(leftScoreText, left.toString())
        TextViewUtils.setText(rightScoreText, right.toString())
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(DensityUtils.dpToPx(4f), 0, DensityUtils.dpToPx(4f), 0)
        inflate(context, LayoutRes2.layout_pk_punish_score_container, this)
    }

    /**
     * The framework calls this only when the container is inflated from XML. If the container is
     * built in code, the score fields stay null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        leftScoreText = findViewById(IdRes2.mtv_pk_score_left)
        rightScoreText = findViewById(IdRes2.mtv_pk_score_right)
        ImageLoader2.loadImageRes(findViewById<ImageView>(IdRes2.iv_pk_score_left), DrawableRes2.ic_pk_punish_score_left)
        ImageLoader2.loadImageRes(findViewById<ImageView>(IdRes2.iv_pk_score_right), DrawableRes2.ic_pk_punish_score_right)
    }

}
