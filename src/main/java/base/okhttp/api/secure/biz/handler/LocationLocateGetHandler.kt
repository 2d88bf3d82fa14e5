/*
 * Fetches another user's location and builds a text of distance and last-update time relative to
 * the locally stored own location. onSuccess parses the location, measures the distance with
 * mapDistance, formats it and the timestamp, and posts a Result carrying targetUid. onFailure
 * treats error code 1000 as a plain result without error, posting a null location and an empty
 * detail.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.sys.location.data.LocateMkv
import base.sys.location.data.LocationVO
import base.sys.location.service.LocationHelper
import base.sys.timer.TimeFormatter
import lib.net.api.result.ApiResultChecker
import libx.android.common.mapDistance

class LocationLocateGetHandler(sender: Any?, private val targetUid: Long) : BaseApiHandler(sender) {
    override fun onFailure(errorCode: Int, msg: String?) {
        if (errorCode == 1000) {
            Result(sender, null, "", targetUid).post()
        } else {
            Result(sender, null, "", targetUid).setError(errorCode, msg).post()
        }
    }

    override fun onSuccess(json: JsonWrapper) {
        val loc = ApiResultChecker.parseLocation(json)
        val me = LocateMkv.getMyLocation("聊天页面获取对方地理位置位置")
        var distanceTimeDetail = ""
        // Detail stays empty unless both locations exist. The time part is added only after a
        // non-empty distance, giving "distance | lastUpdate" or just "distance", never the time
        // alone.
        if (me != null && loc != null) {
            val distanceData = mapDistance(
                loc.getLatitude(), loc.getLongitude(), me.getLatitude(), me.getLongitude()
            )
            val distance = LocationHelper.readableDistance(distanceData)
            val lastUpdate = TimeFormatter.formatTime(loc.getLastUpdate())
            if (ObjectUtils.isNotEmpty(distance)) {
                distanceTimeDetail += distance
                if (ObjectUtils.isNotEmpty(lastUpdate)) {
                    distanceTimeDetail += " | $lastUpdate"
                }
            }
        }
        Result(sender, loc, distanceTimeDetail, targetUid).post()

    }

    class Result(
        sender: Any?,
        var loc: LocationVO?,
        var distanceTimeDetail: String?,
        var targetUid: Long
    ) : ApiBaseResult(sender)
}
