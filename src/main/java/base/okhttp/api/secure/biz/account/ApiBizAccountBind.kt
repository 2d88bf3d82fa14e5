/*
 * Sends account bind and unbind requests through ApiBizService. Each request is paired with an
 * AccountBindHandler or AccountUnBindHandler that gets the same id and LoginType the request uses.
 * The API receives the numeric value from loginType.value().
 */
package base.okhttp.api.secure.biz.account

import base.auth.model.LoginType
import base.okhttp.api.secure.biz.ApiBizService

/**
 * 绑定账号
 */
fun bindPhoneWithPassword(owner: Any?, prefix: String?, number: String?, password: String?, vcode: String?) {
    // For phone binding, the number serves as the bind id and the type is always MOBILE.
    ApiBizService.request(AccountBindHandler(owner, number, LoginType.MOBILE)) {
        it.bindPhone(prefix, number, password, vcode)
    }
}

fun bindAccount(owner: Any?, bindId: String?, loginType: LoginType) {
    ApiBizService.request(AccountBindHandler(owner, bindId, loginType)) {
        it.bindSocial(bindId, loginType.value())
    }
}

/**
 * 解绑账号
 */

fun unbindEmail(owner: Any?, email: String?, password: String?) {
    ApiBizService.request(AccountUnBindHandler(owner, email, LoginType.EMAIL)) {
        it.unbindAccount(email, LoginType.EMAIL.value(), password)
    }
}


fun unbindSocial(owner: Any?, bindId: String?, loginType: LoginType) {
    ApiBizService.request(AccountUnBindHandler(owner, bindId, loginType)) {
        // Social unbinding sends an empty password, while email unbinding sends the one the user
        // entered.
        it.unbindAccount(bindId, loginType.value(), "")
    }
}
