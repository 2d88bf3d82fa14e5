package com.live.linkmic.state

/** Whether the link seats are laid out as the square (multi-seat) layout now. */
object LinkSquareModeState {
    @JvmStatic
    var isSquareMode = false
        private set

    @JvmStatic
    fun notifySquareModeChanged(squareMode: Boolean) {
        isSquareMode = squareMode
    }
}
