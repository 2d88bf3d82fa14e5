/*
 * Runs the heart gift task for a live room: a 30-second countdown, the number of heart gifts the
 * user holds, and requests to send a gift or report task status. Server replies arrive on the
 * event bus, which is joined in init, and are matched by apiSender. A view task reply sets the
 * count and the enabled flag, then starts or stops the countdown through refreshCountdown.
 * remainingTime holds the milliseconds already elapsed in the window and is mirrored into
 * LiveTaskManager, so a new helper resumes from the stored value, and changes are broadcast with
 * TaskTimeEvent.
 */
package com.live.gift.heart

import android.os.CountDownTimer
import base.net.minisock.handler.SendHeartGiftHandler
import base.net.minisock.handler.TaskViewHandler
import base.syncbox.model.live.room.LiveRoomStChangeEntity
import base.syncbox.model.live.room.LiveRoomStatus
import com.live.common.old.task.LiveTaskManager
import com.live.common.old.task.event.TaskTimeEvent
import com.live.service.LiveLinkState
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.HeartGiftProxy
import com.live.util.LiveUtil
import com.lanvalix.md.dialog.ToastUtils
import com.squareup.otto.Subscribe
import live.app.R
import app.net.api.task.TaskSignInApi
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * 心形礼物模块
 */
class HeartGiftBizHelper(proxy: HeartGiftProxy) : BaseLiveBizHelperImpl<HeartGiftProxy>(proxy) {
    private var countdownTimer: CountDownTimer? = null
    /**
     * True only while a started timer has been neither cancelled nor finished; onTick and onFinish
     * check it so a stopped timer stays silent.
     */
    private val timeStarted = AtomicBoolean()
    private var hasHeartGift = false
    private var heartGiftCount = 0
    private var remainingTime: Long = 0
    /**
     * Starts paused. Only refreshCountdown with the gift enabled clears it, and onFinish reports
     * completion only while it is false.
     */
    private var countdownPaused = true

    init {
        val time = LiveTaskManager.getInstance().remainingMillis
        remainingTime = time
        registerBus()
    }

    private fun disableHeartGift() {
        countdownPaused = true
        cancelCountdown()
    }

    private fun getHeartCount(): Int {
        return heartGiftCount
    }

    private fun sendHeartGift() {
        TaskSignInApi.sendGift(apiSender)
    }

    private fun setHeartEnabled(enabled: Boolean) {
        hasHeartGift = enabled
        LiveTaskManager.getInstance().isEnabled = enabled
    }

    private fun setGiftCount(heartCount: Int) {
        heartGiftCount = heartCount
        TaskTimeEvent.post(remainingTime, heartGiftCount, hasHeartGift)
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        cancelCountdown()
        // The timer runs only for what is left of the window and ticks every 100 ms. Example: with
        // 12000 ms elapsed it runs 18000 ms, and a tick at 18000 ms left stores 30000 - 18000 =
        // 12000 again.
        val countdownTimer = object:CountDownTimer(getCountdownMillis(),
            100) {
            override fun onFinish() {
                // getAndSet clears the flag, so status 1 is sent at most once per started timer,
                // and never while paused.
                val hasFinished = timeStarted.getAndSet(false)
                if (hasFinished && !countdownPaused) {
                    TaskSignInApi.notifyStatus(apiSender, 1)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (timeStarted.get()) {
                    //修改心形礼物剩余时间
                    setRemainingTime(30000L - millisUntilFinished)
                    TaskTimeEvent.post(remainingTime, heartGiftCount, hasHeartGift)
                }
            }
        }
        countdownTimer.let {
            this.countdownTimer=it
            timeStarted.set(true)
            it.start()
        }

    }

    private fun cancelCountdown() {
        if (countdownTimer != null) {
            timeStarted.set(false)
            countdownTimer!!.cancel()
            TaskTimeEvent.post(remainingTime, heartGiftCount, hasHeartGift)
        }
    }

    fun setRemainingTime(remainingTime: Long) {
        this.remainingTime = remainingTime
        LiveTaskManager.getInstance().remainingMillis = remainingTime
    }

    @Subscribe
    fun handleSendHeartGiftResult(res: SendHeartGiftHandler.Result) {
        // Ignores replies to other senders and failed replies. On success it updates the count,
        // sends the status again and requests the task again.
        if (!res.isSenderEqualTo(apiSender) || !res.flag) {
            return
        }
        TaskTimeEvent.postGiftCount(res.rsp.heartGiftCount)
        setGiftCount(res.rsp.heartGiftCount)
        notifyHeartGiftStatus()
        LiveTaskManager.getInstance()
            .requestTask(LiveLinkState.getUid(), false, 0)
    }

    /**
     * 判断是否跨自然日
     */
    fun resetIfNewDay(): Boolean {
        if (hasHeartGift) {
            val curTime = System.currentTimeMillis()
            val timeZone = TimeZone.getDefault()
            val deltaTime = timeZone.rawOffset
            // Rounds the current time down to the start of the local day using the raw zone
            // offset, which ignores daylight saving. Example: with an offset of 28800000 at local
            // 10:00, (offset + now) mod 86400000 is 36000000, and subtracting it gives local
            // midnight. A value that differs from the stored one means a new day, so the room is
            // reset once and the new value is saved.
            val resetTime = curTime - (deltaTime + curTime) % (24 * 60 * 60 * 1000)
            if (LiveUtil.getResetTime() != resetTime) {
                proxy.notifyRoomReset()
                LiveUtil.setResetTime(resetTime)
                return true
            }
        }
        return false
    }

    /**
     * 心形礼物任务状态通知
     */
    fun notifyHeartGiftStatus() {
        TaskSignInApi.notifyStatus(apiSender, 0)
    }

    fun getCountdownMillis(): Long {
        // Time left in the window, never negative: 25000 elapsed gives 5000, and 40000 gives 0.
        return max(0L, 30000L - remainingTime)
    }

    /**
     *  直播间状态改变
     *
     * @param notify
     */
    fun onRoomStatusChanged(notify: LiveRoomStChangeEntity) {
        when (notify.roomStatus) {
            LiveRoomStatus.LIVE_ENDED -> disableHeartGift()
            LiveRoomStatus.Broadcasting ->                 //直播间在直播
                notifyHeartGiftStatus()
            else -> {}
        }
    }

    /**
     * 直播间destroy
     */
    override fun onLiveRoomDestroyed() {
        super<BaseLiveBizHelperImpl>.onLiveRoomDestroyed()
        disableHeartGift()
    }

    /**
     * 刷新倒计时
     */
    fun refreshCountdown() {
        if (hasHeartGift) {
            countdownPaused = false
            startCountdown()
        } else {
            // While disabled, the elapsed time is zeroed so the next enabled countdown runs the
            // full 30 seconds.
            countdownPaused = true
            setRemainingTime(0)
            TaskTimeEvent.post(remainingTime, heartGiftCount, hasHeartGift)
            cancelCountdown()
        }
    }

    /**
     * 发送心形礼物
     *
     */
    fun onHeartGiftClicked() {
        // Only a positive count sends a gift; otherwise the toast says whether the gift is
        // counting down or unavailable.
        if (getHeartCount() > 0) {
            sendHeartGift()
        } else {
            if (hasHeartGift) {
                //倒计时
                ToastUtils.show(R.string.string_heart_gift_count_down_tip)
            } else {
                //心形礼物不可用
                ToastUtils.show(R.string.string_heart_gift_unavailable_tip)
            }
        }
    }

    @Subscribe
    fun handleViewTaskResult(res: TaskViewHandler.Result) {
        if (!res.isSenderEqualTo(apiSender)) {
            return
        }
        if (res.flag) {
            LiveTaskManager.getInstance()
                .setViewTaskCount(res.viewTaskRsp.viewTaskCount)
            LiveTaskManager.getInstance()
                .setViewTaskReward(res.viewTaskRsp.viewTaskReward)
            LiveLinkState.clearLinkState()
            //设置心型礼物数量
            setGiftCount(res.viewTaskRsp.heartGiftCount)
            //设置任务开启状态 true false
            setHeartEnabled(res.viewTaskRsp.heartEnabled)
            // Type 1 restarts the window from zero before refreshCountdown starts the timer, and
            // asks for the task again.
            if (res.type == 1) {
                setRemainingTime(0)
                LiveTaskManager.getInstance()
                    .requestTask(LiveLinkState.getUid(), false, 0)
            }
            //进入时间到开启状态才开启倒计时
            refreshCountdown()
            TaskTimeEvent.postGiftCount(getHeartCount())
        }
    }
}
