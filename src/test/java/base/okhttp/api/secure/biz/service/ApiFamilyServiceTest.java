/*
 * Runs the family services against family 1 from the backend state. Each test sets roles,
 * requests, invites or points directly on the Family record, calls an ApiFamilyService method, and
 * awaits the matching handler Result. It then checks both the Result and the record. Refusals are
 * asserted through RestApiError codes on the Result, and one through the last toast shown.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;


import backend.http.BackendState.Family;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.biz.handler.FamilyApplyJoinHandler;
import base.okhttp.api.secure.biz.handler.FamilyApplyListHandler;
import base.okhttp.api.secure.biz.handler.FamilyApplyListProcessHandler;
import base.okhttp.api.secure.biz.handler.FamilyBgResourcelHandler;
import base.okhttp.api.secure.biz.handler.FamilyChangeAvatarHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberInviteHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveSearchListHandler;
import base.okhttp.api.secure.biz.handler.FamilyOperateAdminHandler;
import base.syncbox.model.family.FamilyMember;
import base.syncbox.model.family.FamilyRole;
import base.okhttp.api.secure.biz.handler.FamilyMyPointsDescHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsDistributeAddMemberHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsDistributeDetailHandler;

/** Families: asking to join, handling the requests, the avatar and the points pages. */
@RunWith(RobolectricTestRunner.class)
public class ApiFamilyServiceTest {
    private TestBackend server;
    /**
     * Family 1 from the backend state. The tests change its members, applies, invites, points,
     * owner and avatar directly and read them back.
     */
    private Family stars;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        stars = server.backend.state.families.get(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aJoinRequestIsAcceptedByAnAdmin() throws Exception {
        ApiFamilyService.applyJoinFamily("page", 1, 2L);
        FamilyApplyJoinHandler.Result apply = server.await(FamilyApplyJoinHandler.Result.class);
        assertTrue(apply.getFlag());
        assertEquals(1, apply.getFamilyId());
        // The backend records the calling user, uid 1, as the first join request.
        assertEquals(1L, (long) stars.applies.get(0));

        // uid 1 leaves the request list as a member only when an admin accepts it
        stars.applies.set(0, 5L);
        stars.members.put(1L, Family.ADMIN);
        ApiFamilyService.getApplyList("page", 1, 1);
        // The backend names users "user" followed by their uid, so uid 5 appears as user5.
        assertEquals("user5", server.await(FamilyApplyListHandler.Result.class).getModel().getApplyList().get(0).getName());
        // The item position 4 comes back unchanged in the Result for the caller's list row. Action
        // 2 makes uid 5 a MEMBER and empties the request list.
        ApiFamilyService.handleApply("page", 4, 1, 5L, 2);
        FamilyApplyListProcessHandler.Result handled = server.await(FamilyApplyListProcessHandler.Result.class);
        assertTrue(handled.getResult());
        assertEquals(4, handled.getItemPosition());
        assertEquals(Family.MEMBER, (int) stars.members.get(5L));
        assertTrue(stars.applies.isEmpty());
    }

    @Test
    public void joinAndHandlingRulesAnswerWithTheirErrorCodes() throws Exception {
        // Uid 1 is already a member of family 1, so its join request fails with
        // FAMILY_ALREADY_JOIN_THIS.
        stars.members.put(1L, Family.MEMBER);
        ApiFamilyService.applyJoinFamily("page", 1, 2L);
        FamilyApplyJoinHandler.Result apply = server.await(FamilyApplyJoinHandler.Result.class);
        assertFalse(apply.getFlag());
        assertEquals(RestApiError.FAMILY_ALREADY_JOIN_THIS.getErrorCode(), apply.getErrorCode());

        // Uid 1 is only a plain member here, so handling uid 5's request fails with
        // FAMILY_NO_AUTH.
        stars.applies.add(5L);
        ApiFamilyService.handleApply("page", 0, 1, 5L, 2);
        FamilyApplyListProcessHandler.Result handled = server.await(FamilyApplyListProcessHandler.Result.class);
        assertFalse(handled.getResult());
        assertEquals(RestApiError.FAMILY_NO_AUTH.getErrorCode(), handled.getErrorCode());

        stars.members.put(1L, Family.ADMIN);
        // Even as admin, uid 1 cannot handle uid 6, who never applied; that fails with
        // FAMILY_DID_NOT_APPLY.
        ApiFamilyService.handleApply("page", 0, 1, 6L, 2);
        handled = server.await(FamilyApplyListProcessHandler.Result.class);
        assertEquals(RestApiError.FAMILY_DID_NOT_APPLY.getErrorCode(), handled.getErrorCode());
    }

    @Test
    public void theOwnerChangesTheAvatarAndMembersSeeThePoints() throws Exception {
        // With uid 1 as owner, the avatar change succeeds and is written to the record.
        stars.ownerUid = 1;
        ApiFamilyService.changeFamilyAvatar("page", 1, 1L, "Stars", "new_avatar");
        assertTrue(server.await(FamilyChangeAvatarHandler.Result.class).getFlag());
        assertEquals("new_avatar", stars.avatar);

        stars.members.put(1L, Family.MEMBER);
        // Points are kept per member uid as a map from key to score. Uid 1 has one entry of 250,
        // so the page shows one row with that score.
        stars.points.put(1L, Map.of(1, 250L));
        ApiFamilyService.requestMyPointsDesc("page", 1);
        FamilyMyPointsDescHandler.Result points = server.await(FamilyMyPointsDescHandler.Result.class);
        assertEquals(1, points.getData().size());
        assertEquals(250L, points.getData().get(0).getScore());

        ApiFamilyService.requestPointsDistributeDetail("page", 1);
        FamilyPointsDistributeDetailHandler.Result detail = server.await(FamilyPointsDistributeDetailHandler.Result.class);
        // The total of 1000 is not the 250 set above, so it comes from the backend's own family
        // data. The owner is uid 1, named user1.
        assertEquals(1000L, detail.getTotalPoints());
        assertEquals(1L, detail.getFamilyOwnerUid());
        assertEquals("user1", detail.getFamilyOwnerName());
    }

    @Test
    public void adminsInviteAndRemoveMembersButNotTheOwnerAndFailuresAreShown() throws Exception {
        stars.members.put(1L, Family.ADMIN);
        stars.members.put(8L, Family.MEMBER);
        ApiFamilyService.inviteMember("page", 1, 9L);
        assertTrue(server.await(FamilyMemberInviteHandler.Result.class).getFlag());
        // Admin uid 1 invites uid 9, who becomes the first entry in invites.
        assertEquals(9L, (long) stars.invites.get(0));

        // Uid 8 is already a member, so the invite is refused with FAMILY_ALREADY_JOIN_OTHER and
        // the error text is shown as a toast.
        ApiFamilyService.inviteMember("page", 1, 8L);
        assertEquals(RestApiError.FAMILY_ALREADY_JOIN_OTHER.getErrorCode(), server.await(FamilyMemberInviteHandler.Result.class).getErrorCode());
        assertEquals("the user is in a family", TestBackend.lastToast());

        // A set that includes uid 2 is refused as a whole, and uid 8 stays a member.
        ApiFamilyService.removeFamilyMembers("page", 1, Set.of(8L, 2L));
        assertFalse(server.await(FamilyMemberRemoveHandler.Result.class).getFlag());
        assertTrue(stars.members.containsKey(8L));
        // Removing only uid 8 succeeds, and the Result carries the target set for the caller.
        ApiFamilyService.removeFamilyMembers("page", 1, Set.of(8L));
        FamilyMemberRemoveHandler.Result removed = server.await(FamilyMemberRemoveHandler.Result.class);
        assertTrue(removed.getFlag());
        assertEquals(Set.of(8L), removed.getTargetUids());
        assertFalse(stars.members.containsKey(8L));

        ApiFamilyService.loadFamilyBgResource("page");
        assertEquals("family_bg_1", server.await(FamilyBgResourcelHandler.Result.class).getList().get(0));
    }

    @Test
    public void theOwnerNamesAdminsAndASearchListsMatchingMembers() throws Exception {
        stars.ownerUid = 1;
        stars.members.put(1L, Family.MASTER);
        stars.members.put(12L, Family.MEMBER);
        FamilyMember member = new FamilyMember();
        // As owner and MASTER, uid 1 makes uid 12 an ADMIN. The FamilyMember passed in comes back
        // in the Result.
        ApiFamilyService.operateFamilyAdmin("page", 1, 12L, ApiFamilyService.FamilyAdminOperate.ADD, member);
        FamilyOperateAdminHandler.Result named = server.await(FamilyOperateAdminHandler.Result.class);
        assertTrue(named.getFlag());
        assertEquals(member, named.getMember());
        assertEquals(Family.ADMIN, (int) stars.members.get(12L));

        Family moons = new Family(7, "Moons", 1);
        moons.members.put(12L, Family.ADMIN);
        server.backend.state.families.put(7, moons);
        // Searching family 7 for "user12" returns page 1, family 7 and uid 12, with the backend's
        // ADMIN role mapped to FamilyRole.ADMIN.
        ApiFamilyService.searchFamilyMembers("page", 1, 7, "user12");
        FamilyMemberRemoveSearchListHandler.Result found = server.await(FamilyMemberRemoveSearchListHandler.Result.class);
        assertEquals(1, found.getPage());
        assertEquals(7, found.getFamilyId());
        assertEquals(12L, found.getFamilyMembers().get(0).uid);
        assertEquals(FamilyRole.ADMIN, found.getFamilyMembers().get(0).familyRole);

        // Once the owner is uid 2, uid 1 can no longer remove an admin and gets FAMILY_NO_AUTH.
        stars.ownerUid = 2;
        ApiFamilyService.operateFamilyAdmin("page", 1, 12L, ApiFamilyService.FamilyAdminOperate.REMOVE, member);
        assertEquals(RestApiError.FAMILY_NO_AUTH.getErrorCode(), server.await(FamilyOperateAdminHandler.Result.class).getErrorCode());
    }

    @Test
    public void pointsGoToMembersByContributionAndASearchAnswersForItsOwnId() throws Exception {
        stars.members.put(1L, Family.ADMIN);
        // Uid 3 has 40 + 60 = 100 points, which puts it first with contribution 100, ahead of uid
        // 1's 30. The list holds three members in all.
        stars.points.put(3L, Map.of(1, 40L, 2, 60L));
        stars.points.put(1L, Map.of(1, 30L));
        // The call returns a search id that the Result echoes, so a caller can match each answer
        // to its request. A null keyword is not marked as a target search.
        long all = ApiFamilyService.getDistributeMembers("page", 1, null, 1);
        FamilyPointsDistributeAddMemberHandler.Result members = server.await(FamilyPointsDistributeAddMemberHandler.Result.class);
        assertEquals(all, members.getSearchId());
        assertFalse(members.isTargetSearch());
        assertEquals(3L, members.getMemberList().get(0).getUid());
        assertEquals(100L, members.getMemberList().get(0).getContribution());
        assertEquals(3, members.getMemberList().size());

        // With the keyword "user1", the answer is a target search holding only uid 1.
        long search = ApiFamilyService.getDistributeMembers("page", 1, "user1", 1);
        FamilyPointsDistributeAddMemberHandler.Result found = server.await(FamilyPointsDistributeAddMemberHandler.Result.class);
        assertTrue(found.isTargetSearch());
        assertEquals(search, found.getSearchId());
        assertEquals(1L, found.getMemberList().get(0).getUid());
        assertEquals(1, found.getMemberList().size());
    }
}
