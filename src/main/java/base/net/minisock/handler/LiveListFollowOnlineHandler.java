/*
 * Parses the online rooms of followed users, passes them to LiveFollowTipUtils, and posts them in
 * a Result together with the refresh flag. The refresh flag and the followUids set given at
 * construction are both passed to the parser. In debug builds, each room's identity, view type and
 * tag are logged. onError posts a failed Result without a room list.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.sys.app.AppPackageUtils;
import base.sys.utils.LiveFollowTipUtils;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

import java.util.HashSet;
import java.util.List;

public class LiveListFollowOnlineHandler extends MinisockHandler {

    /**
     * This flag is copied into the success Result. The failure Result constructor does not set it,
     * so there it keeps its default of false.
     */
    public boolean refresh;
    private HashSet<Long> followUids;

    public LiveListFollowOnlineHandler(Object owner, boolean refresh, HashSet<Long> followUids, String tag) {
        super(owner, tag);
        this.refresh = refresh;
        this.followUids = followUids;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        List<LiveRoomEntity> entityList = MinisockAvParser.parseFollowOnline(extensionValue, refresh, followUids);
        log(sizeOf(entityList));

        // This call runs before the Result is posted, and it receives the parsed list even when
        // that list is null.
        LiveFollowTipUtils.handleLiveFollowList(owner, entityList);

        // The null check matters here because the loop would throw on a null list.
        if (AppPackageUtils.INSTANCE.isDebug() && entityList != null) {
            for (LiveRoomEntity entity : entityList) {
                log("id:" + entity.identity + "," + entity.getLiveRoomViewType() + "," + entity.tag);
            }
        }

        new Result(owner, ObjectUtils.isValid(entityList), 0, entityList, refresh).post();
    }

    public class Result extends BaseResult {

        public List<LiveRoomEntity> roomList;
        public boolean refresh;

        protected Result(Object owner, boolean success, int errorCode) {
            super(owner, success, errorCode);
        }

        public Result(Object owner, boolean success, int errorCode, List<LiveRoomEntity> roomList, boolean refresh) {
            super(owner, success, errorCode);
            this.roomList = roomList;
            this.refresh = refresh;
        }

    }
}
