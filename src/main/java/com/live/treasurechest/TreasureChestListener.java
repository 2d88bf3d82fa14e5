package com.live.treasurechest;

import base.syncbox.model.live.treasure.TreasureChest;

/** Hears a treasure chest rain: a chest tapped, a chest that fell unopened, a reward's go button. */
public interface TreasureChestListener {
    void onChestClicked(TreasureChest chest);

    void onChestEnded(TreasureChest chest);

    void onRewardGo(String target);
}
