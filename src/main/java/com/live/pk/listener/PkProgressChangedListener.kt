package com.live.pk.listener

/** Hears where the PK progress bar's divider between the two sides moved to (x in pixels). */
interface PkProgressChangedListener {
    fun onDividerMoved(dividerX: Long)
}
