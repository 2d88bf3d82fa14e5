package com.lanvalix.av

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.syncbox.model.av.AvEndNty
import com.lanvalix.av.dialog.AlertDialogAvCallActivity
import com.lanvalix.av.model.AvBizType
import com.lanvalix.av.model.AvData
import com.lanvalix.av.ui.avcall.AvCallActivity
import com.lanvalix.av.ui.avcall.AvEndActivity
import com.lanvalix.av.ui.match.AvMatchSuccessActivity
import com.lanvalix.av.ui.match.AvSearchActivity
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Opens the call screen, one call at a time, and keeps what the running call shares: its data,
 * its service, and the sessions that are still on (a session leaves when it is hung up or ends).
 */
object AvCallRouter {

    private val activeFlag = AtomicBoolean(false)
    private val sessionIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private var avData: AvData? = null
    private var avService: AvService? = null

    /** True when the session is no longer on (or has no id): its screen has nothing to show. */
    /**
     * Opens the call screen for the call (data), unless a call is already on: its session is on
     * until it is hung up or ends.
     */
    @JvmStatic
    fun startCall(activity: Activity, bizType: AvBizType, data: AvData): Boolean {
        if (!activeFlag.compareAndSet(false, true)) {
            core.log.logger.AvLogger.d("AvLog", "startCall: a call is already on")
            return false
        }
        data.sessionId?.let { sessionIds.add(it) }
        activity.startActivity(Intent(activity, AvCallActivity::class.java)
            .putExtra("avBizType", bizType).putExtra("data", data))
        return true
    }

    /** Opens the match search with its extras (AvSearchActivity.searchParam). */
    @JvmStatic
    fun start(activity: Activity, searchParam: Bundle) {
        activity.startActivity(Intent(activity, AvSearchActivity::class.java).putExtras(searchParam))
    }

    /** Opens the match search of the kind the match screen asked for (its request was taken). */
    @JvmStatic
    fun startMatching(activity: Activity, isVideo: Boolean) {
        activity.startActivity(Intent(activity, AvSearchActivity::class.java).putExtra("isVideo", isVideo))
    }

    @JvmStatic
    fun checkSession(from: String, sessionId: String?): Boolean {
        val ended = sessionId.isNullOrBlank() || !sessionIds.contains(sessionId)
        if (ended) {
            core.log.logger.AvLogger.d("AvLog", "$from: session $sessionId is not on")
        }
        return ended
    }

    @JvmStatic
    fun getActiveFlag(): AtomicBoolean = activeFlag

    @JvmStatic
    fun getSessionIds(): MutableSet<String> = sessionIds

    @JvmStatic
    fun getAvData(): AvData? = avData

    @JvmStatic
    fun setAvData(data: AvData?) {
        avData = data
    }

    @JvmStatic
    fun setAvService(service: AvService?) {
        avService = service
    }

    /** Opens the pages that follow a call. */
    object AvEndNavigator {

        /** The match's success page, which then starts the call (bizType, data). */
        @JvmStatic
        fun startMatchSuccess(activity: Activity, matchType: AvMatchSuccessActivity.MatchType, bizType: AvBizType, data: AvData) {
            activity.startActivity(Intent(activity, AvMatchSuccessActivity::class.java)
                .putExtra("avMatchType", matchType).putExtra("avBizType", bizType).putExtra("data", data))
        }

        /** The invite of a call that comes in (data: who calls, and how), over any screen. */
        @JvmStatic
        fun openCallInvite(context: Context, data: AvData) {
            val intent = Intent(context, AlertDialogAvCallActivity::class.java).putExtra("data", data)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** The end page of a call: what the call ended with (end) and who it was with (data). */
        @JvmStatic
        fun showAvEndPage(activity: Activity, endNty: AvEndNty, data: AvData) {
            activity.startActivity(Intent(activity, AvEndActivity::class.java)
                .putExtra("end", endNty).putExtra("data", data))
        }
    }
}
