/*
 * Handles the server reply to a gender update and posts a Result carrying a success flag and the
 * requested gender. On failure it posts false with the error code and message. On a true result
 * field it stores the gender locally, may set the medal flag, then posts true.
 */
package base.okhttp.api.secure.biz.service

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.sys.app.AppPackageUtils
import com.lanvalix.local.store.wallet.MedalEventReporter
import com.lanvalix.core.user.store.CurrentUserProvider
import core.common.log.Logger

class GenderUpdateHandler(sender: Any?, private val gender: Int, private val source: Int) : BaseApiHandler(sender) {
    class Result(sender: Any?, var genderUpdateResult: Boolean, var newGender:Int) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, message: String?) {
        Logger.d("GenderUpdateHandler,errorCode:$errorCode")
        Result(sender, false, gender).setError(errorCode, message).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // An empty or null body is reported and returns without posting any Result, so listeners
        // get no reply in that case.
        if (ObjectUtils.isEmpty(json) || !json.isNotNull) {
            ApiErrorReporter.reportApiError(this, "GenderUpdateHandler json is null")
            return
        }
        Logger.d("GenderUpdateHandler,json:$json")
        val result = json.getBoolean("result", false)
        // A missing result field counts as failure, since getBoolean falls back to false.
        if (!result || ObjectUtils.isInvalid(gender)) {
            ApiErrorReporter.reportApiError(this, "GenderUpdateHandler json is null")
            Result(sender, false, gender).post()
            return
        }
        // The gender is saved before posting, so a Result receiver reading the stored user sees
        // it.
        CurrentUserProvider.saveGender(gender)
        // The medal flag is skipped only when source is 2 and isKitty() is true; with source 1,
        // for example, it is always set.
        if (source != 2 || !AppPackageUtils.INSTANCE.isKitty()) {
            MedalEventReporter.setGenderUpdated(true)
        }
        Result(sender, true, gender).post()
    }
}
