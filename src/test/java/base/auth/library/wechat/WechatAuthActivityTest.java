/*
 * Feeds WechatAuthActivity a WeChat SendAuth response with the user-cancel error code and counts
 * the AuthResult events posted on the app's event bus. A Results subscriber is registered before
 * the activity is built and removed in finally, so it stops receiving events even when an
 * assertion fails. The activity is started with the extra "tag" set to "login", which must come
 * back as the result's sender. Exactly one failed Wechat result must be posted, and the activity
 * must finish.
 */
package base.auth.library.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanvalix.event.bus.EventBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.auth.library.WechatAuthActivity;
import base.auth.model.AuthResult;
import base.auth.model.LoginType;
import base.sys.app.AppInfoUtils;
import event.bus.annotation.EventSubscribe;

/** WeChat sign-in: a refused or cancelled authorisation posts one failed result for the caller. */
@RunWith(RobolectricTestRunner.class)
public class WechatAuthActivityTest {

    public static class Results {
        final List<AuthResult> posted = new ArrayList<>();

        @EventSubscribe
        public void onAuthResult(AuthResult result) {
            posted.add(result);
        }
    }

    @Test
    public void aCancelledAuthorisationFailsForItsCaller() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        Results results = new Results();
        EventBus.register(results);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WechatAuthActivity.class).putExtra("tag", "login");
            WechatAuthActivity activity = Robolectric.buildActivity(WechatAuthActivity.class, intent).setup().get();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            // The response is handed straight to onResp, as the WeChat SDK would, without any
            // WeChat app on the device.
            activity.onResp(resp);
            // Idling the main looper lets a posted event reach the subscriber before the events
            // are counted.
            shadowOf(Looper.getMainLooper()).idle();

            // Exactly one: a second post for the same response would fail here.
            assertEquals(1, results.posted.size());
            AuthResult result = results.posted.get(0);
            assertTrue(result.isSenderEqualTo("login"));
            assertFalse(result.flag);
            assertEquals(LoginType.Wechat, result.loginType);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.unregister(results);
        }
    }
}
