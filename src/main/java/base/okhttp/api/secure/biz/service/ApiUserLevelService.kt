/*
 * Requests privilege lists and privilege updates through ApiBizService.request. Each call pairs a
 * handler given the type, and the privilege id where one applies, with a lambda naming the
 * endpoint.
 */
package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.PrivilegeListHandler
import base.okhttp.api.secure.biz.handler.PrivilegeUpdateHandler

object ApiUserLevelService {
    // 特权列表
    @JvmStatic
    fun loadAllPrivileges() {
        // Issues two separate requests, for type 1 and type 2, each with its own handler; no
        // sender parameter is taken, so a fixed string is passed instead.
        ApiBizService.request(PrivilegeListHandler("", 1)) {
            it.getPrivilegeList(1)
        }
        ApiBizService.request(PrivilegeListHandler("", 2)) {
            it.getPrivilegeList(2)
        }
    }

    // 特权列表
    @JvmStatic
    fun loadPrivilegeList(sender: Any?, type: Int) {
        ApiBizService.request(PrivilegeListHandler(sender, type)) {
            it.getPrivilegeList(type)
        }
    }

    // 特权更新
    @JvmStatic
    fun updatePrivilege(sender: Any?, type: Int, privilegeId: Int) {
        ApiBizService.request(
            PrivilegeUpdateHandler(
                sender,
                type,
                privilegeId
            )
        ) {
            it.updatePrivilege(type, privilegeId)
        }
    }
}
