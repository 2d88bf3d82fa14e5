package com.live.linkmic.listener

/** The link seats' container entered or left the square (multi-seat) layout. */
interface LinkLayoutChangeListener {
    fun onSquareModeEnter()

    fun onSquareModeExit()
}
