package com.live.pk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import base.common.utils.ResourceUtils
import com.zalmerio.android.R

/**
 * A room's PK winning streak ("N wins in a row") beside its video or over the message list; hidden
 * while there is none. A team PK's narrower videos take the smaller text.
 */
class PkWinComboView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        visibility = View.GONE
    }

    fun setTeamPk(teamPk: Boolean) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (teamPk) 10f else 12f)
    }

    fun showCombo(count: Int) {
        text = ResourceUtils.getFormattedString(R.string.live_pk_win_combo, count)
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun resetCombo() {
        text = ""
        hide()
    }
}
