/*
 * Feeds four response handlers hand-built JSON through onSuccess and onFailure, with no request
 * sent. Each test then awaits the Result the handler posts and checks what the handler left in
 * shared stores: the feed cache and coin count, the circle-permission preference, and the saved
 * current user. A new TestBackend is made before each test and stopped after it.
 */
package base.okhttp.api.secure.biz.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.common.json.JsonWrapper;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.service.GenderUpdateHandler;
import base.sys.utils.SettingPrefUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.model.UserCirclePermission;
import com.lanvalix.data.feed.service.FeedCache;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.local.store.wallet.MedalEventReporter;

/** The answers whose requests nothing in the tree sends yet: a secret feed paid, the feeds' circle permission, a user found, a gender changed. */
@RunWith(RobolectricTestRunner.class)
public class FeedAndUserHandlersTest {
    /**
     * Rebuilt in setUp and stopped in tearDown, so each test awaits only the results its own
     * handlers post.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPaidSecretFeedIsKeptPaidWithTheNewBalance() throws Exception {
        MDFeedInfo feed = new MDFeedInfo();
        feed.setFeedId("secret1");
        // The answer carries result true and balance 40. The test expects the feed marked paid,
        // this same instance stored in FeedCache under "secret1", and the coin count set to 40.
        new FeedSecretPayHandler("page", feed).onSuccess(new JsonWrapper("{\"result\":true,\"balance\":40}"));
        assertTrue(server.await(FeedSecretPayHandler.Result.class).getFlag());
        assertTrue(feed.isPay());
        assertSame(feed, FeedCache.getFeed("secret1"));
        assertEquals(40, MedalEventReporter.getCoins());
    }

    @Test
    public void theCirclePermissionIsKeptAndAnUnknownOneIsEveryone() throws Exception {
        // Permission 2 is expected to map to FRIEND and to be stored as a long under
        // CIRCLE_PERMISSION.
        new FeedPermissionGetHandler("page").onSuccess(new JsonWrapper("{\"permission\":2}"));
        assertEquals(UserCirclePermission.FRIEND, server.await(FeedPermissionGetHandler.Result.class).getGendar());
        assertEquals(2, SettingPrefUtils.INSTANCE.getLong("CIRCLE_PERMISSION", 0));
        // A value of 9 matches no permission level, and the handler falls back to ALL.
        new FeedPermissionGetHandler("page").onSuccess(new JsonWrapper("{\"permission\":9}"));
        assertEquals(UserCirclePermission.ALL, server.await(FeedPermissionGetHandler.Result.class).getGendar());
    }

    @Test
    public void aSearchedUserIsFoundAndAFailureCarriesItsCode() throws Exception {
        new UserSimpleSearchHandler("page").onSuccess(new JsonWrapper("{\"uid\":9,\"displayName\":\"Kim\"}"));
        assertEquals("Kim", server.await(UserSimpleSearchHandler.Result.class).getUserInfo().getDisplayName());
        // A failure still posts a Result, carrying the given code 404 and no user info.
        new UserSimpleSearchHandler("page").onFailure(404, "none");
        UserSimpleSearchHandler.Result failed = server.await(UserSimpleSearchHandler.Result.class);
        assertEquals(404, failed.getErrorCode());
        assertNull(failed.getUserInfo());
    }

    @Test
    public void aChangedGenderIsKeptOnlyWhenTheServerTookIt() throws Exception {
        UserInfo me = new UserInfo();
        me.setUid(1);
        me.setGendar(Gendar.Male);
        // The current user is saved as Male first, so the test can tell whether a handler
        // overwrote the stored gender.
        CurrentUserProvider.save(me);
        // The failed update still reports the requested gender in its Result, but the saved user
        // must stay Male.
        new GenderUpdateHandler("page", Gendar.Female.value(), 1).onFailure(500, "down");
        assertEquals(Gendar.Female.value(), server.await(GenderUpdateHandler.Result.class).getNewGender());
        assertEquals(Gendar.Male, CurrentUserProvider.getCurrentUser().getGendar());

        // Only a success answer with result true is expected to write Female into the saved user.
        new GenderUpdateHandler("page", Gendar.Female.value(), 1).onSuccess(new JsonWrapper("{\"result\":true}"));
        assertTrue(server.await(GenderUpdateHandler.Result.class).getGenderUpdateResult());
        assertEquals(Gendar.Female, CurrentUserProvider.getCurrentUser().getGendar());
    }
}
