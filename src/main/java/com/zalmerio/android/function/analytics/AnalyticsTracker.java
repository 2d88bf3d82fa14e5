/*
 * Turns each app action into a named event string and hands it to one package-private track
 * method, which writes it as a single info-level log line under a fixed tag. Every public method
 * is a static wrapper that passes a fixed snake_case event name, and all but the upgrade one pass
 * no value, so their lines hold only the name. No state is kept between calls and calls need no
 * order; each call logs at once on the calling thread.
 */
package com.zalmerio.android.function.analytics;

import android.content.Context;
import android.util.Log;

/**
 * The app's analytics events. No analytics service is linked in, so each event goes to the log.
 */
public class AnalyticsTracker {
    /**
     * Log tag for every event line; filtering logcat by this tag lists the tracked events in the
     * order they fired.
     */
    private static final String TAG = "AnalyticsTracker";

    /**
     * The login page view and login click each log their bare event name, once per call.
     */
    public static void trackLoginPageView(Context context) {
        track(context, "login_page_view", null);
    }

    public static void trackLoginClick(Context context) {
        track(context, "login_click", null);
    }

    public static void trackForgetPasswordClick(Context context) {
        track(context, "forget_password_click", null);
    }

    public static void trackSignUpShow(Context context) {
        track(context, "sign_up_show", null);
    }

    public static void trackSignUpNext(Context context) {
        track(context, "sign_up_next", null);
    }

    /**
     * Unlike its neighbours this method is named on an action, but it logs
     * phone_confirmation_show, which pairs with phone_confirmation_next below; keep the two names
     * in step if either changes.
     */
    public static void onPhoneConfirmationOpened(Context context) {
        track(context, "phone_confirmation_show", null);
    }

    /**
     * Logs phone_confirmation_next; the method name and the event name differ, so search by the
     * event string when matching log lines to callers.
     */
    public static void onConfirmationCodeClicked(Context context) {
        track(context, "phone_confirmation_next", null);
    }

    /**
     * Each page view logs one bare name per call, so repeated visits produce repeated lines with
     * nothing to tell them apart.
     */
    public static void trackContributionPage(Context context) {
        track(context, "contribution_page", null);
    }

    public static void trackExchangePage(Context context) {
        track(context, "exchange_page", null);
    }

    public static void trackCoinsPage(Context context) {
        track(context, "coins_page", null);
    }

    /**
     * Tasks log a _go event for opening and a _reward event for claiming, with the task number
     * spelled out in the name rather than passed as a value.
     */
    public static void trackBasicRubyReward(Context context) {
        track(context, "basic_ruby_reward", null);
    }

    public static void trackBasicTaskFourReward(Context context) {
        track(context, "basic_task_four_reward", null);
    }

    public static void trackDailyTaskEightGo(Context context) {
        track(context, "daily_task_eight_go", null);
    }

    public static void trackDailyTaskEightReward(Context context) {
        track(context, "daily_task_eight_reward", null);
    }

    public static void trackDailyTaskFiveReward(Context context) {
        track(context, "daily_task_five_reward", null);
    }

    public static void trackDailyTaskSevenGo(Context context) {
        track(context, "daily_task_seven_go", null);
    }

    public static void trackDailyTaskSevenReward(Context context) {
        track(context, "daily_task_seven_reward", null);
    }

    public static void trackDailyTaskSixGo(Context context) {
        track(context, "daily_task_six_go", null);
    }

    public static void trackDailyTaskSixReward(Context context) {
        track(context, "daily_task_six_reward", null);
    }

    public static void trackEmailTaskGo(Context context) {
        track(context, "email_task_go", null);
    }

    public static void trackEmailTaskReward(Context context) {
        track(context, "email_task_reward", null);
    }

    public static void trackMyTaskShown(Context context) {
        track(context, "my_task_shown", null);
    }

    public static void trackProfileTaskGo(Context context) {
        track(context, "profile_task_go", null);
    }

    public static void trackProfileTaskReward(Context context) {
        track(context, "profile_task_reward", null);
    }

    public static void trackSignUpTaskGo(Context context) {
        track(context, "sign_up_task_go", null);
    }

    public static void trackSignUpTaskReward(Context context) {
        track(context, "sign_up_task_reward", null);
    }

    public static void trackTaskGuideClose(Context context) {
        track(context, "task_guide_close", null);
    }

    public static void trackTaskGuideGo(Context context) {
        track(context, "task_guide_go", null);
    }

    public static void trackTaskGuideShown(Context context) {
        track(context, "task_guide_shown", null);
    }

    /**
     * The only event with a value: the version code becomes text joined with a colon, so
     * versionCode 42 logs the line upgrade:42.
     */
    public static void trackUpgrade(Context context, int versionCode) {
        track(context, "upgrade", String.valueOf(versionCode));
    }

    /**
     * message_received and push_message are separate names with no value, so the log alone does
     * not tell which message each line refers to.
     */
    public static void trackMessageReceived(Context context) {
        track(context, "message_received", null);
    }

    public static void trackPushMessage(Context context) {
        track(context, "push_message", null);
    }

    public static void trackLiveDialogShown(Context context) {
        track(context, "live_dialog_shown", null);
    }

    /**
     * Video errors log only the event name; no error detail is carried, so the cause has to come
     * from other log lines.
     */
    public static void trackStartVideoError(Context context) {
        track(context, "start_video_error", null);
    }

    public static void trackGuideVideoError(Context context) {
        track(context, "guide_video_error", null);
    }

    public static void trackActivityGuideClick(Context context) {
        track(context, "activity_guide_click", null);
    }

    public static void trackActivityGuideShow(Context context) {
        track(context, "activity_guide_show", null);
    }

    /**
     * Block and report each have a plain event plus _mode_follow and _mode_home_page variants; the
     * caller picks the variant, this class does not.
     */
    public static void trackBlock(Context context) {
        track(context, "block", null);
    }

    public static void trackBlockModeFollow(Context context) {
        track(context, "block_mode_follow", null);
    }

    public static void trackBlockModeHomePage(Context context) {
        track(context, "block_mode_home_page", null);
    }

    public static void trackCameraCaptured(Context context) {
        track(context, "camera_captured", null);
    }

    public static void trackDeleteConfirm(Context context) {
        track(context, "delete_confirm", null);
    }

    public static void trackDeleteReplay(Context context) {
        track(context, "delete_replay", null);
    }

    /**
     * The exit click and leave cancel and confirm are independent calls; nothing here checks that
     * they arrive in any order.
     */
    public static void trackExitRoomClick(Context context) {
        track(context, "exit_room_click", null);
    }

    public static void trackGalleryPicked(Context context) {
        track(context, "gallery_picked", null);
    }

    /**
     * Host and viewer actions are split into host_ and viewer_ prefixed names rather than one
     * event with a role value.
     */
    public static void trackHostClickCoins(Context context) {
        track(context, "host_click_coins", null);
    }

    public static void trackHostClickUser(Context context) {
        track(context, "host_click_user", null);
    }

    public static void trackHostInfoClick(Context context) {
        track(context, "host_info_click", null);
    }

    public static void trackHostSendMessage(Context context) {
        track(context, "host_send_message", null);
    }

    public static void trackLeaveCancel(Context context) {
        track(context, "leave_cancel", null);
    }

    public static void trackLeaveConfirm(Context context) {
        track(context, "leave_confirm", null);
    }

    public static void trackLiveShare(Context context) {
        track(context, "live_share", null);
    }

    public static void trackLiveStarted(Context context) {
        track(context, "live_started", null);
    }

    public static void trackPubChatShare(Context context) {
        track(context, "pub_chat_share", null);
    }

    public static void trackReport(Context context) {
        track(context, "report", null);
    }

    public static void trackReportModeFollow(Context context) {
        track(context, "report_mode_follow", null);
    }

    public static void trackReportModeHomePage(Context context) {
        track(context, "report_mode_home_page", null);
    }

    public static void trackSendBarrage(Context context) {
        track(context, "send_barrage", null);
    }

    /**
     * Each share target gets its own event name instead of one share event carrying the target as
     * a value.
     */
    public static void trackShareFacebook(Context context) {
        track(context, "share_facebook", null);
    }

    public static void trackShareInstagram(Context context) {
        track(context, "share_instagram", null);
    }

    public static void trackShareScreenshot(Context context) {
        track(context, "share_screenshot", null);
    }

    public static void trackShareTwitter(Context context) {
        track(context, "share_twitter", null);
    }

    public static void trackStickerOpen(Context context) {
        track(context, "sticker_open", null);
    }

    public static void trackStreamRetry(Context context) {
        track(context, "stream_retry", null);
    }

    public static void trackViewerClickCoins(Context context) {
        track(context, "viewer_click_coins", null);
    }

    public static void trackViewerClickUser(Context context) {
        track(context, "viewer_click_user", null);
    }

    public static void trackViewerSendMessage(Context context) {
        track(context, "viewer_send_message", null);
    }

    public static void trackReplayView(Context context) {
        track(context, "replay_view", null);
    }

    /**
     * About-page links all log under an about_ prefix that the method names drop, for example
     * trackRate logs about_rate.
     */
    public static void trackTermsOfService(Context context) {
        track(context, "about_terms_of_service", null);
    }

    public static void trackPrivacyPolicy(Context context) {
        track(context, "about_privacy_policy", null);
    }

    public static void trackFeedback(Context context) {
        track(context, "about_feedback", null);
    }

    public static void trackRate(Context context) {
        track(context, "about_rate", null);
    }

    public static void trackFacebook(Context context) {
        track(context, "about_facebook", null);
    }

    public static void trackInstagram(Context context) {
        track(context, "about_instagram", null);
    }

    /**
     * Builds the line as the event name alone when value is null, otherwise event, colon and
     * value; a null event would appear as the text null through string concatenation.
     */
    static void track(Context context, String event, String value) {
        Log.i(TAG, event + (value != null ? ":" + value : ""));
    }
}
