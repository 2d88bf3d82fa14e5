/*
 * Turns the engine's room login into a single callback result, and logs each logout with its role.
 */
package com.live.service.zego.helper

import com.live.service.sdk.callback.LoginRoomCallback
import com.zego.zegoliveroom.ZegoLiveRoom
import core.common.log.Logger

/** Logs the engine into a room (by its id, in a role: 1 a publisher) and out again. */
object ZegoRoomHelper {

    @JvmStatic
    fun loginRoom(zegoLiveRoom: ZegoLiveRoom, roomId: String, role: Int, callback: LoginRoomCallback) {
        // loginRoom returns whether the request went out, and the lambda reports the engine's
        // answer later. For example, errorCode 5 gives false, the message "login 5", codes [5],
        // and the stream count, or 0 when streams is null.
        val sent = zegoLiveRoom.loginRoom(roomId, role) { errorCode, streams ->
            callback.onLoginResult(errorCode == 0, if (errorCode == 0) null else "login $errorCode",
                streams?.size ?: 0, mutableListOf(errorCode), streams)
        }
        // When the engine does not send the request, the failure is reported at once, with no
        // count, codes or streams.
        if (!sent) {
            callback.onLoginResult(false, "login not sent", 0, null, null)
        }
    }

    @JvmStatic
    fun logoutRoom(zegoLiveRoom: ZegoLiveRoom?, role: Int) {
        Logger.d("ZegoRoomHelper", "logoutRoom role=$role")
        zegoLiveRoom?.logoutRoom()
    }
}
