package base.syncbox.model.live;

/**
 * The server's answer to entering a live room, handed to each room helper.
 */
public class LiveEnterRoomRsp {

    public long income;
    public int freeGiftNum;
    public int persenterLevel;
    public int viewerNum;
}
