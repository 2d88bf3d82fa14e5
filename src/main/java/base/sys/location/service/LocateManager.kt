package base.sys.location.service

import android.os.Handler
import android.os.Looper
import base.sys.location.api.AndroidLocateFinder
import base.sys.location.api.GoogleLocateFinder
import base.sys.location.api.LocateApiType
import base.sys.location.data.LocateMkv
import base.sys.location.data.LocationVO
import java.util.Collections

/**
 * Locates the device for the waiting LocationRequests: a recent stored fix answers at once,
 * otherwise the finders run and their answers (LocApiRespDispatch) go to every request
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

    /** Google Play services' fused finder, run beside the device's; its fix wins (LocApiRespDispatch) */
    @JvmField
    val googleLocateFinder = GoogleLocateFinder()

    private val handler = Handler(Looper.getMainLooper())

    fun initLocate() {
        cacheLocationVO = null
    }

    fun stopLocate() {
        meetsLocateFinder.stopLocate()
        googleLocateFinder.stopLocate()
    }

    fun dispatchApiLocReq(isForce: Boolean) {
        val stored = LocateMkv.getMyLocation("dispatchApiLocReq")
        if (!isForce && stored != null && !LocateMkv.isOverRefreshLocationTime()) {
            dispatchLocResp(stored, true)
        } else if (!meetsLocateFinder.isRunning) {
            meetsLocateFinder.startLocate()
            if (!googleLocateFinder.isRunning) {
                googleLocateFinder.startLocate()
            }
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
