package base.sys.permission;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import base.sys.permission.utils.PermissionCallback;
import base.sys.permission.utils.PermissionFragment;

import java.util.ArrayList;

/**
 * Asks for the permissions of a source's group through a headless PermissionFragment, with the
 * group's rationale text, and reports the outcome to the callback.
 */
public class PermissionRequester {

    public static void request(Activity activity, PermissionSource source, PermissionCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        PermissionManifest manifest = source.permissionManifest;
        PermissionFragment fragment = PermissionFragment.newInstance(source,
                PermissionManifest.getContent(manifest), new ArrayList<>(manifest.permissions));
        fragment.setResultListener(callback);
        fragment.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
    }
}
