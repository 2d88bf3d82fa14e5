/*
 * A room entity paired with a timestamp, listed by ViewRecordsRsp.
 */
package base.syncbox.model.live.record;

import base.syncbox.model.live.room.LiveRoomEntity;

public class ViewRecordEntity {
    public long timestamp;
    public LiveRoomEntity element;
}
