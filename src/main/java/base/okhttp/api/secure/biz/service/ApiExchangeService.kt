package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.DiamondUpdateBankInfoHandler
import base.okhttp.api.secure.biz.handler.DiamondVerifyPwHandle
import base.okhttp.api.secure.biz.handler.RedeemSetPasswordHandle

/**
 * The diamond income requests: the cash-out accounts and the redeem password.
 */
object ApiExchangeService {
    @JvmStatic
    fun updateBankInfo(sender: Any?, holder: String?, account: String?, bankName: String?, extraInfo: String?) {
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
        ApiBizService.request(RedeemSetPasswordHandle(sender)) {
            it.diamondSetPassword(password)
        }
    }

    @JvmStatic
    fun verifyRedeemPassword(sender: Any?, password: String?) {
        ApiBizService.request(DiamondVerifyPwHandle(sender)) {
            it.diamondVerifyPassword(password)
        }
    }
}
