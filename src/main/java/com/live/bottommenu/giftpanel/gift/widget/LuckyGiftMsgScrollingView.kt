/*
 * Shows recent lucky gift wins as one-line white texts that the flipper turns over every 3 seconds
 * while started.
 */
package com.live.bottommenu.giftpanel.gift.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import app.res.StringRes
import base.common.utils.ResourceUtils
import base.syncbox.model.live.gift.LuckyGiftRecord

/** The lucky gift bar's recent wins, one line at a time, turning over while started. */
class LuckyGiftMsgScrollingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    init {
        flipInterval = 3000
    }

    fun setMessages(msgs: List<LuckyGiftRecord>?) {
        // Replaces all lines; a null or empty list leaves none.
        removeAllViews()
        msgs?.forEach { record ->
            addView(TextView(context).apply {
                text = ResourceUtils.getString(StringRes.string_luckygift_record, record.name.orEmpty(), record.number)
                setTextColor(Color.WHITE)
                textSize = 12f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
            })
        }
    }

    fun start() {
        // With one line or none there is nothing to turn over, so flipping never starts.
        if (childCount > 1) startFlipping()
    }

    fun stop() {
        stopFlipping()
    }
}
