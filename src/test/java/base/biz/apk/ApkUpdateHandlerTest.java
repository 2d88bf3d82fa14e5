/*
 * Calls the update-check handler directly, without the network: first with a JSON answer, then
 * with a failure. It awaits each posted Result through the backend. It checks that ApkUpdateStore
 * holds the parsed version after success and is cleared after failure.
 */
package base.biz.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.common.json.JsonWrapper;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.ApkUpdateHandler;

/** An update check's answer is kept for the update screen; a failed check clears what was kept. */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateHandlerTest {

    @Test
    public void theAnswerIsKeptAndAFailureClearsIt() throws Exception {
        // Created first so the Results the handler posts can be awaited through it.
        TestBackend server = new TestBackend();
        ApkUpdateHandler handler = new ApkUpdateHandler("page");
        // The JSON gives version name 2.1.0 and optionVersionCode 210, so the store should then
        // report exactly those values.
        handler.onSuccess(new JsonWrapper("{\"currentVersionName\":\"2.1.0\",\"forceVersionCode\":0,\"optionVersionCode\":210,\"feature\":\"new\"}"));
        assertTrue(server.await(ApkUpdateHandler.Result.class).getFlag());
        assertEquals("2.1.0", ApkUpdateStore.getUpdateInfo().getCurrentVersionName());
        assertEquals(210, ApkUpdateStore.getUpdateInfo().getOptionVersionCode());

        // A failure with code 500 must post a Result whose flag is false and which carries 500,
        // and must also empty ApkUpdateStore.
        handler.onFailure(500, "down");
        ApkUpdateHandler.Result failed = server.await(ApkUpdateHandler.Result.class);
        assertFalse(failed.getFlag());
        assertEquals(500, failed.getErrorCode());
        assertNull(ApkUpdateStore.getUpdateInfo());
        server.stop();
    }
}
