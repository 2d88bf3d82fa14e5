package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.PhoneCheckHandler
import base.okhttp.api.secure.biz.handler.PhoneResetPwHandler
import base.okhttp.api.secure.biz.handler.PhoneVcodeCheckHandler
import base.okhttp.api.secure.biz.handler.PhoneVcodeGetHandler
import base.okhttp.api.secure.biz.handler.UserSwitchGetHandler

/**
 * The phone sign-in helpers' requests; each handler posts its result for the sender.
 */
object BaseApiAssitService {
    // 检查手机号是否注册
    @JvmStatic
    fun checkPhone(sender: Any?, prefix: String?, number: String?) {
        ApiBizService.request(PhoneCheckHandler(sender, prefix, number)) {
            it.phoneCheck(prefix, number)
        }
    }

    // 获取验证码: for signing in or up, for binding the phone
    @JvmStatic
    fun phoneVcodeGet(sender: Any?, prefix: String?, number: String?, isBind: Boolean) {
        ApiBizService.request(PhoneVcodeGetHandler(sender, prefix, number)) {
            it.phoneVcodeGet(prefix, number, if (isBind) "bind" else "auth")
        }
    }

    // 获取验证码: for checking a cash-out
    @JvmStatic
    fun phoneVcodeRedeemGet(sender: Any?, prefix: String?, number: String?) {
        ApiBizService.request(PhoneVcodeGetHandler(sender, prefix, number)) {
            it.phoneVcodeGet(prefix, number, "redeem")
        }
    }

    // 获取开关设置
    @JvmStatic
    fun getUserSwitches(sender: Any?) {
        ApiBizService.request(UserSwitchGetHandler(sender)) { it.switchList() }
    }

    // 校验验证码: for signing in or up, for binding the phone
    @JvmStatic
    fun phoneVcodeCheck(sender: Any?, prefix: String?, number: String, vcode: String?, isBind: Boolean) {
        ApiBizService.request(PhoneVcodeCheckHandler(sender, prefix, number, vcode)) {
            it.phoneVcodeCheck(prefix, number, vcode, if (isBind) "bind" else "auth")
        }
    }

    // 校验验证码: for checking a cash-out
    @JvmStatic
    fun phoneVcodeRedeemCheck(sender: Any?, prefix: String?, number: String, vcode: String?) {
        ApiBizService.request(PhoneVcodeCheckHandler(sender, prefix, number, vcode)) {
            it.phoneVcodeCheck(prefix, number, vcode, "redeem")
        }
    }

    // 通过验证码重置密码
    @JvmStatic
    fun resetPassword(sender: Any?, prefix: String?, number: String?, password: String?, vcode: String?) {
        ApiBizService.request(PhoneResetPwHandler(sender)) {
            it.phoneResetPassword(prefix, number, password, vcode)
        }
    }
}
