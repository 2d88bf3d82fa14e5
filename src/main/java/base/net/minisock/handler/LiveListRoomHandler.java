/*
 * Queries a live room list for a numeric query mode and optionally shuffles it. It then records
 * statistics, caches the reply, and posts a Result with the mode and refresh flag. The constructor
 * derives shuffleHotRecommend and filterOnline from the mode, and the parser, the cache and the
 * stats all read them. For modes 6 and 7 the reply is logged by its pk info count and not
 * shuffled; other modes log the element count and pass through shuffleRecommendRooms. An error
 * during a refresh of mode 1 from a hot list owner clears HotListCache.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomViewType;
import base.syncbox.model.live.room.RoomListQueryRsp;
import base.sys.app.AppPackageUtils;
import support.net.minisock.HotListCache;
import support.net.minisock.MinisockHandler;
import support.net.minisock.cache.RoomListCache;
import support.net.minisock.parser.MinisockAvParser;

import com.live.common.old.main.ui.HotLiveListFragment;
import com.lanvalix.model.protobuf.PbLive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class LiveListRoomHandler extends MinisockHandler {

    /**
     * The query mode is passed to the parser, the stats and the cache, and it is logged as a
     * PbLive.RoomListQueryMode name.
     */
    private int queryMode;
    private boolean refresh;
    private boolean filterOnline;
    private HashSet<Long> excludeIds;
    private boolean shuffleHotRecommend;
    private int sourcePage;

    /**
     * This short form makes no shuffle request and uses source page 0.
     */
    public LiveListRoomHandler(Object owner, int queryMode, boolean refresh, HashSet<Long> excludeIds, String tag) {
        this(owner, queryMode, refresh, excludeIds, tag, false, 0);
    }

    public LiveListRoomHandler(Object owner, int queryMode, boolean refresh, HashSet<Long> excludeIds, String tag, boolean shuffleHotRecommend, int sourcePage) {
        super(owner, tag);
        this.queryMode = queryMode;
        this.refresh = refresh;
        this.excludeIds = excludeIds;
        // Mode 7 always shuffles and mode 6 never does, whatever the argument says. For any other
        // mode the request is honoured only for mode 1. For example, mode 1 with true gives true,
        // while mode 3 with true gives false.
        if (queryMode == 6 || queryMode == 7) {
            this.shuffleHotRecommend = queryMode == 7;
        } else {
            this.shuffleHotRecommend = shuffleHotRecommend && queryMode == 1;
        }

        // Online filtering applies only to a refresh that is not a shuffle. For example, mode 7
        // with refresh true gives filterOnline false, and mode 1 with refresh true and no shuffle
        // gives true.
        this.filterOnline = refresh && !this.shuffleHotRecommend;
        this.sourcePage = sourcePage;
    }

    /**
     * Keeps the non-null rooms that do not match the LIVE_HOUSE view type and marks each as a hot
     * recommendation. It then shuffles them and keeps at most 10. With 15 qualifying rooms the
     * reply ends up with 10 random ones; with 4 it keeps all 4 in random order. The reply's
     * elements are replaced in place, so the later logging, caching and posted Result all see the
     * trimmed list.
     */
    private void shuffleRecommendRooms(RoomListQueryRsp rsp) {
        if (shuffleHotRecommend && ObjectUtils.isValid(rsp)) {
            List<LiveRoomEntity> rooms = rsp.elements;
            if (ObjectUtils.isNotEmpty(rooms)) {
                List<LiveRoomEntity> list = new ArrayList<>();
                for (LiveRoomEntity e : rooms) {
                    if (!ObjectUtils.isNull(e) && !e.isMatchLiveViewType(LiveRoomViewType.LIVE_HOUSE)) {
                        e.isHotRecommend = true;
                        list.add(e);
                    }
                }
                Collections.shuffle(list);
                int sub = 10;
                // subList returns a view backed by the shuffled list, not a separate copy.
                rsp.elements = list.size() > sub ? list.subList(0, sub) : list;
            }
        }
    }

    @Override
    protected void onError(int errorCode) {
        // The cache is cleared only when owner is a String that contains the HotListFragment
        // simple name. Owners of any other type never clear it.
        if (refresh && 1 == queryMode && owner instanceof String && ((String) owner).contains(HotLiveListFragment.class.getSimpleName())) {
            HotListCache.clear();
        }
        new Result(owner, false, errorCode, null, queryMode, refresh).post();
    }


    @Override
    public void onSuccess(byte[] extensionValue) {
        RoomListQueryRsp queryRsp;

        // Both branches call the parser with the same arguments. They differ only in what is
        // logged and in whether the shuffle step runs.
        if (queryMode == 6 || queryMode == 7) {
            queryRsp = MinisockAvParser.parseRoomList(extensionValue, filterOnline, excludeIds, queryMode);
            log((ObjectUtils.isValid(queryRsp) ? sizeOf(queryRsp.pkInfos) : 0) + ",mode:" + PbLive.RoomListQueryMode.valueOf(queryMode));
        } else {
            queryRsp = MinisockAvParser.parseRoomList(extensionValue, filterOnline, excludeIds, queryMode);
            log((ObjectUtils.isValid(queryRsp) ? sizeOf(queryRsp.elements) : 0) + ",mode:" + PbLive.RoomListQueryMode.valueOf(queryMode));
            shuffleRecommendRooms(queryRsp);
        }

        // Stats and cache are updated only for a valid reply, and always before the Result is
        // posted.
        if (ObjectUtils.isValid(queryRsp)) {
            if (AppPackageUtils.INSTANCE.isDebug()) {
                for (LiveRoomEntity entity : queryRsp.elements) {
                    log("id:" + entity.identity + "," + entity.getLiveRoomViewType() + "," + entity.tag);
                }
            }

            // recordStats receives the reply total and sourcePage. cacheRooms receives the reply
            // after any shuffle and trim.
            RoomListCache.recordStats(queryMode, filterOnline,shuffleHotRecommend, queryRsp.total, sourcePage);
            RoomListCache.cacheRooms(queryMode, shuffleHotRecommend, queryRsp);
        }
        new Result(owner, ObjectUtils.isValid(queryRsp), 0, queryRsp, queryMode, refresh).post();
    }

    public static class Result extends BaseResult {

        public RoomListQueryRsp roomListQueryRsp;
        public boolean isRefresh;
        public int mode;

        public Result(Object tag, boolean success, int errorCode, RoomListQueryRsp roomListQueryRsp, int mode, boolean isRefresh) {
            super(tag, success, errorCode);
            this.roomListQueryRsp = roomListQueryRsp;
            this.isRefresh = isRefresh;
            this.mode = mode;
        }
    }

}
