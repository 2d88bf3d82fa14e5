/*
 * Runs the same name search twice through BaseApiUserService.searchUsers, changing only the last
 * argument, and matches each answer to its call by the id that searchUsers returns. With 1 the
 * match comes in the user list and the contact list is null; with 2 it is the other way round, and
 * each entry wraps the user's info.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.UserFuzzySearchHandler;

/** The users' search by name: as users or as contacts, each answer with its own search's id. */
@RunWith(RobolectricTestRunner.class)
public class BaseApiUserServiceTest {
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
    public void aSearchAnswersAsUsersOrAsContacts() throws Exception {
        // Seed a name that the partial query "lun" matches; both answers find uid 5 by it.
        server.backend.state.user(5).name = "Luna";
        long users = BaseApiUserService.searchUsers("page", "lun", 20, 1, 1);
        UserFuzzySearchHandler.Result asUsers = server.await(UserFuzzySearchHandler.Result.class);
        assertEquals(users, asUsers.getSearchId());
        assertEquals(5L, asUsers.getUserList().get(0).getUid());
        assertNull(asUsers.getContactUserList());

        long contacts = BaseApiUserService.searchUsers("page", "lun", 20, 1, 2);
        UserFuzzySearchHandler.Result asContacts = server.await(UserFuzzySearchHandler.Result.class);
        assertEquals(contacts, asContacts.getSearchId());
        assertEquals(5L, asContacts.getContactUserList().get(0).getUserInfo().getUid());
        assertNull(asContacts.getUserList());
    }
}
