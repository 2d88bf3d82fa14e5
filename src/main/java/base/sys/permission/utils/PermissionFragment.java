/*
 * Works as a headless dialog fragment that checks and requests a set of runtime permissions
 * through EasyPermissions and reports the outcome to a PermissionResultListener. newInstance packs
 * the permissions, rationale text and PermissionSource into arguments. onCreate filters out the
 * permissions already held and then either reports success immediately or requests only the
 * missing ones. Full grants, denials and the PermissionAppResult event posted by
 * PermissionAppActivity after a permanent denial all end in notifyResult, which calls the listener
 * and dismisses the fragment. The listener must be set before onCreate runs, or results reported
 * from onCreate are not delivered.
 */
package base.sys.permission.utils;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import base.common.utils.ObjectUtils;
import base.sys.permission.PermissionSource;
import base.sys.share.live.ui.ShareDialogFragment;

import com.lanvalix.R;
import com.lanvalix.event.bus.EventBus;

import event.bus.annotation.EventSubscribe;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends AppCompatDialogFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Read back from the arguments in onCreate and passed to the listener with each result.
     */
    private PermissionSource permissionSource;
    private PermissionResultListener resultListener;
    /**
     * Holds only the permissions that were not already held when onCreate ran.
     * onPermissionsGranted checks that every one of these was granted.
     */
    private List<String> pendingPermissions = new ArrayList<>();


    /**
     * An empty permission list and empty content are left out of the bundle, so onCreate reads
     * null for them. A null list is treated as nothing to request.
     */
    public static PermissionFragment newInstance(PermissionSource source, String content, ArrayList<String> permission) {
        PermissionFragment permissionFragment = new PermissionFragment();
        Bundle bundle = new Bundle();
        if (!ObjectUtils.isEmptyCollection(permission)) {
            bundle.putStringArrayList("permission", permission);
        }
        if (!ObjectUtils.isEmptyString(content)) {
            bundle.putString("content", content);
        }
        bundle.putSerializable("source", source);
        permissionFragment.setArguments(bundle);
        return permissionFragment;
    }

    /**
     * isShowGaint is false when no system prompt was needed and true after a prompt or the
     * settings screen. dismissAllowingStateLoss avoids the exception a plain dismiss throws once
     * state has been saved.
     */
    private void notifyResult(boolean granted, boolean isShowGaint) {

        if (ObjectUtils.isNotNull(resultListener)) {
            PermissionLog.d("onResult:" + granted + ",isShowGaint:" + isShowGaint + ",permSource:" + permissionSource);
            resultListener.onResult(granted, isShowGaint, permissionSource);
        }
        this.dismissAllowingStateLoss();
    }

    public void setResultListener(PermissionResultListener resultListener) {
        this.resultListener = resultListener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so that the PermissionAppResult event posted by PermissionAppActivity
        // reaches onPermAppResult. onDestroy unregisters it.
        EventBus.register(this);
        //获取权限列表
        List<String> permissions = getArguments().getStringArrayList("permission");
        permissionSource = (PermissionSource) getArguments().getSerializable("source");
        String content = getArguments().getString("content");
        PermissionLog.d("onCreate permissions:" + permissions);

        if (ObjectUtils.isEmptyCollection(permissions)) {
            PermissionLog.d("onCreate permissions is empty");
            notifyResult(true, false);
        } else {
            for (String permission : permissions) {
                // Each permission is checked on its own so that only the missing ones are
                // requested. For example, with [CAMERA, RECORD_AUDIO] and camera already held,
                // only RECORD_AUDIO is requested.
                boolean result = EasyPermissions.hasPermissions(getContext(), permission);
                if (!result) {
                    pendingPermissions.add(permission);
                }
            }
            if (ObjectUtils.isEmptyCollection(pendingPermissions)) {
                PermissionLog.d("hasPermissions:" + permissions);
                notifyResult(true, false);
            } else {
                PermissionLog.d("requestPermissions:" + pendingPermissions);
                // Uses request code 0, with content as the rationale that EasyPermissions may
                // show. Results come back through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(
                        this, content,
                        0, pendingPermissions.toArray(new String[pendingPermissions.size()]));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Removes the title and makes the status bar translucent. The empty FrameLayout means the
        // dialog has no visible content of its own.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.root);
        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        PermissionLog.d("onPermAppResult onDestroy");
        super.onDestroy();
    }

    @EventSubscribe
    public void onPermAppResult(PermissionAppResult permissionResult) {
        PermissionLog.d("onPermAppResult:" + permissionResult.isGranted());
        notifyResult(permissionResult.isGranted(), true);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which turns it into onPermissionsGranted
        // and onPermissionsDenied calls on this fragment.
        PermissionLog.d("onRequestPermissionsResult");
        //权限获取结果回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void showDialog(FragmentManager fm) {
        try {
            if (!isAdded()) {
                // Added without a container and tagged with ShareDialogFragment's class name.
                // isAdded prevents adding the same instance twice, and any failure is only logged.
                fm.beginTransaction().add(this, ShareDialogFragment.class.getName()).commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            PermissionLog.e(e);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionLog.d("onPermissionsDenied:" + perms);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionLog.d("onPermissionsDenied somePermissionPermanentlyDenied:" + perms);
            // When an activity exists, PermissionAppActivity takes over and the answer arrives
            // later through onPermAppResult. With no activity and a non-empty list, the denial is
            // reported right away.
            if (ObjectUtils.isNotNull(getActivity()) || ObjectUtils.isEmptyCollection(perms)) {
                PermissionAppActivity.start(getActivity(), new ArrayList<>(perms));
            } else {
                PermissionLog.d("onPermissionsDenied getActivity is null");
                notifyResult(false, true);
            }
        } else {
            notifyResult(false, true);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PermissionLog.d("onPermissionsGranted:" + perms);
        boolean granted = true;
        // Success is reported only when every pending permission is among those granted. A partial
        // grant reports nothing here and leaves the answer to the denied callback.
        for (String permission : pendingPermissions) {
            if (!perms.contains(permission)) {
                PermissionLog.d("onPermissionsGranted no:" + permission);
                granted = false;
            }
        }

        if (granted) {
            notifyResult(true, true);
        }
    }


}
