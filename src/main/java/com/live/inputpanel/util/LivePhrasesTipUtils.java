/*
 * Schedules delayed checks that may post a short-phrase tip to the app event bus, and cancels them
 * once a tip is sent. startTipTimers first clears PhraseTipState, then picks one of two plans: for
 * a new-user guide it schedules one task after 10 seconds; otherwise it records a start time and
 * schedules a one-shot check after 30 seconds plus a check repeating every 10 seconds. Every task
 * returns early while PhraseTipState is blocked. Posting a tip cancels all three task types before
 * the event goes out, so the remaining checks stop.
 */
package com.live.inputpanel.util;

import app.log.DebugLog;
import app.res.AppStrings;

import base.common.utils.ResourceUtils;
import base.sys.timer.AppTimerService;
import base.sys.timer.BaseTimerTask;
import base.sys.utils.BaseEvent;

import base.app.AppEventBus;

public class LivePhrasesTipUtils {
    public static void startTipTimers() {
        // Reset comes before any task is scheduled, so a task never reads a blocked flag left over
        // from an earlier run.
        PhraseTipState.reset();

        if (PhraseGuideConfig.isNewUserPhraseGuide()) {
            DebugLog.debug("LivePhrasesTipEvent isNewUserPhraseGuide");
            AppTimerService.INSTANCE.addDelayTimerTask(new PhraseTipNewUserTask(), 10000L);
        } else {
            // The time record must exist before either timeout check runs, because both tasks
            // below compare against it.
            PhraseGuideConfig.initTimeRecord();
            AppTimerService.INSTANCE.addDelayTimerTask(new PhraseTipNoSendTask(), 30000L);
            // Repeats every 10 seconds until a tip is posted or stopTipTimers is called.
            AppTimerService.INSTANCE.addRepeatTimerTask(new PhraseTipNoRecvTask(), 10000L, 10000L);
        }
    }

    public static void stopTipTimers() {
        BaseTimerTask.cancel(PhraseTipNewUserTask.class);
        BaseTimerTask.cancel(PhraseTipNoSendTask.class);
        BaseTimerTask.cancel(PhraseTipNoRecvTask.class);
    }

    private static class PhraseTipNewUserTask extends BaseTimerTask {
        @Override
        protected void runTask() {
            DebugLog.debug("LivePhrasesTipEvent PhraseTipNewTimeTask runTask");

            if (PhraseTipState.isBlocked()) {
                return;
            }

            LivePhrasesTipEvent.post(ResourceUtils.getString(AppStrings.string_shortphrase_bottombar_entry));
            // Marked only after a successful post, so a blocked run leaves the new-user guide
            // eligible next time.
            PhraseGuideConfig.markNewUserGuideShown();
        }
    }

    private static class PhraseTipNoSendTask extends BaseTimerTask {
        @Override
        protected void runTask() {
            DebugLog.debug("LivePhrasesTipEvent PhraseTipNoSendTimeTask runTask");

            if (PhraseTipState.isBlocked()) {
                return;
            }

            if (!PhraseGuideConfig.isNoSendTimeout()) {
                return;
            }

            LivePhrasesTipEvent.post(ResourceUtils.getString(AppStrings.string_shortphrase_guide_entry));
        }
    }

    private static class PhraseTipNoRecvTask extends BaseTimerTask {
        @Override
        protected void runTask() {
            DebugLog.debug("LivePhrasesTipEvent PhraseTipNoRecvTimeTask runTask");

            if (PhraseTipState.isBlocked()) {
                return;
            }

            if (!PhraseGuideConfig.isNoRecvTimeout()) {
                return;
            }

            LivePhrasesTipEvent.post(ResourceUtils.getString(AppStrings.string_shortphrase_guide_entry));
        }
    }

    public static class LivePhrasesTipEvent extends BaseEvent {
        public String tips;

        protected LivePhrasesTipEvent(String tips) {
            super("");
            this.tips = tips;
        }

        public static void post(String tips) {
            // Cancelling first stops the other scheduled tasks, including the repeating one, from
            // posting a second tip.
            stopTipTimers();
            AppEventBus.post(new LivePhrasesTipEvent(tips));
            DebugLog.debug("LivePhrasesTipEvent:" + tips);
        }
    }
}
