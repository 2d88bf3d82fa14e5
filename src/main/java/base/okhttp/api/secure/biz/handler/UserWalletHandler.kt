package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import com.lanvalix.data.user.event.UserEventBus
import com.lanvalix.local.store.wallet.MedalEventReporter

/**
 * Keeps the signed-in user's balances ({"coin", "diamond"}) and tells the screens showing them.
 */
class UserWalletHandler : BaseApiHandler() {
    override fun onSuccess(json: JsonWrapper) {
        MedalEventReporter.updateCoin(json.getLong("coin"))
        MedalEventReporter.updateDiamond(json.getLong("diamond"))
        UserEventBus.post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
    }
}
