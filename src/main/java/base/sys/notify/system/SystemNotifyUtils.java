package base.sys.notify.system;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.res.StringRes;
import base.okhttp.api.secure.biz.service.ApiSettingService;
import base.sys.notify.SwitchAction;
import base.sys.notify.SwitchStore;
import base.widget.activity.BaseActivity;
import com.lanvalix.model.pref.basic.ReqLimitPref;

/**
 * The prompts that lead the user to turn notifications on, each shown at most once in its period.
 */
public class SystemNotifyUtils {

    private static final long GUIDE_INTERVAL = 7 * 24 * 60 * 60 * 1000L;
    private static final long PROMPT_INTERVAL = 3 * 24 * 60 * 60 * 1000L;

    /**
     * While the system blocks the app's notifications, the guide to their settings, once a week;
     * true if it showed.
     */
    public static boolean checkNotifyGuide(Activity activity) {
        if (activity == null || !ReqLimitPref.canInvokeNoAdmin("NOTIFY_GUIDE", GUIDE_INTERVAL)
                || NotifyPermissionUtils.checkAndShowDialog(activity) == null) {
            return false;
        }
        ReqLimitPref.saveRefreshTime("NOTIFY_GUIDE");
        return true;
    }

    /**
     * While the user has the "host went live" notifications off, asks to turn them on, once in
     * three days; true if it asked.
     */
    public static boolean promptPushNotify(BaseActivity activity) {
        if (activity == null || SwitchStore.isSwitchOn(SwitchAction.LIVE_START_PUSH)
                || !ReqLimitPref.canInvokeNoAdmin("PUSH_NOTIFY_PROMPT", PROMPT_INTERVAL)) {
            return false;
        }
        ReqLimitPref.saveRefreshTime("PUSH_NOTIFY_PROMPT");
        new AlertDialog.Builder(activity)
                .setMessage(StringRes.string_live_push_prompt)
                .setNegativeButton(StringRes.string_cancel, null)
                .setPositiveButton(StringRes.string_live_push_turn_on, (dialog, which) ->
                        ApiSettingService.updateSwitch(activity.getPageTag(), SwitchAction.LIVE_START_PUSH, true))
                .show();
        return true;
    }

    /**
     * After the user did something social from an entrance (following someone, commenting...;
     * 0: no entrance), the guide to turn notifications on, so that the answers reach him.
     */
    public static boolean showEntranceNotify(Activity activity, int entrance, long targetUid) {
        return entrance > 0 && checkNotifyGuide(activity);
    }
}
