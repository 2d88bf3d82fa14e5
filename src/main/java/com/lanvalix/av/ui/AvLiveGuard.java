package com.lanvalix.av.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.lanvalix.av.AvCallRouter;
import com.lanvalix.av.model.AvBizType;
import com.lanvalix.av.ui.match.AvMatchSuccessActivity;
import com.lanvalix.av.util.AvCallMapper;
import com.lanvalix.av.util.AvDebugLogger;
import com.lanvalix.av.util.AvSearchingStateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.sys.app.AppInfoUtils;
import base.sys.permission.utils.PermissionUtils;
import base.syncbox.model.av.AvActionSuccessNty;
import base.syncbox.model.av.AvAuthSuccessNty;
import base.syncbox.model.av.AvScheduleNty;
import base.syncbox.packet.sync.ChatSyncManager;
import rx.functions.Action0;
import support.core.sdk.tracker.ActivityTracker;

public class AvLiveGuard {

    /**
     * The audio/video call screen's state: the screens it may shrink onto. From the start it
     * shows the invite of each call that comes in; a shrunk match search shows as a float view
     * over those screens until it is tapped (the search opens again) or its match comes.
     */
    public static class AvUiInit {
        private static final List<String> floatViewClasses = new ArrayList<>();
        private static final ChatSyncManager.Listener avEvents = AvUiInit::onAvEvent;
        private static final FloatViews floatViews = new FloatViews();
        private static Application registeredApp;

        private static boolean shrinked;
        private static boolean searching;
        private static boolean videoMode;

        /** The match search runs on behind a small float view instead of its screen. */
        public static void setShrinked(boolean value) {
            shrinked = value;
            if (!value) {
                floatViews.hide();
            }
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
            ChatSyncManager.getInstance().register(avEvents,
                    Arrays.asList(ChatSyncManager.AV_SCHEDULE, ChatSyncManager.AV_ACTION_SUCCESS_NTY));
            Context context = AppInfoUtils.INSTANCE.getAppContext();
            if (context instanceof Application && context != registeredApp) {
                registeredApp = (Application) context;
                registeredApp.registerActivityLifecycleCallbacks(floatViews);
            }
        }

        private static void onAvEvent(int eventType, Object... args) {
            if (eventType == ChatSyncManager.AV_SCHEDULE) {
                onIncomingCall((AvScheduleNty) args[0]);
            } else if (shrinked && ActivityTracker.getResumed() != null) {
                // The shrunk search's match came: its success page opens, as the search screen does.
                setShrinked(false);
                AvCallRouter.AvEndNavigator.startMatchSuccess(ActivityTracker.getResumed(),
                        AvMatchSuccessActivity.MatchType.MATCH_COUNTDOWN, AvBizType.CALLER_MATCH,
                        AvCallMapper.fromSuccessNty((AvActionSuccessNty) args[0]));
            }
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

    /** Runs a call's first step (action) unless a call is on already: one call at a time. */
    public static void guard(Activity activity, Action0 action) {
        if (AvCallRouter.getActiveFlag().get()) {
            AvDebugLogger.log("guard: a call is on, " + activity + " starts none");
            return;
        }
        action.call();
    }

    /** Shows the shrunk search's float view over each of the screens it may float over while in front. */
    static class FloatViews implements Application.ActivityLifecycleCallbacks, AvSearchFloatViewListener {
        private AvSearchFloatView view;

        @Override
        public void onActivityResumed(Activity activity) {
            if (AvUiInit.shrinked && view == null && AvUiInit.floatViewClasses.contains(activity.getClass().getName())
                    && PermissionUtils.hasPermission()) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.TOP | Gravity.START;
                params.y = activity.getResources().getDisplayMetrics().heightPixels / 3;
                view = new AvSearchFloatView(activity);
                view.setParams(params);
                view.setListener(this);
                activity.getWindowManager().addView(view, params);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (view != null && view.getContext() == activity) {
                hide();
            }
        }

        void hide() {
            if (view != null) {
                ((Activity) view.getContext()).getWindowManager().removeViewImmediate(view);
                view = null;
            }
        }

        @Override
        public void onFloatViewClick(Context context) {
            AvUiInit.setShrinked(false);
            AvCallRouter.startMatching((Activity) context, AvUiInit.videoMode);
        }

        @Override
        public void onFloatTapped(Context context) {
            onFloatViewClick(context);
        }

        @Override
        public void onCloseClicked() {
            AvUiInit.setShrinked(false);
        }

        @Override
        public void onRefreshClicked() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
