package com.lanvalix.av.ui;

import android.app.Activity;
import android.content.Context;

import com.lanvalix.av.AvCallRouter;
import com.lanvalix.av.util.AvCallMapper;
import com.lanvalix.av.util.AvSearchingStateUtil;

import java.util.ArrayList;
import java.util.List;

import base.sys.app.AppInfoUtils;
import base.syncbox.model.av.AvAuthSuccessNty;
import base.syncbox.model.av.AvScheduleNty;
import base.syncbox.packet.sync.ChatSyncManager;
import support.core.sdk.tracker.ActivityTracker;

public class AvLiveGuard {

    /**
     * The audio/video call screen's state: the screens it may shrink onto. From the start it
     * shows the invite of each call that comes in.
     */
    public static class AvUiInit {
        private static final List<String> floatViewClasses = new ArrayList<>();
        private static final ChatSyncManager.Listener incomingCalls =
                (eventType, args) -> onIncomingCall((AvScheduleNty) args[0]);

        private static boolean shrinked;
        private static boolean searching;
        private static boolean videoMode;

        /** The match search runs on behind a small float view instead of its screen. */
        public static void setShrinked(boolean value) {
            shrinked = value;
        }

        public static void setSearching(boolean value) {
            searching = value;
        }

        public static void setVideoMode(boolean value) {
            videoMode = value;
        }

        public static void init(List<String> classes) {
            floatViewClasses.clear();
            if (classes != null) {
                floatViewClasses.addAll(classes);
            }
            ChatSyncManager.getInstance().register(incomingCalls, ChatSyncManager.AV_SCHEDULE);
        }

        /** A call comes in: the search screen closes and the invite opens over the screen in front. */
        static void onIncomingCall(AvScheduleNty nty) {
            AvSearchingStateUtil.incomingCall();
            Activity front = ActivityTracker.getResumed();
            Context context = front != null ? front : AppInfoUtils.INSTANCE.getAppContext();
            AvCallRouter.AvEndNavigator.openCallInvite(context,
                    AvCallMapper.Converter.convert(AvAuthSuccessNty.convertAvScheduleNty(nty)));
        }
    }
}
