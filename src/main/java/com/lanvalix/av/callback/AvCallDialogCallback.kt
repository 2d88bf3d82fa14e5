package com.lanvalix.av.callback

/**
 * The host of the call invite dialog (AvCallDialog attaches only to one).
 */
interface AvCallDialogCallback {
    fun onAvCallInvite(avCallInviteTimestamp: String)
}
