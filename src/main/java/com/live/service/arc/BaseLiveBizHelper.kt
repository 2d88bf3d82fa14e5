/*
 * Base for live-room helpers. Each helper owns a proxy, tracks per-interface request flags and
 * runs lifecycle hooks that set liveRoomPrepared and forward to the proxy. Subclasses decide how
 * they register with the event bus. reset clears every request flag.
 */
package com.live.service.arc

import androidx.annotation.CallSuper
import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleObserver
import base.syncbox.model.live.LiveEnterRoomRsp
import base.sys.utils.ReqGenerate
import com.live.util.LiveLogger

abstract class BaseLiveBizHelper<T : LiveBizProxy> constructor(
    @JvmField val proxy: T
) : LifecycleObserver {

    fun getProxy(): T = proxy

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected val apiSender: String = ReqGenerate.genPageTag(javaClass.name)

    /**
     * The map is keyed by interface name. A missing key counts as not requesting.
     */
    private val apiRequestingFlag = hashMapOf<String, Boolean>()

    fun getPageTag(): String {
        return proxy.pageTag
    }

    init {
        LiveLogger.debug("Live:initBizHelper:$apiSender")
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected fun isRequesting(interName: String): Boolean {
        return apiRequestingFlag[interName] ?: false
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected fun isRequestingOrSend(interName: String): Boolean {
        // Returns true only when the flag is already true. Otherwise it sets the flag and returns
        // false, so a first call for "x" returns false and a second returns true until
        // setRequesting("x", false) clears it.
        val isRequesting = apiRequestingFlag[interName]?.takeIf {
            return@takeIf it == true
        }
        return isRequesting ?: run {
            setRequesting(interName, true)
            return@run false
        }
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected fun setRequesting(interName: String, flag: Boolean) {
        apiRequestingFlag[interName] = flag
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    abstract fun registerBus()

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    abstract fun needUnregisterBus(): Boolean

    @CallSuper
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    open fun onEnterLiveRoomSuccess(reconnect: Boolean, enterRoomRsp: LiveEnterRoomRsp) {
    }

    @CallSuper
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    open fun onLiveRoomResumed(fromRestart: Boolean) {
        // The flag is set before the proxy is notified, so proxy code run from onLiveRoomPrepared
        // already sees true.
        liveRoomPrepared = true
        proxy.onLiveRoomPrepared(fromRestart)
    }

    @CallSuper
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    open fun onLiveRoomDestroyed() {
        liveRoomPrepared = false
        proxy.onLiveRoomDestroyed()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    var liveRoomPrepared = false

    @CallSuper
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    open fun reset() {
        // Clearing all flags means no earlier request blocks isRequestingOrSend after a reset.
        apiRequestingFlag.clear()
    }
}
