/*
 * Base developer menu of tappable rows, each launching a test screen, opening a web link or
 * forcing a crash. Rows appear in the order they are added. Subclasses contribute their own rows
 * through addExtraItems, which runs last, so those rows always sit below the built-in ones.
 */
package base.sys.test;

import android.os.Bundle;

import base.common.utils.ObjectUtils;
import base.sys.app.AppPackageUtils;
import base.sys.link.LinkOpener;
import base.sys.web.WebNavigator;
import base.sys.web.WebUrlUtils;

import com.live.common.ui.LiveWelcomeActivity;
import com.lanvalix.launcher.ActivityLauncher;
import com.tencent.bugly.crashreport.CrashReport;

import core.app.config.AppConfig;

public abstract class AppTestActivity extends BaseTestActivity {

    protected abstract void addExtraItems();

    @Override
    protected String getPageTitle() {
        // The title is the configured app name followed by a fixed suffix.
        return AppConfig.getAppName() + "测试页面";
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        addItem("App Info", (activity, view) -> {
            ActivityLauncher.start(activity, TestAppInfoActivity.class);
        });

        addItem("内部特殊页面", (activity, view) -> {
            // The configured page class may be null, and then tapping the row does nothing.
            Class clazz = AppConfig.getInternalPageClass();
            if (ObjectUtils.isNotNull(clazz)) {
                ActivityLauncher.start(activity, clazz);
            }
        });

        addItem("内部链接测试web地址", (activity, view) -> {
            // The isKitty package flag picks which of the two page paths is built into the URL.
            String url = WebUrlUtils.buildUrl(AppPackageUtils.INSTANCE.isKitty() ? "/ar/mobile/operation/item/25" : "/zh/mobile/operation/item/25");
            // Registers the URL as the debug URL before opening it, so the web layer sees it when
            // the link loads.
            WebNavigator.setDebugUrl(url);
            LinkOpener.openLink(activity, url);
        });

        addItem("填写个人信息", (activity, view) -> {
            String url = "https://www-test.app.example/activity/20190317_1/MY";
            WebNavigator.setDebugUrl(url);
            LinkOpener.openLink(activity, url);
        });

        addItem("文案测试", (activity, view) -> {
            // Same null guard as the internal page row: an unset class makes the row a no-op.
            Class clazz = AppConfig.getTextTestPageClass();
            if (ObjectUtils.isNotNull(clazz)) {
                ActivityLauncher.start(activity, clazz);
            }
        });

        // 主动cash一次
        addItem("主动crash一次", (activity, view) -> {
            // Throws a Java crash on purpose through the Bugly SDK, so crash capture and upload
            // can be checked.
            CrashReport.testJavaCrash();
        });

        addItem("通知相关设置", (activity, view) -> {
            ActivityLauncher.start(activity, TestNotifyActivity.class);
        });

        addItem("TabConfig", (activity, view) -> {
            ActivityLauncher.start(activity, TestTabConfigActivity.class);
        });

        addItem("自研游戏测试", (activity, view) -> {
            ActivityLauncher.start(activity, TestGameRoomActivity.class);
        });

        addItem("谷歌应用内更新", (activity, view) -> {
            ActivityLauncher.start(activity, TestInAppUpdateActivity.class);
        });

        addItem("常见功能设置", (activity, view) -> {
            ActivityLauncher.start(activity, TestFuncActivity.class);
        });

        addItem("Firebase测试页面", (activity, view) -> {
            ActivityLauncher.start(activity, TestFirebaseActivity.class);
        });

        addItem("权限测试页面", (activity, view) -> {
            ActivityLauncher.start(activity, TestPermissionActivity.class);
        });

        addItem("Zego测试页面", (activity, view) -> {
            ActivityLauncher.start(activity, TestZegoActivity.class);
        });

        addItem("用户状态测试页", (activity, view) -> {
            ActivityLauncher.start(activity, TestUserStatusActivity.class);
        });

        addItem("ViewPager指示器", (activity, view) -> {
            ActivityLauncher.start(activity, TestTempActivity.class);
        });

        addItem("试试欢迎页，没返回按钮", (activity, view) -> {
            ActivityLauncher.start(activity, LiveWelcomeActivity.class);
        });

        // Runs after every built-in row, so subclass rows are appended at the end of the list.
        addExtraItems();
    }
}
