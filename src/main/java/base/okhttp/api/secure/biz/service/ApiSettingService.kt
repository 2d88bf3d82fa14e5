package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.ProtectDeviceRemoveHandler

/**
 * The settings requests; each handler posts its result for the sender.
 */
object ApiSettingService {
    // 移除登录保护设备
    @JvmStatic
    fun removeProtectDevice(sender: Any?, did: String?) {
        ApiBizService.request(ProtectDeviceRemoveHandler(sender, did)) {
            it.protectDeviceRemove(did)
        }
    }
}
