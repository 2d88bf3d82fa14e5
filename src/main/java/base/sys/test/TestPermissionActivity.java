/*
 * Lists one item per PermissionSource constant, each showing the source, its manifest permissions
 * and the PermissionManifest content text. Tapping asks PermissionRequester for that source and
 * shows the callback's three result values in a toast.
 */
package base.sys.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import base.sys.permission.PermissionManifest;
import base.sys.permission.PermissionRequester;
import base.sys.permission.PermissionSource;
import base.sys.permission.utils.PermissionCallback;
import base.widget.activity.BaseActivity;

import com.lanvalix.md.dialog.ToastUtils;

public class TestPermissionActivity extends BaseTestActivity {

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        for (PermissionSource item : PermissionSource.values()) {
            addPermissionTest(item);
        }
    }

    @Override
    protected String getPageTitle() {
        return "权限测试";
    }

    private void showPermissionResult(boolean requestPermission, boolean isShowGaint, PermissionSource permSource) {
        ToastUtils.show("requestPermission:" + requestPermission + ",isShowGaint:" + isShowGaint + ",permSource:" + permSource);
    }

    /**
     * permSource is final so both the ItemAction and the PermissionCallback capture it. The toast
     * prints permSourceResult from the callback, so a tester can compare it with the source that
     * was requested.
     */
    private void addPermissionTest(final PermissionSource permSource) {
        addItem("权限测试:" + permSource + "\nManefest:" + permSource.permissionManifest.permissions + "\nContent:" + PermissionManifest.getContent(permSource.permissionManifest), new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                PermissionRequester.request(activity, permSource, new PermissionCallback(activity) {
                    @Override
                    public void onResult(Activity activity, boolean requestPermission, boolean isShowGaint, PermissionSource permSourceResult) {
                        showPermissionResult(requestPermission, isShowGaint, permSourceResult);
                    }
                });
            }
        });
    }
}
