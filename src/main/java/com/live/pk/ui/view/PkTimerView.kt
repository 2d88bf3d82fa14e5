package com.live.pk.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import base.common.utils.ResourceUtils
import com.zalmerio.android.R
import com.live.util.LiveTimerManager

/**
 * The PK's remaining time above the two videos: "PK mm:ss" while the battle runs, the punishment's
 * label and time after it. [LiveTimerManager] ticks it.
 */
class PkTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun showPkTime(seconds: Int) {
        text = ResourceUtils.getFormattedString(R.string.live_pk_timer, LiveTimerManager.format(seconds))
    }

    fun showPunishTime(seconds: Int) {
        text = ResourceUtils.getFormattedString(R.string.live_pk_punish_timer, LiveTimerManager.format(seconds))
    }
}
