/*
 * Developer screen listing diagnostic facts as rows: user identifiers, app build and package
 * details, and device and network details. It also shows two raw JSON assets, the device's locales
 * containing "hi" and the current server addresses. Only the two identifier rows are tappable, and
 * each copies its value to the clipboard. Opening the screen also starts a deeplink fetch.
 */
package base.sys.test;

import android.os.Bundle;
import android.view.View;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.share.ApiBizDeeplinkKt;
import base.okhttp.api.secure.AppVersionProvider;
import base.sys.app.AppConfigs;
import base.sys.app.AppInfoUtils;
import base.sys.app.AppPackageUtils;
import base.sys.config.api.ServerConfig;
import base.sys.stat.utils.live.CpuInfo;
import base.sys.utils.ChannelUtils;
import base.widget.activity.BaseActivity;

import com.live.util.LiveUtils;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import libx.android.common.DeviceInfoKt;
import libx.android.common.FileRWUtilsKt;
import libx.android.common.NetStatKt;
import libx.android.common.ClipboardKt;
import libx.android.common.time.TimeUtilsKt;

public class TestAppInfoActivity extends BaseTestActivity {

    @Override
    protected String getPageTitle() {
        return "App基本信息展示";
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        UserInfo userInfo = CurrentUserProvider.getCurrentUser();
        // The userId row is added only when a current user exists.
        if (!ObjectUtils.isNull(userInfo)) {
            // Captured once so the clipboard gets the same id shown in the label.
            final long userId = userInfo.getUserId();
            addItem("用户的userId:" + userId, new ItemAction() {
                @Override
                public void onItemClick(BaseActivity activity, View view) {
                    ClipboardKt.copyTextToClipboard(String.valueOf(userId));
                    ToastUtils.showToast("已复制用户的userId到剪切板");
                }
            });
        }
        addItem("用户的uid:" + ProfileSourceHelper.getUid(), new ItemAction() {
            @Override
            public void onItemClick(BaseActivity activity, View view) {
                // The uid is read again at click time, so if the value changed after the row was
                // built, the copied uid can differ from the label.
                ClipboardKt.copyTextToClipboard(String.valueOf(ProfileSourceHelper.getUid()));
                ToastUtils.showToast("已复制用户的uid到剪切板");
            }
        });
        addItem("是否开启MP4:" + LiveUtils.isMp4Enabled(), null);
        addItem("App信息\n\n包名:" + AppInfoUtils.INSTANCE.getApplicationId() + "\n" +
                "包ID:" + AppPackageUtils.INSTANCE.getPackageId(false) + "\n" +
                "国家码:" + libx.android.common.AppInfoUtils.INSTANCE.getSysCountryCode() + "\n" +
                "版本:" + AppVersionProvider.getVersionName() + "\n" +
                "渠道名:" + ChannelUtils.getChannelName() + "\n" +
                "渠道号:" + AppPackageUtils.INSTANCE.getChannleNum() + "\n" +
                "是否是测试包:" + AppPackageUtils.INSTANCE.isDebug() + "\n" +
                "CPU:" + CpuInfo.getCpuAbi() + "\n" +
                "LoginCode:" + AppPackageUtils.INSTANCE.getLoginCode() + "\n" +
                "PayCode:" + AppConfigs.getPayCode() + "\n",
                null);
        // The second block repeats the country code, followed by device and network readings taken
        // at screen creation.
        addItem("App信息\n\n国家码:" + libx.android.common.AppInfoUtils.INSTANCE.getSysCountryCode() + "\n" +
                "AndroidID:" + DeviceInfoKt.deviceAndroidId() + "\n" +
                "系统:" + DeviceInfoKt.deviceAndroidOS() + "\n" +
                "系统Model:" + DeviceInfoKt.deviceAndroidModel() + "\n" +
                "系统Release:" + DeviceInfoKt.deviceAndroidRelease() + "\n" +
                "mcc:" + DeviceInfoKt.deviceMcc() + "\n" +
                "mncMcc:" + DeviceInfoKt.deviceMncMcc() + "\n" +
                "Sim:" + DeviceInfoKt.deviceSimInfo() + "\n" +
                "Wifi:" + DeviceInfoKt.deviceWifiInfo() + "\n" +
                "TimeZoneSecond:" + TimeUtilsKt.deviceTimeZoneSecond() + "\n" +
                "APNInfo:" + NetStatKt.getAPNInfo() + "\n" +
                "NetType:" + NetStatKt.getNetType() + "\n" +
                "isConnected:" + NetStatKt.isConnected() + "\n" +
                "isWifiConnected:" + NetStatKt.isWifiConnected() + "\n",
                null);

        // The raw text of the asset file becomes the row's label as-is.
        addItem(FileRWUtilsKt.readFromAssets("apiconfig.json"), null);

        addItem(FileRWUtilsKt.readFromAssets("apichange.json"), null);

        List<String> languageList = new ArrayList<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            // Substring test on the locale's string form: "hi" and "hi_IN" match, as does any
            // other locale string that has those two letters anywhere.
            if (locale.toString().contains("hi")) {
                languageList.add(locale.toString());
            }
        }
        // The list prints in List.toString form, for example "[hi, hi_IN]".
        addItem("当前设备支持的语言\n\n" + languageList.toString(), null);

        addItem("当前测试地址\n\n" + ServerConfig.formatInfo(ServerConfig.currentHost, ServerConfig.currentNioVisitHost,
                ServerConfig.currentNioIp, ServerConfig.currentNioPort, ServerConfig.currentEventUrl,
                ServerConfig.currentWebHost), null);

        // Only starts the fetch; this screen shows none of its result.
        ApiBizDeeplinkKt.fetchDeeplink();
    }
}
