/*
 * Reacts to broadcasts from the JPush SDK. Every broadcast first injects the DataManager, passes
 * the extras to NotificationTracker and reads the login state once, then branches on the action.
 * Registration, custom-message, notification-received, rich-push and connection-change actions are
 * only logged. Only a notification-opened action reaches handleExtras, which parses the
 * EXTRA_EXTRA JSON and starts one destination. Most destinations launch as a two-intent back stack
 * of MainActivity under the target; a logged-out user is sent through AuthActivity with those
 * intents instead. Incomplete or invalid parameters fall back to LauncherActivity.
 */
package com.zalmerio.android.receiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalmerio.android.LiveApplication;
import core.common.log.Logger;
import com.zalmerio.android.base.app.AppManager;
import com.zalmerio.android.util.IntentUtil;
import com.zalmerio.android.util.LinkValidator;
import com.zalmerio.android.util.NumberFormatUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.function.notification.tracker.NotificationTracker;
import com.zalmerio.android.injection.component.ComponentBuilder;
import com.zalmerio.android.injection.module.ReceiverModule;
import com.zalmerio.android.ui.account.AuthActivity;
import com.zalmerio.android.ui.browser.BrowserActivity;
import com.zalmerio.android.ui.chatroom.LiveActivity;
import com.zalmerio.android.ui.launcher.LauncherActivity;
import com.zalmerio.android.ui.main.MainActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class JPushNotificationReceiver extends BroadcastReceiver {


    @Inject
    DataManager dataManager;

    public JPushNotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast and has to come before the dataManager read a few
        // lines below.
        ComponentBuilder.builder()
                .receiverModule(new ReceiverModule(this))
                .appComponent(LiveApplication.from(context).appComponent())
                .build()
                .inject(this);
        Bundle bundle = intent.getExtras();
        NotificationTracker.trackNotification(context, bundle);
        // This one snapshot of the login state is passed to handleExtras, so every branch there
        // chooses between a direct launch and the auth route from the same value.
        boolean isLoggedIn = dataManager.getSession().isLoggedIn();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.info("JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.info("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.info("JPush", "[MyReceiver] 接收到推送下来的通知");
            Logger.info("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.info("JPush", "[MyReceiver] 用户点击打开了通知");
            handleExtras(bundle, context, isLoggedIn);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.info("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.warn("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.info("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }

    }

    // Opens the screen named by the first known key in the notification's extra JSON
    private void handleExtras(Bundle bundle, Context context, boolean isLoggedIn) {
        // intent is shared by every branch, and the webview branch replaces it. mainIntent is
        // built once so it can sit at the bottom of each startActivities stack.
        Intent intent = new Intent();
        Intent mainIntent = createMainIntent(context);
        // Only a logged-in session is marked as notified here.
        if (isLoggedIn) {
            dataManager.getSession().markNotified(55);
        }
        // Every extra key is scanned, but only EXTRA_EXTRA is acted on; all other keys are
        // skipped.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or missing EXTRA_EXTRA string ends handling at once, so no screen opens
                // and there is no launcher fallback.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.debug("JPush", "This message has no Extra data");
                    return;
                }
                try {
                    // The JSONObject comes from the imported instrumentation wrapper. Malformed
                    // JSON throws JSONException, which is logged at the bottom and opens nothing.
                    JSONObject json = NBSJSONObjectInstrumentation.init(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    // Keys are visited in the JSONObject's iteration order. Unknown keys reach
                    // continue. The first recognised key launches its screen, and the break after
                    // the chain then ends the loop, so at most one destination opens per
                    // notification.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        String params = json.optString(myKey);
                        Logger.info("JPush", "Key = " + myKey + " value = " + json.optString(myKey));
                        // "start" ignores its value and the login state and simply opens
                        // LauncherActivity.
                        if ("start".equals(myKey)) {
                            intent.setClass(context, LauncherActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if ("webview".equals(myKey)) {
                            // The value must split into exactly two parts: the first becomes the
                            // browser title and the second the url. Any other part count falls
                            // back to the launcher.
                            String parameters[] = splitParams(params, 2);
                            if (parameters == null || parameters.length != 2) {
                                launchLauncher(context, intent);
                            } else {
                                // An empty url part also falls back to the launcher instead of
                                // opening a blank browser.
                                if (NumberFormatUtils.isNotEmpty(parameters[1])) {
                                    intent = BrowserActivity.createBrowserIntent(context, parameters[0], parameters[1]);
                                    Intent[] intents = {mainIntent, intent};
                                    // Logged in, the browser opens above MainActivity. Otherwise
                                    // AuthActivity is given both intents, with the same true and 2
                                    // arguments that every two-intent branch passes.
                                    if (isLoggedIn) {
                                        context.startActivities(intents);
                                    } else {
                                        context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                                    }
                                } else {
                                    launchLauncher(context, intent);
                                }
                            }
                        } else if ("browser".equals(myKey)) {
                            // The value is the url itself, viewed by whatever app handles
                            // ACTION_VIEW. This is the only branch that catches
                            // ActivityNotFoundException. Its fallback uses a fresh Intent, because
                            // intent already carries the url data and the VIEW action.
                            if (NumberFormatUtils.isNotEmpty(params)) {
                                intent.setData(Uri.parse(params));
                                intent.setAction(android.content.Intent.ACTION_VIEW);
                                Intent[] intents = {mainIntent, intent};
                                if (isLoggedIn) {
                                    try {
                                        context.startActivities(intents);
                                    } catch (ActivityNotFoundException e) {
                                        launchLauncher(context, new Intent());
                                    }
                                } else {
                                    context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                                }
                            } else {
                                launchLauncher(context, intent);
                            }
                        } else if ("live".equals(myKey)) {
                            StringBuilder url = new StringBuilder("kitty://com.zalmerio/live?");
                            url.append("live_id").append("=").append(params);
                            if (!TextUtils.isEmpty(params) && LinkValidator.isValidLink(url.toString())) {
                                applyUri(intent, url.toString());
                                Intent[] intents = {mainIntent, intent};
                                if (isLoggedIn) {
                                    // If a LiveActivity already exists, a single LiveActivity
                                    // intent carrying the link as its "url" extra is started
                                    // instead of a new stack.
                                    if (AppManager.getInstance().hasActivity(LiveActivity.class)) {
                                        Intent liveIntent = LiveActivity.createIntent(context);
                                        liveIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        liveIntent.putExtra("url", url.toString());
                                        context.startActivity(liveIntent);
                                    } else {
                                        context.startActivities(intents);
                                    }
                                } else {
                                    context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                                }
                            } else {
                                launchLauncher(context, intent);
                            }
                        } else if ("startlive".equals(myKey)) {
                            String paramArray[] = splitParams(params, 3);
                            String title = null, resId = null, resType = null;
                            if (paramArray != null && paramArray.length == 3) {
                                title = paramArray[0];
                                resId = paramArray[1];
                                resType = paramArray[2];
                            }
                            StringBuilder url = new StringBuilder("kitty://com.zalmerio/start_live?");
                            url.append("title").append("=").append(title).
                                    append("&").
                                    append("res_id").append("=")
                                    .append(resId)
                                    .append("&")
                                    .append("res_type").append("=")
                                    .append(resType);
                            // The link is built even when the split fails, but it is used only
                            // after the three-part check passes, so a failed split always ends at
                            // the launcher.
                            if (paramArray != null && paramArray.length == 3 && LinkValidator.isValidLink(url.toString())) {
                                applyUri(intent, url.toString());
                                Intent[] intents = {mainIntent, intent};
                                if (isLoggedIn) {
                                    context.startActivities(intents);
                                } else {
                                    context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                                }
                            } else {
                                launchLauncher(context, intent);
                            }
                        } else if ("userpage".equals(myKey)) {
                            // The value becomes user_id. Validation and launch work as in "live",
                            // without the existing-LiveActivity shortcut.
                            StringBuilder url = new StringBuilder("kitty://com.zalmerio/user?");
                            url.append("user_id").append("=").append(params);
                            if (!TextUtils.isEmpty(params) && LinkValidator.isValidLink(url.toString())) {
                                applyUri(intent, url.toString());
                                Intent[] intents = {mainIntent, intent};
                                if (isLoggedIn) {
                                    context.startActivities(intents);
                                } else {
                                    context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                                }
                            } else {
                                launchLauncher(context, intent);
                            }
                        } else if ("mypage".equals(myKey)) {
                            // "mypage" and "rubies" take no value and skip LinkValidator, so they
                            // always launch, either directly or through auth.
                            applyUri(intent, "kitty://com.zalmerio/me");
                            Intent[] intents = {mainIntent, intent};
                            if (isLoggedIn) {
                                context.startActivities(intents);
                            } else {
                                context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                            }
                        } else if ("rubies".equals(myKey)) {
                            applyUri(intent, "kitty://com.zalmerio/rubies");
                            Intent[] intents = {mainIntent, intent};
                            if (isLoggedIn) {
                                context.startActivities(intents);
                            } else {
                                context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                            }
                        } else if ("hot".equals(myKey)) {
                            // "hot" and "new" start only the target, with no MainActivity beneath
                            // it. On the auth route they pass the single intent with 1 instead of
                            // 2.
                            applyUri(intent, "kitty://com.zalmerio/hot");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (isLoggedIn) {
                                context.startActivity(intent);
                            } else {
                                context.startActivity(AuthActivity.createAuthIntent(context, true, 1, intent));
                            }
                        } else if ("new".equals(myKey)) {
                            applyUri(intent, "kitty://com.zalmerio/new");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (isLoggedIn) {
                                context.startActivity(intent);
                            } else {
                                context.startActivity(AuthActivity.createAuthIntent(context, true, 1, intent));
                            }
                        } else if ("pay".equals(myKey)) {
                            // The value becomes the type parameter, checked the same way as "live"
                            // and "userpage".
                            StringBuilder url = new StringBuilder("kitty://com.zalmerio/pay?");
                            url.append("type").append("=").append(params);
                            if (!TextUtils.isEmpty(params) && LinkValidator.isValidLink(url.toString())) {
                                applyUri(intent, url.toString());
                                Intent[] intents = {mainIntent, intent};
                                if (isLoggedIn) {
                                    context.startActivities(intents);
                                } else {
                                    context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                                }
                            } else {
                                launchLauncher(context, intent);
                            }
                        } else if ("tag".equals(myKey)) {
                            // The value must split into two parts. For example, "5,music" gives
                            // tag_id=5&tag_name=music. A wrong part count or a link LinkValidator
                            // rejects falls back to the launcher.
                            String parameters[] = splitParams(params, 2);
                            if (parameters != null && parameters.length == 2) {
                                StringBuilder url = new StringBuilder("kitty://com.zalmerio/tag?");
                                url.append("tag_id").append("=").append(parameters[0])
                                        .append("&").append("tag_name").append("=").append(parameters[1]);
                                if (LinkValidator.isValidLink(url.toString())) {
                                    applyUri(intent, url.toString());
                                    Intent[] intents = {mainIntent, intent};
                                    if (isLoggedIn) {
                                        context.startActivities(intents);
                                    } else {
                                        context.startActivity(AuthActivity.createAuthIntent(context, true, 2, intents));
                                    }
                                } else {
                                    launchLauncher(context, intent);
                                }
                            } else {
                                launchLauncher(context, intent);
                            }
                        } else if ("download".equals(myKey)) {
                            try {
                                // The store activity is targeted by class name, with no data,
                                // above MainActivity and regardless of login. On any failure the
                                // same intent goes to the launcher, where setClass replaces the
                                // store component.
                                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                                context.startActivities(new Intent[] { mainIntent, intent });
                            } catch (Exception e) {
                                launchLauncher(context, intent);
                            }
                            break;
                        } else {
                            // An unrecognised key launches nothing and moves on to the next JSON
                            // key.
                            continue;
                        }
                        break;
                    }
                } catch (JSONException e) {
                    Logger.error("JPush", "Get message extra JSON error!");
                }
            }
        }
    }

    /**
     * Sets the parsed link as the intent's data and hands the raw link to IntentUtil.attachUrl. If
     * parsing yields null, the intent is left untouched.
     */
    private void applyUri(Intent intent, String link) {
        Uri data = Uri.parse(link.toString());
        if (null != data) {
            intent.setData(data);
            IntentUtil.attachUrl(intent, link);
        }
    }

    /**
     * CLEAR_TOP clears any activities above an existing MainActivity in its task, so the stacks
     * built above start from the main screen.
     */
    private Intent createMainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    // Splits on an ASCII comma, falling back to a full-width comma
    private String[] splitParams(String params, int size) {
        // For size 2, a value separated by a full-width comma fails the ASCII split's count and is
        // tried again with "，". If neither split gives exactly size parts, null is returned, and
        // every caller treats that as invalid.
        String[] paramArray = NumberFormatUtils.split(params, ",");
        if (paramArray.length != size) {
            paramArray = NumberFormatUtils.split(params, "，");
            if (paramArray.length != size) {
                paramArray = null;
            }
        }
        return paramArray;
    }

    /**
     * Data or action already set on the passed intent stay on it. setFlags replaces any earlier
     * flags rather than adding to them.
     */
    private void launchLauncher(Context context, Intent intent) {
        intent.setClass(context, LauncherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
