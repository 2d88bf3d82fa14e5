package com.lanvalix.av.listener

import base.syncbox.model.av.AvEndNty
import base.syncbox.model.av.AvTimeNty
import com.lanvalix.av.AvService

/**
 * The call screen, as its call service and its pages see it: the pages to show, the call's
 * events, the screen's own actions.
 */
interface AvCallView {
    /** The call goes on with this stream: the in-call page replaces the ringing one. */
    fun startCalling(streamId: String)

    /** Both sides are in the room. */
    fun refreshCallingState()

    /** The other side's stream came. */
    fun refreshCallingInfo()

    /** The engine is ready: the page of the call's kind. */
    fun showCallView()

    /** The quality (0 best to 3) of the stream sent (true) or played. */
    fun updateCallingView(value: Int, isPopupWindow: Boolean)

    fun onAvEnd(avEndNty: AvEndNty)

    fun onAvTimeNty(avTimeNty: AvTimeNty)

    fun closePage()

    fun onAvCallInvite(avCallInviteTimestamp: String)

    /** The other side hung up. */
    fun onPassiveHangUp()

    fun cancelCallTimeout()

    fun onPageBack()

    fun openReport()

    fun requestAvPermission(callback: () -> Unit)

    fun provideAvService(): AvService
}
