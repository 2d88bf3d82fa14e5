/*
 * Sends VIP purchase data to the server through ApiBizService.request. Each method builds a
 * handler that keeps the sender, purchase and source, plus a lambda that chooses the endpoint and
 * its arguments. The two verify calls send the signed purchase data, its signature and the app id,
 * while the effect call sends only the order id.
 */
package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.PayVipEffectIdentityHandler
import base.okhttp.api.secure.biz.handler.PayVipSubVerifyPurchaseHandler
import base.okhttp.api.secure.biz.handler.PayVipVerifyPurchaseHandler
import base.sys.app.AppInfoUtils
import com.lanvalix.library.pay.mico.utils.ProductPaySource
import com.android.vending.billing.InAppBilling.Purchase

object ApiPayVipService {
    @JvmStatic
    fun payVipSubVerify(sender: Any?, purchase: Purchase, source: ProductPaySource?) {
        // source!! throws a NullPointerException before any request is made when source is null,
        // and the other two methods behave the same way.
        ApiBizService.request(
            PayVipSubVerifyPurchaseHandler(
                sender,
                purchase,
                source!!
            )
        ) {
            it.payVipSubVerifyPurchase(
                purchase.signedData,
                purchase.signature,
                AppInfoUtils.applicationId
            )
        }
    }

    @JvmStatic
    fun payVipVerify(sender: Any?, purchase: Purchase, source: ProductPaySource?) {
        ApiBizService.request(
            PayVipVerifyPurchaseHandler(sender, purchase, source!!)
        ) {
            it.payVipVerifyPurchase(purchase.signedData, purchase.signature, AppInfoUtils.applicationId)
        }
    }

    fun payVipEffectIdentity(sender: Any?, purchase: Purchase, source: ProductPaySource?) {
        ApiBizService.request(
            PayVipEffectIdentityHandler(
                sender,
                purchase,
                source!!
            )
        ) {
            it.payVipEffectIdentity(purchase.orderId)
        }
    }
}
