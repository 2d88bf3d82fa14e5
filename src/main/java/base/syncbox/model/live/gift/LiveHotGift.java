/*
 * Pairs a constructor-given status with a LiveSendGift that stays null until setGift.
 */
package base.syncbox.model.live.gift;

public class LiveHotGift {
    public LiveSendGift gift;
    public int status;

    public LiveHotGift(int status) {
        this.status = status;
    }

    public void setGift(LiveSendGift gift) {
        this.gift = gift;
    }
}
