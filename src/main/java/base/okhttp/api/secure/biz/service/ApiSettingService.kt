package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.LiveLuckyGiftRecordGetHandler
import base.okhttp.api.secure.biz.handler.LocationLocateGetHandler
import base.okhttp.api.secure.biz.handler.ProtectDeviceListHandler
import base.okhttp.api.secure.biz.handler.ProtectDeviceRemoveHandler
import base.okhttp.api.secure.biz.handler.SwitchChangeHandler
import base.okhttp.api.secure.biz.handler.UserSwitchGetHandler
import base.sys.notify.SwitchAction

/**
 * The settings requests; each handler posts its result for the sender.
 */
object ApiSettingService {
    // 登录保护设备列表
    @JvmStatic
    fun fetchProtectDevices(sender: Any?) {
        ApiBizService.request(ProtectDeviceListHandler(sender)) { it.protectDevices() }
    }

    // 开关设置
    @JvmStatic
    fun updateSwitch(sender: Any?, action: SwitchAction, isOpen: Boolean) {
        ApiBizService.request(SwitchChangeHandler(sender, action, isOpen)) {
            it.switchUpdate(action.key, SwitchAction.switchToInt(isOpen))
        }
    }

    // 移除登录保护设备
    @JvmStatic
    fun removeProtectDevice(sender: Any?, did: String?) {
        ApiBizService.request(ProtectDeviceRemoveHandler(sender, did)) {
            it.protectDeviceRemove(did)
        }
    }

    // 刷新开关，供随后的开关提示（如开播提醒）判断
    @JvmStatic
    fun checkSettingPopup() {
        ApiBizService.request(UserSwitchGetHandler(null)) { it.switchList() }
    }

    // the lucky gifts' jackpot and latest winners (the gift panel's lucky bar)
    @JvmStatic
    fun getLuckyGiftRecord(sender: Any?) {
        ApiBizService.request(LiveLuckyGiftRecordGetHandler(sender)) { it.luckyGiftRecord() }
    }

    // the location the server last had for the user
    @JvmStatic
    fun getLocateHistory(sender: Any?, uid: Long) {
        ApiBizService.request(LocationLocateGetHandler(sender, uid)) { it.locationGet(uid) }
    }
}
