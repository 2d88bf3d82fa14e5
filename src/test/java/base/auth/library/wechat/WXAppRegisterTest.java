package base.auth.library.wechat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;

/** WeChat's refresh broadcast reaches the app's receiver, which registers the app id again. */
@RunWith(RobolectricTestRunner.class)
public class WXAppRegisterTest {

    @Test
    public void theRefreshBroadcastRegistersTheAppId() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        List<String> receivers = app.getPackageManager().queryBroadcastReceivers(refresh, 0).stream()
                .map(info -> info.activityInfo.name).collect(Collectors.toList());
        assertEquals(List.of(WXAppRegister.class.getName()), receivers);

        // The app id is read and handed to the SDK (no WeChat on this device: it registers nothing).
        new WXAppRegister().onReceive(app, refresh);
    }
}
