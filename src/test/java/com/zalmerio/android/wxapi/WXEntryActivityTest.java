/*
 * Drives WeChat sign-in through the entry activity with the test backend. The auth starter opens
 * the entry activity, which, with WeChat not installed here, posts a failed result for the sender
 * and shows a toast. Handing the activity a successful auth response with a code then posts a
 * successful result, with the user the backend gives for that code.
 */
package com.zalmerio.android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.auth.model.AuthResult;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.okhttp.api.TestBackend;

/**
 * WeChat sign-in through WeChat's entry: without WeChat installed the caller is told it failed;
 * WeChat's answer (a sign-in code) is turned into the WeChat user through WeChat's API.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * An empty subclass so the auth starter has a concrete BaseActivity to start from.
     */
    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void weChatsCodeGivesTheCallerItsUser() throws Exception {
        TestBackend server = new TestBackend();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AuthStarter.startAuth(host, "bind", LoginType.Wechat);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // Waits for the posted result, and both results here are matched to the "bind" sender
        // passed at the start.
        AuthResult notInstalled = server.await(AuthResult.class);
        assertTrue(notInstalled.isSenderEqualTo("bind"));
        assertFalse(notInstalled.flag);
        assertEquals("WeChat is not installed", TestBackend.lastToast());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c0de";
        // onResp is called directly in place of WeChat's reply, and idling runs whatever it posts
        // on the main thread.
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        AuthResult signedIn = server.await(AuthResult.class);
        assertTrue(signedIn.isSenderEqualTo("bind"));
        assertTrue(signedIn.flag);
        assertEquals(LoginType.Wechat, signedIn.authUser.getLoginType());
        // The expected id and name are what the test backend returns for the code set above.
        assertEquals("wx-c0de", signedIn.authUser.getOid());
        assertEquals("WeChat c0de", signedIn.authUser.getUserName());
        server.stop();
    }
}
