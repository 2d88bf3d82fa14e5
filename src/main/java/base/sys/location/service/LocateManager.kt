package base.sys.location.service

import android.os.Handler
import android.os.Looper
import base.sys.location.api.AndroidLocateFinder
import base.sys.location.api.LocateApiType
import base.sys.location.data.LocateMkv
import base.sys.location.data.LocationVO
import java.util.Collections

/**
 * Locates the device for the waiting LocationRequests: a recent stored fix answers at once,
 * otherwise the finder runs and its answer (LocApiRespDispatch) goes to every request
 * (LocRespDispatch).
 */
object LocateManager {
    @JvmField
    val locationRequests: MutableSet<LocationRequest> = Collections.synchronizedSet(LinkedHashSet())

    /** the fix of this run of the service */
    @JvmField
    var cacheLocationVO: LocationVO? = null

    /** the finder whose fix is cached; the device's own (Android) until another answers */
    @JvmField
    var cachelocateApiType: LocateApiType = LocateApiType.Android

    @JvmField
    val meetsLocateFinder = AndroidLocateFinder()

    private val handler = Handler(Looper.getMainLooper())

    fun initLocate() {
        cacheLocationVO = null
    }

    fun stopLocate() {
        meetsLocateFinder.stopLocate()
    }

    fun dispatchApiLocReq(isForce: Boolean) {
        val stored = LocateMkv.getMyLocation("dispatchApiLocReq")
        if (!isForce && stored != null && !LocateMkv.isOverRefreshLocationTime()) {
            dispatchLocResp(stored, true)
        } else if (!meetsLocateFinder.isRunning) {
            meetsLocateFinder.startLocate()
        }
    }

    fun dispatchLocResp(locationVO: LocationVO?, isGet: Boolean) {
        handler.post(LocRespDispatch(locationVO, isGet))
    }

    /** Keeps the new fix as the user's location, stamped now. */
    fun updateLocalLocationAndPost(locationVO: LocationVO) {
        locationVO.lastUpdate = System.currentTimeMillis()
        LocateMkv.setMyLocation(locationVO)
        LocateMkv.saveLocateRefreshTs()
    }
}
