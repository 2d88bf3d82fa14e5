/*
 * Walks one user's medals through the backend: a post in the feed and an activity medal set in
 * state give two unread medals, listing the user's own medals marks them read, and wearing a medal
 * works only for one he holds. The server is built inside the test rather than in a setup method,
 * and tearDown stops it. ids() reduces a medal list to its ids so that lists compare in order.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.collection.ArraySet;

import com.lanvalix.data.user.model.UserMedal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.http.BackendState;
import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.UserMedalShowHandler;
import base.okhttp.api.secure.biz.handler.UserMedalUpdateHandler;
import base.okhttp.api.secure.biz.medal.ApiBizMedalKt;
import base.okhttp.api.secure.biz.medal.UnReadMedalResult;

/** A user's medals: earned by what he did or given, and the ones he wears. */
@RunWith(RobolectricTestRunner.class)
public class MedalServicesTest {
    private TestBackend server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> ids(List<UserMedal> medals) {
        List<String> ids = new ArrayList<>();
        for (UserMedal medal : medals) {
            ids.add(medal.getId());
        }
        return ids;
    }

    @Test
    public void aPostEarnsItsMedalWhichTheUserThenWears() throws Exception {
        server = new TestBackend();
        BackendState state = server.backend.state;
        // One post by the default user, which the test expects to earn "ach_post_1"; with the
        // activity medal that makes the unread count of 2.
        state.feeds.add(new BackendState.Feed("mine", HttpBackend.DEFAULT_UID, "Hello", 1_700_000_200_000L));
        state.user(HttpBackend.DEFAULT_UID).activityMedals.add("act_summer");
        ApiBizMedalKt.unReadMedal();
        assertEquals(2, server.await(UnReadMedalResult.class).getTotalCount());

        BaseApiUserService.requestUserMedals("page", HttpBackend.DEFAULT_UID, 1, new ArraySet<>());
        UserMedalShowHandler.Result listed = server.await(UserMedalShowHandler.Result.class);
        // listing his own medals reads them
        ApiBizMedalKt.unReadMedal();
        assertEquals(0, server.await(UnReadMedalResult.class).getTotalCount());
        // Order is checked too: the post medal first, then the activity one.
        assertEquals(List.of("ach_post_1", "act_summer"), ids(listed.getUserMedals()));
        assertEquals(2, listed.getMedalCount());
        // The two medals are worth 1 in all, and none is worn yet.
        assertEquals(1, listed.getMedalWorthValue());
        assertTrue(listed.getPriorityMedals().isEmpty());

        // updateUserMedal returns true here, and the answer's worn list holds just "act_summer".
        assertTrue(BaseApiUserService.updateUserMedal("page", "act_summer", 1));
        assertEquals(List.of("act_summer"), ids(server.await(UserMedalUpdateHandler.Result.class).getPriorityMedals()));

        // A medal not earned can't be worn.
        BaseApiUserService.updateUserMedal("page", "ach_gift_100", 2);
        UserMedalUpdateHandler.Result refused = server.await(UserMedalUpdateHandler.Result.class);
        assertFalse(refused.getFlag());
        assertEquals(7101, refused.getErrorCode());
    }
}
