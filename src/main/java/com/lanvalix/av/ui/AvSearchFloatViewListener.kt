package com.lanvalix.av.ui

import android.content.Context
import com.live.floatview.FloatViewWrapper

/**
 * What the match search's float view does when tapped (it stands for the search screen).
 */
interface AvSearchFloatViewListener : FloatViewWrapper.FloatViewListener {
    fun onFloatViewClick(context: Context)
}
