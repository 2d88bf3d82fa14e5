/*
 * Starts the diamond income requests: every method passes a new handler holding the sender to
 * ApiBizService.request, together with a lambda that makes one call on the API object it gets. The
 * handler, not this object, posts the result, so the sender learns of success or failure only
 * through that handler's result.
 */
package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.DiamondDetailHandler
import base.okhttp.api.secure.biz.handler.DiamondDrawcashConfigHandler
import base.okhttp.api.secure.biz.handler.DiamondDrawcashHandler
import base.okhttp.api.secure.biz.handler.DiamondDrawcashRecordHandler
import base.okhttp.api.secure.biz.handler.DiamondExchangeConfigHandler
import base.okhttp.api.secure.biz.handler.DiamondGetBankInfoHandler
import base.okhttp.api.secure.biz.handler.DiamondGetGpayInfoHandler
import base.okhttp.api.secure.biz.handler.DiamondExchangeHandler
import base.okhttp.api.secure.biz.handler.DiamondUpdateBankInfoHandler
import base.okhttp.api.secure.biz.handler.DiamondVerifyPwHandle
import base.okhttp.api.secure.biz.handler.IncomeRankingInfoHandler
import base.okhttp.api.secure.biz.handler.RedeemSetPasswordHandle

/**
 * The diamond income requests: exchange and cash-out, the cash-out accounts, the redeem password.
 */
object ApiExchangeService {
    @JvmStatic
    fun updateBankInfo(sender: Any?, holder: String?, account: String?, bankName: String?, extraInfo: String?) {
        // The bank account and the Gpay account both use DiamondUpdateBankInfoHandler, so a sender
        // gets the same result type whichever account it updates.
        ApiBizService.request(DiamondUpdateBankInfoHandler(sender)) {
            it.diamondUpdateBankInfo(holder, account, bankName, extraInfo)
        }
    }

    @JvmStatic
    fun updateGpayInfo(sender: Any?, name: String?, account: String?) {
        ApiBizService.request(DiamondUpdateBankInfoHandler(sender)) {
            it.diamondUpdateGpayInfo(name, account)
        }
    }

    @JvmStatic
    fun setRedeemPassword(sender: Any?, password: String?) {
        // The password is passed to the API call exactly as given, null included.
        ApiBizService.request(RedeemSetPasswordHandle(sender)) {
            it.diamondSetPassword(password)
        }
    }

    @JvmStatic
    fun verifyRedeemPassword(sender: Any?, password: String?) {
        // Checks the redeem password through its own handler, separate from setting it.
        ApiBizService.request(DiamondVerifyPwHandle(sender)) {
            it.diamondVerifyPassword(password)
        }
    }

    // 钻石兑换金币
    @JvmStatic
    fun exchangeDiamond(sender: Any?, id: Int, diamond: Int, price: Int) {
        // id, diamond and price are passed straight through; they match the three fields a
        // DiamondExchange option carries.
        ApiBizService.request(DiamondExchangeHandler(sender)) {
            it.diamondExchange(id, diamond, price)
        }
    }

    // 钻石提现
    @JvmStatic
    fun drawcash(sender: Any?, id: Int, diamond: Int, price: Int) {
        // The same three values as an exchange, but the cash-out call goes through its own
        // handler.
        ApiBizService.request(DiamondDrawcashHandler(sender)) {
            it.diamondDrawcash(id, diamond, price)
        }
    }

    // 钻石收益详情
    @JvmStatic
    fun loadDiamondDetail(sender: Any?) {
        // Takes only the sender, because the request itself has no parameters.
        ApiBizService.request(DiamondDetailHandler(sender)) { it.diamondDetail() }
    }

    // this month's and last month's rank among earners
    @JvmStatic
    fun loadIncomeRankingInfo(sender: Any?) {
        // The ranking answer comes back through IncomeRankingInfoHandler.
        ApiBizService.request(IncomeRankingInfoHandler(sender)) { it.diamondRanking() }
    }

    @JvmStatic
    fun loadExchangeConfig(sender: Any?) {
        // The exchange options come back through DiamondExchangeConfigHandler.
        ApiBizService.request(DiamondExchangeConfigHandler(sender)) { it.diamondExchangeConfig() }
    }

    @JvmStatic
    fun loadDrawcashConfig(sender: Any?) {
        // The cash-out options come back through DiamondDrawcashConfigHandler.
        ApiBizService.request(DiamondDrawcashConfigHandler(sender)) { it.diamondDrawcashConfig() }
    }

    // 提现记录, pages from 1
    @JvmStatic
    fun loadDrawcashRecords(sender: Any?, page: Int, size: Int) {
        // The page also goes to the handler, so the result it posts can tell which page it
        // answers.
        ApiBizService.request(DiamondDrawcashRecordHandler(sender, page)) { it.diamondDrawcashRecords(page, size) }
    }

    @JvmStatic
    fun getBankInfo(sender: Any?, source: Any?) {
        // source is sent as its toString, and a null source is sent as null.
        ApiBizService.request(DiamondGetBankInfoHandler(sender)) { it.diamondBankInfo(source?.toString()) }
    }

    @JvmStatic
    fun getGpayInfo(sender: Any?) {
        // The Gpay account is read through its own handler, separate from the bank account.
        ApiBizService.request(DiamondGetGpayInfoHandler(sender)) { it.diamondGpayInfo() }
    }
}
