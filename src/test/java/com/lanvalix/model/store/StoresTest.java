/*
 * Exercises the relation, like-each, stat, user-profile and message-count stores through their
 * INSTANCE objects. Each test calls AppInfoUtils.init first. Every write except the message count
 * is followed by drain on a BaseStoreUtils pool before anything is read back.
 */
package com.lanvalix.model.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvalix.model.po.MsgCountData;
import com.lanvalix.model.po.RelationPO;
import com.lanvalix.model.po.UserProfilePO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import base.sys.app.AppInfoUtils;
import libx.stat.android.store.StatData;

/** The user's and the common database's stores, through StoreService. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * Submits an empty task and waits for it. This works as a barrier only when the pool runs its
     * tasks one after another, so every write queued before it has finished when get returns.
     */
    private static void drain(ExecutorService pool) throws Exception {
        pool.submit(() -> { }).get();
    }

    @Test
    public void relationsAndLikeEachAreKeptPerUser() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // A relation with type 0 is not kept: uid 3 must be missing from queryRelationLimitSize,
        // while uid 1 (favourite) and uid 2 (friend) are present.
        RelationStore.INSTANCE.insertRelationPO(Arrays.asList(new RelationPO(1L, RelationType.FAVORITE.value()),
                new RelationPO(2L, RelationType.FRIEND.value()), new RelationPO(3L, 0)));
        drain(BaseStoreUtils.relationStorePools);
        assertEquals(RelationType.FRIEND.value(), (int) RelationStore.INSTANCE.getRelationPO(2L).getType());
        assertNull(RelationStore.INSTANCE.getRelationPO(4L));
        // The stores outlive a test, so other tests' relations may be there too.
        java.util.Set<Long> kept = new HashSet<>();
        for (RelationPO relation : RelationStore.INSTANCE.queryRelationLimitSize()) {
            kept.add(relation.getUid());
        }
        assertTrue(kept.contains(1L) && kept.contains(2L) && !kept.contains(3L));

        // resetLikeEach replaces the set instead of adding to it: after one drain, 7 reads false
        // and 9 reads true.
        LikeEachStore.INSTANCE.setLikeEach(7L);
        LikeEachStore.INSTANCE.resetLikeEach(new HashSet<>(Arrays.asList(8L, 9L)));
        drain(BaseStoreUtils.settingStorePools);
        assertFalse(LikeEachStore.INSTANCE.getLikeEach(7L));
        assertTrue(LikeEachStore.INSTANCE.getLikeEach(9L));
    }

    @Test
    public void statRowsComeBackInOrderUntilDeleted() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        StatStore.INSTANCE.insertStatData(new StatData(null, "a"));
        StatStore.INSTANCE.insertStatData(new StatData(null, "b"));
        drain(BaseStoreUtils.statStorePools);
        List<StatData> rows = StatStore.INSTANCE.getStatData();
        // Rows come back in insertion order, a then b; deleting exactly the rows read must leave
        // the store empty.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(rows.get(0).getContent(), rows.get(1).getContent()));

        StatStore.INSTANCE.deleteStatData(rows);
        drain(BaseStoreUtils.statStorePools);
        assertTrue(StatStore.INSTANCE.getStatData().isEmpty());
    }

    @Test
    public void profilesAndMessageCountsAreFoundByUser() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        UserProfileStore.INSTANCE.insertUserProfilePO(new UserProfilePO(5L));
        drain(BaseStoreUtils.userStorePools);
        assertEquals(5L, (long) UserProfileStore.INSTANCE.getUserProfilePO(5L).getUid());
        assertNull(UserProfileStore.INSTANCE.getUserProfilePO(6L));

        MsgCountStore.INSTANCE.insertMsgCountData(new MsgCountData(5L));
        // No drain is needed here: the lookup straight after the insert must already find uid 5.
        assertEquals(5L, (long) MsgCountStore.INSTANCE.getMsgCountData(5L).getUid());
        assertNull(MsgCountStore.INSTANCE.getMsgCountData(6L));
    }
}
