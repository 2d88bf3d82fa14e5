package com.lanvalix.av.ui

/**
 * The match search screen, as the search state tells it of a call coming in.
 */
interface AvUiListener {
    fun onIncomingCall()
}
