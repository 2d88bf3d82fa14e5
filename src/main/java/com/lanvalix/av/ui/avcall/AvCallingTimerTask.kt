package com.lanvalix.av.ui.avcall

import app.resources.StringRes
import base.common.utils.ResourceUtils
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Counts elapsed call time once per tick and shows it as hours, minutes and seconds.
 */
class AvCallingTimerTask(
    private val seconds: Ref.IntRef,
    private val minutes: Ref.IntRef,
    private val hours: Ref.IntRef,
    private val fragment: AvCallingFragment
) : TimerTask() {
    override fun run() {
        // Each run adds one second to the caller's counters.
        seconds.element++
        if (seconds.element == 60) {
            minutes.element++
            seconds.element = 0
            // 59:59 becomes 1:00:00; hours never wrap.
            if (minutes.element == 60) {
                hours.element++
                minutes.element = 0
            }
        }
        // The text view may only be touched on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // The counters are read when this block runs on the main thread, not at the tick, so a
            // delayed update may show a later value; nothing is shown if the view is gone.
            fragment.tv_av_monitor?.text = ResourceUtils.resourceString(
                StringRes.string_av_calling_time,
                fragment.formatValue(hours.element),
                fragment.formatValue(minutes.element),
                fragment.formatValue(seconds.element)
            )
        }
    }
}
