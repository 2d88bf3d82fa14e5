package base.syncbox.model.live;

/**
 * A live room with the stream it plays: its id, presenter, stream, picture clarity and the game
 * it runs.
 */
public class LiveRoomSession extends RoomIdentityEntity {

    public int roomClarity;
    public int gameid;

    public LiveRoomSession(long roomId, long uin, String streamId, int roomClarity, int gameid) {
        super(roomId, uin);
        this.streamId = streamId;
        this.roomClarity = roomClarity;
        this.gameid = gameid;
    }

    public String getStreamId() {
        return streamId;
    }

    public int getRoomClarity() {
        return roomClarity;
    }

    public int getGameid() {
        return gameid;
    }

    @Override
    public String toString() {
        return "LiveRoomSession{roomId=" + roomId + ", uin=" + uin + ", streamId='" + streamId + "'}";
    }
}
