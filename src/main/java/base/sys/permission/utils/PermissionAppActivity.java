/*
 * Shows an explanation screen after a permission has been permanently denied. It lists the denied
 * permissions by readable name and offers to open the app's system settings. The denied list
 * arrives in the "permission" intent extra, and onCreate builds an HTML-formatted message and
 * shows the refuse dialog. A positive answer to dialog request 316 opens settings, and a result
 * for request code 359 triggers a recheck of the permissions, while a negative or cancelled answer
 * gives up. Each outcome ends in finishWithResult, which posts a PermissionAppResult event
 * (received by PermissionFragment) and closes the activity.
 */
package base.sys.permission.utils;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.widget.activity.BaseTransitionActivity;

import com.lanvalix.R;
import com.lanvalix.launcher.ActivityLauncher;
import com.lanvalix.md.dialog.DialogUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;

import core.app.config.AppConfig;
import core.common.log.Logger;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限应用界面
 */


public class PermissionAppActivity extends BaseTransitionActivity {

    /**
     * Read from the intent in onCreate and kept so that onActivityResult can recheck the same set.
     */
    private List<String> denyPermissions;

    /**
     * The list is passed through the "permission" extra, the same key onCreate reads back.
     */
    public static void start(Activity context, ArrayList<String> permission) {
        ActivityLauncher.startActivity(context, PermissionAppActivity.class, new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                intent.putStringArrayListExtra("permission", permission);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        denyPermissions = getIntent().getStringArrayListExtra("permission");
        PermissionLog.d("PermAppActivity,alertDialogPermissionsRefuse:" + denyPermissions);
        // A missing or empty list leaves nothing to explain, so the activity reports not granted
        // and closes at once.
        if (ObjectUtils.isEmptyCollection(denyPermissions)) {
            finishWithResult(false);
        } else {
            DialogUtils.showPermissionRefuseDialog(this, buildRefuseMessage(toDisplayNames(denyPermissions)));
        }
    }

    /**
     * Builds an HTML fragment made of two breaks, each name in bold on its own line, then one more
     * break. For example, [Camera, Microphone] gives
     * "<br><br><b>Camera</b><br><b>Microphone</b><br><br>". That fragment is then formatted,
     * together with the app name, into the refuse text.
     */
    private String buildRefuseMessage(List<String> denyPermissions) {

        String permissions = "<br><br>";

        int size = denyPermissions.size();

        for (int i = 0; i < size; i++) {
            permissions += "<b>" + denyPermissions.get(i) + "</b>" + "<br>";
        }
        permissions += "<br>";

        return ResourceUtils.formatString(R.string.permission_request_refuse_dis, AppConfig.getAppName(), permissions);
    }

    /**
     * Maps each permission to a localized label, and unrecognized permissions keep their raw
     * string. Read and write storage both map to the same storage label, so that label appears
     * twice when both are denied.
     */
    private List<String> toDisplayNames(List<String> denyPermissions) {
        List<String> displayNames = new ArrayList<>();
        for (String permission : denyPermissions) {
            if (READ_EXTERNAL_STORAGE.equals(permission) || WRITE_EXTERNAL_STORAGE.equals(permission)) {
                displayNames.add(ResourceUtils.getString(R.string.permission_request_storage));
            } else if (READ_PHONE_STATE.equals(permission)) {
                displayNames.add(ResourceUtils.getString(R.string.permission_request_phone));
            } else if (RECORD_AUDIO.equals(permission)) {
                displayNames.add(ResourceUtils.getString(R.string.permission_request_microphone));
            } else if (CAMERA.equals(permission)) {
                displayNames.add(ResourceUtils.getString(R.string.permission_request_camera));
            } else if (ACCESS_FINE_LOCATION.equals(permission)) {
                displayNames.add(ResourceUtils.getString(R.string.permission_request_location));
            } else {
                displayNames.add(permission);
            }
        }
        return displayNames;
    }

    private void finishWithResult(boolean granted) {
        PermissionLog.d("PermAppActivity,onResult:" + granted);

        PermissionAppResult.post(granted);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionLog.d("PermAppActivity,onActivityResult:" + requestCode + ",denyPermissions:" + denyPermissions);
        // The whole denied set is rechecked, and the result counts as granted only if every one of
        // them is now held. An empty list or any exception thrown during the check counts as not
        // granted.
        if (requestCode == 359) {
            if (ObjectUtils.isEmptyCollection(denyPermissions)) {
                finishWithResult(false);
            } else {
                try {
                    if (EasyPermissions.hasPermissions(this, denyPermissions.toArray(new String[denyPermissions.size()]))) {
                        finishWithResult(true);
                    } else {
                        finishWithResult(false);
                    }
                } catch (Throwable e) {
                    PermissionLog.e(e);
                    finishWithResult(false);
                }
            }

        }
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String msg) {
        super.onDialogResult(requestCode, which, msg);

        PermissionLog.d("PermAppActivity,onDialogListener:" + requestCode + ",dialogWhich:" + which);
        // A positive answer leaves the activity open so that the later activity result can finish
        // it. If opening settings throws, the error is only logged.
        if (316 == requestCode) {
            if (DialogWhich.DIALOG_POSITIVE == which) {
                try {
                    AppSettingsUtils.openAppSettings(this);
                } catch (Throwable e) {
                    PermissionLog.e(e);
                    Logger.e(e);
                }
            } else if (which == DialogWhich.DIALOG_NEGATIVE || which == DialogWhich.DIALOG_CANCEL) {
                finishWithResult(false);
            }
        }
    }
}
