/*
 * The JvmName lets Java call these as static methods of ApiBizAccountPayPwd. Each function pairs
 * one pay-password API call with its own handler. payPwdGet takes no owner argument.
 */
@file:JvmName("ApiBizAccountPayPwd")

package base.okhttp.api.secure.biz.account

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.PayPwdGetHandler
import base.okhttp.api.secure.biz.handler.PayPwdSetHandler
import base.okhttp.api.secure.biz.handler.PayPwdVerifyHandler

fun payPwdGet() = ApiBizService.request(PayPwdGetHandler()) {
    it.payPwdGet()
}


fun setPayPwd(owner: Any?, password: String?) =
        ApiBizService.request(PayPwdSetHandler(owner)) {
            it.payPwdSet(password)
        }


fun verifyPayPwd(owner: Any?, password: String?) =
        ApiBizService.request(PayPwdVerifyHandler(owner)) {
            it.payPwdVerify(password)
        }
