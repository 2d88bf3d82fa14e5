package com.live.service.sdk.callback

import com.zego.zegoliveroom.entity.ZegoStreamInfo

/**
 * The end of a room's login: success, the error text and code, the number and list of the streams
 * already there; [onRebindCallbacks] asks the module to set its callbacks on the room again.
 */
abstract class LoginRoomCallback {
    open fun onRebindCallbacks() {}

    abstract fun onLoginResult(
        success: Boolean, errMsg: String?, stream: Int, retCode: MutableList<Int>?, streams: Array<ZegoStreamInfo>?
    )
}
