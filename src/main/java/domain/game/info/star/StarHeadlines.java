package domain.game.info.star;

/** The star headline a room shows: the room and presenter it points at, their streams and where it links. */
public class StarHeadlines {
    public long toRoomid;
    public String icon;
    public long toUid;
    public String streamId1;
    public String streamId2;
    public String playUrl1;
    public String playUrl2;
    public String h5Url;
    public String placeholderFid;

    public StarHeadlines(long toRoomid, String icon, long toUid, String streamId1, String streamId2, String playUrl1, String playUrl2, String h5Url, String placeholderFid) {
        this.toRoomid = toRoomid;
        this.icon = icon;
        this.toUid = toUid;
        this.streamId1 = streamId1;
        this.streamId2 = streamId2;
        this.playUrl1 = playUrl1;
        this.playUrl2 = playUrl2;
        this.h5Url = h5Url;
        this.placeholderFid = placeholderFid;
    }
}
