package base.syncbox.model.live.room;

/**
 * A sticker put on a live room (room message LIVE_STICKER): its picture and its text.
 */
public class StickerInfo {

    public String imageUrl;
    public String text;

    @Override
    public String toString() {
        return "StickerInfo{imageUrl='" + imageUrl + "', text='" + text + "'}";
    }
}
