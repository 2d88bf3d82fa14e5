/*
 * Lists and takes level privileges through ApiUserLevelService against a local TestBackend. The
 * list call with 2 comes back as three sections, privilege 201 heading the first and 202 the
 * second, with no avatar entries in the first. With payLevel set to 3 in the backend, 202 is
 * refused and 201 is taken, after which the handler has stored the taken privilege so
 * FamilyStore.getJoinInfo returns it.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvalix.core.store.pref.FamilyStore;
import com.lanvalix.data.privilege.model.PrivilegeListModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.PrivilegeListHandler;
import base.okhttp.api.secure.biz.handler.PrivilegeUpdateHandler;

/** The level privileges: listed by level section, taken only at the level they need, the entry effect kept. */
@RunWith(RobolectricTestRunner.class)
public class ApiUserLevelServiceTest {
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
    public void privilegesAreListedBySectionAndTakenAtTheirLevel() throws Exception {
        ApiUserLevelService.loadPrivilegeList("page", 2);
        List<PrivilegeListModel> lists = server.await(PrivilegeListHandler.Result.class).getPrivilegeLists();
        assertEquals(3, lists.size());
        assertEquals(201, lists.get(0).getPrivilegeJoinInfos().get(0).getPid());
        assertEquals(202, lists.get(1).getPrivilegeJoinInfos().get(0).getPid());
        assertTrue(lists.get(0).getPrivilegeAvatarInfos().isEmpty());

        // At level 3 the update for 202 below is refused and the one for 201 succeeds.
        server.backend.state.user(1).payLevel = 3;
        ApiUserLevelService.updatePrivilege("page", 2, 202);
        assertFalse(server.await(PrivilegeUpdateHandler.Result.class).getFlag());
        // A refused update stores nothing: the join info is still null.
        assertNull(FamilyStore.getJoinInfo());

        ApiUserLevelService.updatePrivilege("page", 2, 201);
        PrivilegeUpdateHandler.Result taken = server.await(PrivilegeUpdateHandler.Result.class);
        assertTrue(taken.getFlag());
        assertEquals(201, taken.getPrivilege_id());
        // The accepted update leaves privilege 201 in FamilyStore, read back through getJoinInfo.
        assertEquals(201, FamilyStore.getJoinInfo().getPid());
    }
}
