package com.live.service.arc;

import base.syncbox.model.live.opt.LiveOptInfo;
import base.syncbox.model.live.opt.StarGatheringInfo;

import com.live.toppanel.TopPanelFragment;

/**
 * The room's top panel (TopPanelFragment), driven by TopPanelBizHelper: the presenter's charm
 * level, income and free gifts, the hour board and the star gathering.
 */
public interface TopPanelProxy extends LiveBizProxy {

    void setFreeGiftCount(int count);

    void setIncome(long income);

    void setCharmLevel(int level);

    /** The live ended (or the presenter closed the hour board): the hour board hides for good. */
    void onLiveEnd();

    void updateStarGathering(StarGatheringInfo tag);

    TopPanelFragment provideUi();

    /** Called by TopPanelBizHelper with the room's option switches (TopPanelFragment: its star gathering entry). */
    void applyOptSwitch(LiveOptInfo optSwitch);
}
