/*
 * Inflates the fragment's view binding with the room activity's inflater while the fragment is
 * being constructed, then adds the fragment to the live room's fragment manager in the given
 * container. The attach step is skipped if the activity is finishing or destroyed. A bizHelper is
 * created and initAsyncCallback is run only after the add transaction is issued. The coroutine
 * scope used for lazy inflation is cancelled in onDestroy.
 */
package com.live.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.IdRes
import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding
import base.widget.fragment.BaseViewBindingFragment
import com.live.common.ui.BaseRoomActivity
import com.live.service.LiveRoomService
import com.live.service.arc.BaseLiveBizHelper
import com.live.service.arc.LiveBizProxy
import com.live.util.LiveLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * With lazyInit the binding is inflated off the main thread and attached later on Main;
 * otherwise both run synchronously in the constructor.
 */
abstract class LibxLiveFragment<V : ViewBinding, P : LiveBizProxy, B : BaseLiveBizHelper<P>>(
    @IdRes val container: Int,
    activity: BaseRoomActivity,
    var initAsyncCallback: Runnable? = null,
    lazyInit: Boolean = true
) : BaseViewBindingFragment<V>() {

    /**
     * Stays null until attachToLiveActivity gets past the transaction, so subclasses must expect
     * null before then, or for good if the activity had finished.
     */
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected var bizHelper: B? = null

    /**
     * Has no parent job; cancelling it in onDestroy can stop a pending lazy init before it reaches
     * the Main attach step.
     */
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    protected var fragmentScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    init {
        if (lazyInit) {
            // Inflate in the background, then attach on the main thread.
            fragmentScope.launch {
                internalInit(activity)
                withContext(Dispatchers.Main) {
                    // Checked again on Main because the activity may have finished while inflation
                    // ran in the background.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        attachToLiveActivity()
                    }
                }
            }
        } else {
            internalInit(activity)
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                attachToLiveActivity()
            }
        }
    }

    private fun internalInit(activity: BaseRoomActivity) {
        createViewBinding(LayoutInflater.from(activity), null)
    }

    private fun attachToLiveActivity() {
        try {
            // If commonHelper or its fragmentManager is null, the add is skipped silently, yet
            // bizHelper is still built and the callback still runs.
            LiveRoomService.commonHelper?.fragmentManager?.beginTransaction()
                ?.add(container, this@LibxLiveFragment)
                ?.commitAllowingStateLoss()
            bizHelper = initBizHelper()
            initAsyncCallback?.run()
            // Cleared after running, so the callback fires at most once and is not kept alive by
            // the fragment.
            initAsyncCallback = null
        } catch (e: Throwable) {
            LiveLogger.e("attachToLiveActivity error", e)
        }
    }

    override fun onViewBindingCreated(viewBinding: V, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        //DO NOTHING
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            fragmentScope.cancel()
        } catch (e: Throwable) {
            LiveLogger.e("fragmentScope cancel error", e)
        }
    }

    abstract fun initBizHelper(): B
}
