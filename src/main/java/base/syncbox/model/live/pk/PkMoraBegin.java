/*
 * Groups a game id with left and right PkMoraInfo entries and a gift.
 */
package base.syncbox.model.live.pk;

import base.syncbox.model.live.gift.LiveGiftInfo;

public class PkMoraBegin {
    public LiveGiftInfo gift;
    public long gameId;
    public PkMoraInfo left;
    public PkMoraInfo right;

    public PkMoraBegin(long gameId, PkMoraInfo left, PkMoraInfo right) {
        this.gameId = gameId;
        this.left = left;
        this.right = right;
    }

    /**
     * The only way gift gets set; the constructor leaves it null.
     */
    public void setGift(LiveGiftInfo gift) {
        this.gift = gift;
    }
}
