package com.lanvalix.av.callback

/**
 * What a screen does when a call's request failed for want of coins.
 */
interface AvCallErrorCallback {
    fun onRecharge()
}
