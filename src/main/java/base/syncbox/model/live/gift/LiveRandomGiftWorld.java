/*
 * Bundles two LiveGiftInfo values, gift and randomGift, with a LiveRoomSession; the constructor
 * sets all three, but the fields stay public.
 */
package base.syncbox.model.live.gift;

import base.syncbox.model.live.LiveRoomSession;

public class LiveRandomGiftWorld {
    public LiveGiftInfo gift;
    public LiveGiftInfo randomGift;
    public LiveRoomSession roomSession;

    public LiveRandomGiftWorld(LiveGiftInfo gift, LiveGiftInfo randomGift, LiveRoomSession roomSession) {
        this.gift = gift;
        this.randomGift = randomGift;
        this.roomSession = roomSession;
    }
}
