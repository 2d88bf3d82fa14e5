package com.live.fgrecharge

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.FirstlyRechargeHandler

/** The first-recharge offer of the room a viewer enters (LiveRoomService's entry report). */
object FgRechargeManager {

    /** Asks the server for the user's first-recharge offer in the presenter's room, and keeps it (FirstlyRechargeRepository). */
    @JvmStatic
    fun checkRecharge(presenterUid: Long) {
        ApiBizService.request(FirstlyRechargeHandler()) { it.getFirstRecharge(presenterUid) }
    }
}
