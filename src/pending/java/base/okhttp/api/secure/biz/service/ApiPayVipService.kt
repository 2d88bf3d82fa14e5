package base.okhttp.api.secure.biz.service

import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.PayVipEffectIdentityHandler
import base.okhttp.api.secure.biz.handler.PayVipSubVerifyPurchaseHandler
import base.okhttp.api.secure.biz.handler.PayVipVerifyPurchaseHandler
import base.sys.app.AppInfoUtils
import com.lanvalix.library.pay.mico.utils.ProductPaySource
import i.b.a.a.h_2

object ApiPayVipService {
    @JvmStatic
    fun payVipSubVerify(sender: Any?, purchase: h_2, source: ProductPaySource?) {
        // source!! throws NullPointerException when source is null, before the handler is built,
        // so no request is sent.
        ApiBizService.request(
            PayVipSubVerifyPurchaseHandler(
                sender,
                purchase,
                source!!
            )
        ) {
            // The app's own applicationId is sent along with the purchase values.
            it.payVipSubVerifyPurchase(
                purchase.b(),
                purchase.c(),
                AppInfoUtils.INSTANCE.applicationId
            )
        }
    }

    @JvmStatic
    fun payVipVerify(sender: Any?, purchase: h_2, source: ProductPaySource?) {
        ApiBizService.request(
            PayVipVerifyPurchaseHandler(sender, purchase, source!!)
        ) {
            it.payVipVerifyPurchase(purchase.b(), purchase.c(), AppInfoUtils.INSTANCE.applicationId)
        }
    }

    fun payVipEffectIdentity(sender: Any?, purchase: h_2, source: ProductPaySource?) {
        ApiBizService.request(
            PayVipEffectIdentityHandler(
                sender,
                purchase,
                source!!
            )
        ) {
            it.payVipEffectIdentity(purchase.a())
        }
    }
}
