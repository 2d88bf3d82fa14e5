/*
 * Parses a nearby room list, passes the refresh flag and the exclusion id set to the parser, and
 * posts the rooms with the refresh flag in a Result. onError posts a failed Result whose list is
 * null and whose refresh flag is false.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.room.NearbyRoomEntity;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

import java.util.HashSet;
import java.util.List;

public class LiveListNearbyHandler extends MinisockHandler {

    private boolean refresh;
    /**
     * This set is kept by reference and passed to the parser on success.
     */
    private HashSet<Long> exclusionIds;

    public LiveListNearbyHandler(Object owner, boolean refresh, HashSet<Long> exclusionIds, String tag) {
        super(owner, tag);
        this.refresh = refresh;
        this.exclusionIds = exclusionIds;
    }


    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        List<NearbyRoomEntity> entityList = MinisockAvParser.parseNearby(extensionValue, refresh, exclusionIds);
        log(sizeOf(entityList));
        // Success follows ObjectUtils.isValid on the list, and the error code is 0 on this path.
        new Result(owner, ObjectUtils.isValid(entityList), 0, entityList, refresh).post();
    }

    public static class Result extends BaseResult {

        public List<NearbyRoomEntity> mEntityList;
        public boolean refresh;

        protected Result(Object owner, boolean success, int errorCode, List<NearbyRoomEntity> entityList, boolean refresh) {
            super(owner, success, errorCode);
            mEntityList = entityList;
            this.refresh = refresh;

        }

        /**
         * This is the failure form, so mEntityList stays null and refresh stays false.
         */
        protected Result(Object owner, boolean success, int errorCode) {
            super(owner, success, errorCode);

        }
    }
}
