/*
 * A room's text in its several message forms, each a separate string, with an int
 * normalBarrageSys.
 */
package base.syncbox.model.live.msg;

public class LivePlainText {
    public int normalBarrageSys;
    public String whisperMsg;
    public String colorfulBarrageMsg;
    public String worldMsg;
    public String liveWishGiftMsg;
    public String pkRankBarrageMsg;
    public String barrageMsg;
    public String text;
}
