/*
 * Turns the ban duration in "persistSeconds" into a display string and posts it. A negative value
 * posts an empty string, a positive value posts the formatted time, and zero posts nothing.
 * onFailure posts nothing either.
 */
package base.okhttp.api.secure.biz.handler

import app.res.R
import base.common.json.JsonWrapper
import base.common.utils.ResourceUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import libx.android.common.time.mSeconds2Hour
import libx.android.common.time.mSeconds2Min
import core.common.log.Logger

class UserBanPersistHandler : BaseApiHandler() {
    override fun onFailure(code: Int, msg: String?) {}

    override fun onSuccess(wrapper: JsonWrapper) {
        val persistSeconds = wrapper.getLong("persistSeconds")
        if (persistSeconds < 0L) {
            Result("").post()
        } else if (persistSeconds > 0L) {
            // Converted to milliseconds for the time helpers. For example, 1800 seconds gives
            // 1,800,000 ms, which is below one hour, so the minutes string is used; 7200 seconds
            // gives 7,200,000 ms, so the hours string is used.
            val persistTime = persistSeconds * 1000
            val timeString: String
            // under one hour the ban time is shown in minutes, otherwise in hours
            if (persistTime < 3600000L) {
                val m = mSeconds2Min(persistTime)
                timeString =
                    ResourceUtils.resourceString(R.string.string_user_ban_time_m, m)
            } else {
                val h = mSeconds2Hour(persistTime)
                timeString =
                    ResourceUtils.resourceString(R.string.string_user_ban_time_h, h)
            }

            Logger.d("isMeUserStatusBan:$timeString")
            Result(timeString).post()
        }
    }

    class Result(val banTimeString: String?) : ApiBaseResult()
}
