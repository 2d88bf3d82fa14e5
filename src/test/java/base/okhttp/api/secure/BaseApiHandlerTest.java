/*
 * Stops the HTTP backend as soon as TestBackend has pointed the app at it, so the family invite
 * gets no answer. The test then waits for the handler's posted result and checks its error code
 * and the toast text.
 */
package base.okhttp.api.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FamilyMemberInviteHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;

/** A request that gets no answer fails with NETWORK_ERROR, and the user is told there is no connection. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiHandlerTest {

    @Test
    public void noAnswerIsANetworkErrorShownAsNoConnection() throws Exception {
        TestBackend server = new TestBackend();
        // Stopping it after construction leaves the app's server settings aimed at a port nothing
        // listens on.
        server.backend.stop();
        ApiFamilyService.inviteMember("page", 1, 9L);
        FamilyMemberInviteHandler.Result result = server.await(FamilyMemberInviteHandler.Result.class);
        assertFalse(result.getFlag());
        assertEquals(RestApiError.NETWORK_ERROR.getErrorCode(), result.getErrorCode());
        assertEquals("No connection, please try again", TestBackend.lastToast());
        server.stop();
    }
}
