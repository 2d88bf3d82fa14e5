/*
 * Each call takes only the sender, and each request has its own handler for the server's answer.
 */
package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.PayoneerBindHandler
import base.okhttp.api.secure.biz.handler.PayoneerStatusHandler

/**
 * The Payoneer cash-out account: its binding status, and starting a binding.
 */
object ApiPayoneerService {
    @JvmStatic
    fun queryStatus(sender: Any?) {
        ApiBizService.request(PayoneerStatusHandler(sender)) { it.payoneerStatus() }
    }

    /**
     * Starts a binding; no account details are sent from here.
     */
    @JvmStatic
    fun bindAccount(sender: Any?) {
        ApiBizService.request(PayoneerBindHandler(sender)) { it.payoneerBind() }
    }
}
