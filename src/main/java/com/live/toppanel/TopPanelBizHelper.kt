/*
 * Forwards top panel updates to its proxy and reacts to room entry and grade query results. When
 * an anchor's room entry switches the hour board off, the proxy is told the live has ended. Grade
 * results for the presenter update the charm level and, through the common helper's handler,
 * schedule delayed hour board messages, with setHourBoardTime supplying the reference time for
 * that delay.
 */
package com.live.toppanel

import base.common.utils.ObjectUtils
import base.okhttp.api.secure.biz.handler.UserInfoQueryHandler
import base.syncbox.model.live.LiveEnterRoomRsp
import base.syncbox.model.live.opt.LiveOptInfo
import com.live.service.LiveRoomService
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.TopPanelProxy
import com.live.util.HourBoardUtils
import com.live.util.LiveLogger
import event.bus.annotation.EventSubscribe

class TopPanelBizHelper(proxy: TopPanelProxy) : BaseLiveBizHelperImpl<TopPanelProxy>(proxy) {
    /**
     * Zero means no time is recorded; onGradeInfoResult consumes and resets it, so one recorded
     * time schedules at most one message.
     */
    private var hourBoardTime: Long = 0

    init {
        registerBus()
    }

    fun getPanelFragment() = proxy.provideUi()

    fun setPanelGrade(grade: Int) {
        proxy.setCharmLevel(grade)
    }

    fun setPanelState(state: Int) {
        proxy.setFreeGiftCount(state)
    }

    fun setPanelValue(value: Long) {
        proxy.setIncome(value)
    }

    fun setHourBoardTime(time: Long) {
        hourBoardTime = time
    }

    fun applyOptSwitch(optSwitch: LiveOptInfo?) {
        proxy.applyOptSwitch(optSwitch)
    }

    override fun onEnterLiveRoomSuccess(isResume: Boolean, enterRoomRsp: LiveEnterRoomRsp) {
        super.onEnterLiveRoomSuccess(isResume, enterRoomRsp)
        // Only the anchor side checks the hour board switch; a missing switchEntity is treated as
        // not closed.
        if (LiveRoomService.isAnchor()) {
            LiveLogger.log.d("主播端小时榜开关！closeHourBoard = " + enterRoomRsp.switchEntity?.closeHourBoard)
            val switchEntity = enterRoomRsp.switchEntity
            if (switchEntity != null && switchEntity.closeHourBoard) proxy.onLiveEnd()
        }
    }

    @EventSubscribe
    fun onGradeInfoResult(result: UserInfoQueryHandler.Result) {
        // Failed results and those for another page tag are ignored, as are results missing grade
        // or user info.
        if (!result.flag || !result.isSenderEqualTo(LiveRoomService.pageTag)) return
        val userGradeExtend = result.userGradeExtend ?: return
        val userInfo = result.userInfo ?: return
        val fragment = getPanelFragment()
        if (result.vjGradeEnable && userInfo.uid == LiveRoomService.presenterUid) {
            when (result.requestAction) {
                0 -> {
                    fragment.setCharmLevelVisible(true)
                    fragment.setCharmLevel(userGradeExtend.anchorGrade)
                    if (LiveRoomService.isAnchor() && hourBoardTime > 0) {
                        val currentTime = System.currentTimeMillis()
                        // For example, a time recorded 6000 ms ago gives a delay of 9000; one
                        // 20000 ms old, or one in the future, gives 0 and the message is sent with
                        // no delay.
                        var delayTime = currentTime - hourBoardTime
                        hourBoardTime = 0
                        // Show the hour board no earlier than 15 seconds after the recorded time
                        delayTime = if (delayTime < 15000 && delayTime > 0) 15000 - delayTime else 0
                        LiveLogger.log.d("onGradeInfoResult, sendEmptyMessageDelayed delay = $delayTime")
                        // The message is scheduled only while the stored show count is below 3;
                        // action 2 raises that count.
                        if (HourBoardUtils.getHourBoardShowCount() < 3) LiveRoomService.commonHelper?.handler?.sendEmptyMessageDelayed(1537, delayTime)
                    }
                }
                1 -> {
                    if (ObjectUtils.isNotNull(fragment)) fragment.showAnchorGrade(userGradeExtend)
                }
                2 -> {
                    if (ObjectUtils.isNotNull(fragment)) fragment.showAnchorGrade(userGradeExtend)
                    HourBoardUtils.setHourBoardShowCount(HourBoardUtils.getHourBoardShowCount() + 1)
                    LiveRoomService.commonHelper?.handler?.sendEmptyMessageDelayed(1538, 5000)
                }
            }
        }
    }
}
