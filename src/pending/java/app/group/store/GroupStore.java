/*
 * Persists per-group data in LevelDB, with in-memory caches in front. Message ranges are pairs of
 * ints keyed by the signed-in uid plus the group id. Group base info is keyed by group id alone
 * and cached in a 50-entry LRU cache. Each save writes to storage first and then to the cache.
 * Saving base info also records the owner uin through GroupOwnerStore.
 */
package app.group.store;

import android.util.LruCache;
import android.util.Pair;

import base.sys.utils.ValueUtils;

import com.biz.user.data.service.UserSessionService;
import com.lanvalix.model.protobuf.PbGroup;

import java.nio.ByteBuffer;
import java.util.HashMap;

import libx.android.leveldb.LevelDBStore;

/**
 * 描述: 群管理类
 */
public class GroupStore {

    /**
     * 保存最新消息范围
     *
     * @param groupId     群ID
     * @param recent_seq   最近序列
     * @param average_seq 平均序列
     */
    public static boolean saveMsgRange(long groupId, int recent_seq, int average_seq) {
        if (ValueUtils.isZero(groupId)) {
            return false;
        }

        // Eight bytes holding two big-endian ints, recent_seq then average_seq, in the same order
        // getMsgRange reads them back.
        ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / 8 * 2);
        buffer.putInt(recent_seq);
        buffer.putInt(average_seq);
        LevelDBStore.INSTANCE.putByteArray(msgRangeKey(groupId), buffer.array());
        // clearMsgRangeCache may have set this to null, so it is recreated before use.
        if (null == msgRangeCache) {
            msgRangeCache = new HashMap<Long, Pair<Integer, Integer>>();
        }
        msgRangeCache.put(groupId, new Pair<Integer, Integer>(recent_seq, average_seq));
        return true;
    }

    public static void clearMsgRangeCache() {
        msgRangeCache = null;
    }

    public static Pair<Integer, Integer> getMsgRange(long groupId) {
        if (null == msgRangeCache) {
            msgRangeCache = new HashMap<Long, Pair<Integer, Integer>>();
        }

        // A value read from storage on a cache miss is returned without being cached. Only
        // saveMsgRange fills the cache.
        Pair<Integer, Integer> msgRange = msgRangeCache.containsKey(groupId) ? msgRangeCache.get(groupId) : null;
        if (null == msgRange) {
            byte[] buffer = LevelDBStore.INSTANCE.getByteArray(msgRangeKey(groupId));
            // A group whose range was never saved yields (0, 0).
            if (buffer == null || buffer.length == 0) {
                msgRange = new Pair<Integer, Integer>(0, 0);
            } else {
                ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
                int first = byteBuffer.getInt();
                int second = byteBuffer.getInt();
                msgRange = new Pair<Integer, Integer>(first, second);
            }
        }
        return msgRange;
    }

    /**
     * 保存群信息至存储和缓存
     */
    public static boolean saveGroupBaseInfo(long groupId, PbGroup.GroupBaseInfo groupBaseInfo) {
        GroupLog.INSTANCE.d("GroupStore saveGroupBaseInfo：" + groupId);
        // A group id of 0 or null info is rejected before anything is written.
        if (groupId == 0 || null == groupBaseInfo) {
            return false;
        }
        LevelDBStore.INSTANCE.putByteArray(groupKey(groupId), groupBaseInfo.toByteArray());
        groupInfoCache.put(groupId, groupBaseInfo);
        GroupOwnerStore.saveOwnerUin(groupId, groupBaseInfo.getOwnerUin());
        return true;
    }

    private static String groupKey(long groupId) {
        return "GroupId-" + groupId;
    }

    private static String msgRangeKey(long groupId) {
        // Prefixing the current uid keeps each signed-in account's ranges apart on the same
        // device.
        return UserSessionService.getUid() + "-GroupMsgRange-" + groupId;
    }

    /**
     * 群缓存列表
     */
    private static final LruCache<Long, PbGroup.GroupBaseInfo> groupInfoCache = new LruCache<Long, PbGroup.GroupBaseInfo>(50);
    /**
     * Starts non-null, but clearMsgRangeCache can set it to null, so both accessors check for null
     * first.
     */
    private static HashMap<Long, Pair<Integer, Integer>> msgRangeCache = new HashMap<Long, Pair<Integer, Integer>>();

}
