/*
 * Drives a 30-second viewing task in a live room and the heart gifts it earns. Server task results
 * set inViewTask and giftCount. refreshTimer then either resumes a countdown from the elapsed time
 * kept in ViewTaskManager or resets that time. Gift count changes and timer ticks are posted as
 * timer-state events. When the countdown finishes, it requests the task with argument 1, and a
 * result whose type is 1 restarts the elapsed time at zero. A gift click with a positive count
 * sends a heart gift; a successful send posts the new count and reports the task end with argument
 * 0.
 */
package app.live.heartgift

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import app.live.viewtask.ViewTaskManager
import app.live.viewtask.event.HeartGiftEvents
import base.net.minisock.api.MiniSockApi
import base.net.minisock.handler.SendHeartGiftHandler
import base.net.minisock.handler.TaskViewHandler
import base.syncbox.model.live.room.LiveRoomStChangeEntity
import base.syncbox.model.live.room.LiveRoomStatus
import com.lanvalix.md.dialog.ToastUtils
import com.live.common.util.LiveCommonUtil
import com.live.core.service.LiveRoomService
import com.live.core.viewmodel.LiveVMBase
import com.squareup.otto.Subscribe
import app.resources.NobleResIds
import com.live.service.LiveLinkState
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class HeartGiftViewModel(savedStateHandle: SavedStateHandle) : LiveVMBase() {
    private val tag = "LiveVMHeartGift"
    /**
     * False while a view task runs; onFinish only sends the type-1 request while it is false, and
     * resetState sets it back to true.
     */
    private var sendEnabled = true
    private var giftCount = 0
        set(value) {
            field = value
            // Every assignment, even of the same value, posts the timer state with the new count.
            HeartGiftEvents.postTimerState(elapsedMillis, value, inViewTask)
        }

    private var inViewTask = false
        set(value) {
            field = value
            // Mirrored into ViewTaskManager on every assignment.
            ViewTaskManager.getInstance().setInViewTask(value)
        }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Lets callbacks from a cancelled timer be ignored, and lets getAndSet make the finish request
     * fire once per run.
     */
    private val timerRunning = AtomicBoolean(false)

    /**
     * Starts from the value kept in ViewTaskManager, so progress carries over to a new instance;
     * every assignment writes it back.
     */
    var elapsedMillis: Long = ViewTaskManager.getInstance().getElapsedMillis()
        set(value) {
            field = value
            ViewTaskManager.getInstance().setElapsedMillis(value)
        }

    private fun resetState() {
        this.sendEnabled = true
        stopTimer()
    }

    // 定时器剩余时间
    fun getRemainingMillis() = max(0L, 30 * 1000L - elapsedMillis)

    fun onRoomStatusChanged(st: LiveRoomStChangeEntity) {
        // LIVE_ENDED stops the timer, Broadcasting reports the task end, and other statuses are
        // ignored.
        when (st.roomStatus) {
            LiveRoomStatus.LIVE_ENDED -> {
                resetState()
            }
            LiveRoomStatus.Broadcasting -> {
                reportHeartGiftEnd()
            }
            else -> {
            }
        }
    }

    fun refreshTimer() {
        // While in the task, sending is blocked and the countdown resumes from elapsedMillis;
        // otherwise the elapsed time is zeroed and posted before the timer stops.
        if (inViewTask) {
            sendEnabled = false
            startTimer()
        } else {
            sendEnabled = true
            elapsedMillis = 0L
            HeartGiftEvents.postTimerState(elapsedMillis, giftCount, inViewTask)
            stopTimer()
        }
    }

    fun onGiftButtonClick() {
        // A positive count sends a heart gift; with no gifts, the toast tells whether a task is
        // still running.
        if (giftCount > 0) {
            notifyLeaveRoom()
        } else {
            if (inViewTask) {
                ToastUtils.show(NobleResIds.heartGiftTaskRunning)
            } else {
                ToastUtils.show(NobleResIds.heartGiftUnavailable)
            }
        }
    }

    // 是否需要显示观众退出的弹窗
    fun shouldShowExitTip(): Boolean {
        if (inViewTask) {
            val ts = System.currentTimeMillis()
            val tts = ts+TimeZone.getDefault().rawOffset
            // Subtracting the local time of day gives the UTC millis of local midnight, using the
            // raw offset without daylight saving. For example, with an 8 h offset and ts =
            // 3,600,000 (01:00 UTC), tts % day = 32,400,000, so timestamp = -28,800,000, which is
            // 00:00 in UTC+8.
            val timestamp = ts - tts % 86400000L
            if (LiveCommonUtil.getLong("key_view_task_exit_tip") != timestamp) {
                // The day is stored, so a later call on the same day returns false.
                LiveCommonUtil.putLong("key_view_task_exit_tip", timestamp)
                return true
            }
        }
        return false
    }

    fun reportHeartGiftEnd() {
        // Sent with 0, while a finished countdown sends 1.
        MiniSockApi.requestViewTask(LiveRoomService.getRoomSession(), 0)
    }

    private fun notifyLeaveRoom() {
        MiniSockApi.sendHeartGift(LiveRoomService.getRoomSession())
    }

    private fun startTimer() {
        // Cancels any earlier timer first so that two countdowns never update elapsedMillis at
        // once.
        stopTimer()
        // For example, elapsedMillis 12000 gives an 18000 ms countdown; elapsed time at or past
        // 30000 gives 0.
        val remainingMillis = getRemainingMillis();
        countDownTimer = object : CountDownTimer(remainingMillis, 100L) {
            override fun onFinish() {
                // Only the first finish of a running timer sends the request; a timer stopped
                // before it finishes sends nothing.
                if (timerRunning.getAndSet(false)) {
                    if (!sendEnabled) {
                        MiniSockApi.requestViewTask(LiveRoomService.getRoomSession(), 1)
                    }
                }
            }

            override fun onTick(millisInFuture: Long) {
                if (timerRunning.get()) {
                    // Measured against the full 30 s, which matches because the countdown started
                    // at 30000 minus the elapsed time; resuming at 12000 elapsed, a tick with
                    // 17900 left gives 12100.
                    elapsedMillis = (30 * 1000L - millisInFuture)
                    HeartGiftEvents.postTimerState(elapsedMillis, giftCount, inViewTask)
                }
            }
        }
        // Set before start so the first tick is not dropped.
        timerRunning.set(true)
        countDownTimer?.start()
    }

    private fun stopTimer()  {
        countDownTimer?.let { timer ->
            timerRunning.set(false);
            timer.cancel()
            HeartGiftEvents.postTimerState(elapsedMillis, giftCount, inViewTask)
        }
    }

    @Subscribe
    fun handleSendHeartGiftResult(result: SendHeartGiftHandler.Result){
        // A failed send changes nothing.
        if (!result.flag) return
        HeartGiftEvents.postGiftCount(result.rsp.heartGiftCount)
        giftCount = result.rsp.heartGiftCount
        reportHeartGiftEnd();
        ViewTaskManager.getInstance().refreshRoomState(LiveLinkState.getRoomInfo(), false,0)
    }

    // 任务结果处理
    @Subscribe
    fun handleViewTaskResult(result: TaskViewHandler.Result){
        // Results for another room session are ignored.
        if (!result.isSenderEqualTo(LiveRoomService.getRoomSession())) return
        if (result.flag) {
            ViewTaskManager.getInstance().setRemainTimes(result.viewTaskRsp.remainTimes)
            ViewTaskManager.getInstance().setTotalTimes(result.viewTaskRsp.totalTimes)
            inViewTask = result.viewTaskRsp.inViewTask
            giftCount = result.viewTaskRsp.heartGiftCount
            // A type-1 result zeroes the elapsed time before refreshTimer, so a new countdown runs
            // the full 30 s.
            if (result.type == 1) {
                elapsedMillis = 0
                ViewTaskManager.getInstance().refreshRoomState(LiveLinkState.getRoomInfo(), false,0)
            }
            refreshTimer()
            HeartGiftEvents.postGiftCount(giftCount)
        }
    }

    override fun needRegisterBus(): Boolean {
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it cannot post or send requests after the view model is cleared.
        resetState()
    }
}
