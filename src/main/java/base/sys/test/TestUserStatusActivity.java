/*
 * Switches the stored account status among NORMAL, LIMITED and BANNED. Each change writes
 * UserStore, requests a USER_STATUS sync through ChatSyncManager, shows a toast and rewrites the
 * first item, which displays the current and test status.
 */
package base.sys.test;

import android.os.Bundle;
import android.view.View;

import base.common.utils.ObjectUtils;
import base.syncbox.packet.sync.ChatSyncManager;
import base.widget.activity.BaseActivity;

import com.lanvalix.local.store.user.UserStore;
import com.lanvalix.data.user.model.UserStatus;
import com.lanvalix.md.dialog.ToastUtils;

public class TestUserStatusActivity extends BaseTestActivity {

    private View statusView;

    @Override
    protected void setupItems(Bundle savedInstanceState) {

        // Keeps the view returned by addItem so changeUserStatus can rewrite its text; it stays
        // null until this line runs, hence the null check there.
        statusView = addItem(buildStatusText(), null);

        addItem("修改为默认状态", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                changeUserStatus(UserStatus.NORMAL);
            }
        });

        addItem("修改为半封禁状态", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                changeUserStatus(UserStatus.LIMITED);
            }
        });

        addItem("修改为全封禁状态", new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View itemView) {
                changeUserStatus(UserStatus.BANNED);
            }
        });
    }

    private void changeUserStatus(UserStatus status) {
        UserStore.setStatus(status.value());
        ChatSyncManager.getInstance().sync(ChatSyncManager.USER_STATUS);
        ToastUtils.show("修改成功");

        if (ObjectUtils.isNotNull(statusView)) {
            setItemText(statusView, buildStatusText());
        }
    }

    /**
     * Reads both values from UserStore on each call and maps them through UserStatus.valueOf, so
     * the text reflects a status just written.
     */
    private String buildStatusText() {
        return "当前账号状态:" + UserStatus.valueOf(UserStore.getStatus()).name() +
                ",测试状态:" + UserStatus.valueOf(UserStore.getTestStatus());
    }

    @Override
    protected String getPageTitle() {
        return "用户状态更改";
    }
}
