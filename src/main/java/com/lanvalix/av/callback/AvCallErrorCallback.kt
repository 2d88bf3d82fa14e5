package com.lanvalix.av.callback

/**
 * What a screen does when a call's request failed for want of coins.
 */
interface AvCallErrorCallback {
    fun onRecharge()

    /** Any other failure: the screen shows the server's message. */
    fun onConfirm() {}
}
