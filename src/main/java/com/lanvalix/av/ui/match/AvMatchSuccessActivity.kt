/*
 * Hosts the match-success screen, picking a normal or countdown fragment by the intent's match
 * type and holding the AvData that both fragments read through getMatchData. Data comes from the
 * intent's "data" extra or from an AV_ACTION_SUCCESS chat-sync notification registered for in
 * onCreate and removed in onDestroy; a fragment is placed only once data exists. While data is
 * present, finish() does nothing, so the page closes only through finishMatch(), which finishes
 * and then starts the call with the stored biz type.
 */
package com.lanvalix.av.ui.match

import android.os.Bundle
import core.log.logger.AvLogger
import base.syncbox.model.av.AvActionSuccessNty
import base.syncbox.packet.sync.ChatSyncManager
import base.widget.activity.BaseMixToolbarActivity
import com.lanvalix.av.AvCallRouter
import com.lanvalix.av.model.AvBizType
import com.lanvalix.av.model.AvData
import com.lanvalix.av.util.AvCallMapper
import lib.basement.R
import android.graphics.Color
import widget.nice.common.toolbar.TitleBarConfig

class AvMatchSuccessActivity : BaseMixToolbarActivity(), ChatSyncManager.NotifyListener {

    private var matchData: AvData? = null

    private lateinit var bizType: AvBizType
    private lateinit var matchType: MatchType

    enum class MatchType {
        MATCH_NORMAL, MATCH_COUNTDOWN
    }

    private fun readIntentExtras() {
        intent?.apply {
            // Both type extras are cast to non-null types, so each must be present or the cast
            // throws.
            matchType = getSerializableExtra("avMatchType") as MatchType
            bizType = getSerializableExtra("avBizType") as AvBizType
            if (getSerializableExtra("data") != null) {
                matchData = getSerializableExtra("data") as AvData
            }
        }
    }

    private fun showMatchFragment() {
        var frag = when (matchType) {
            MatchType.MATCH_NORMAL -> AvMatchSuccessFragNormal()
            MatchType.MATCH_COUNTDOWN -> AvMatchSuccessFragCountdown()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.root, frag)
            .commitAllowingStateLoss()
    }

    /**
     * The notification's first argument is cast to AvActionSuccessNty; the mapped data replaces
     * any earlier data and the fragment is placed again.
     */
    override fun onChatSyncEvent(type: Int, vararg args: Any?) {
        if (type == ChatSyncManager.AV_ACTION_SUCCESS) {
            AvLogger.d(
                "AvMatchSuccessActivity", "在AvMatchSuccessActivity页匹配成功  收到avActionSuccessNty"
            )
            (args[0] as AvActionSuccessNty).apply {
                matchData = AvCallMapper.fromSuccessNty(this)
            }
            if (matchData != null) {
                showMatchFragment()
            }
        }
    }

    /**
     * The same list is passed to register and unregister so both cover the same event types.
     */
    private val listenTypes = mutableListOf<Int>(ChatSyncManager.AV_ACTION_SUCCESS)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatSyncManager.getInstance()
            .register(this, listenTypes)
        setContentView(R.layout.activity_av_match_success)
        readIntentExtras()
        if (matchData != null) {
            showMatchFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatSyncManager.getInstance()
            .unregister(this, listenTypes)
    }

    override fun createToolbarConfig(): TitleBarConfig {
        // dark theme
        return createToolbarBuilder().setColor(Color.BLACK).build()
    }

    override fun finish() {
        //有匹配数据时页面只通过finishMatch()关闭
        if (matchData == null) {
            super.finish()
        }
    }

    fun finishMatch() {
        // Calls the base finish directly, so the override that blocks closing while data is
        // present is skipped.
        super.finish()
        matchData?.let {
            // The call starts only when match data exists, using the biz type read from the
            // intent.
            AvCallRouter.startCall(this, bizType, it)
        }
    }

    fun getMatchData(): AvData? {
        return matchData
    }
}
