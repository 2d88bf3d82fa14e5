package com.live.common.ui.turnplate;

import base.syncbox.model.live.luckydraw.LuckyDrawPlayTimes;
import base.syncbox.model.live.luckydraw.LuckyDrawPrize;

/** The turnplate's host: it accepts a draw, tells its plays and skin, and hears the prize won. */
public interface TurnplateDelegate {

    /** Asked on GO; the plate spins only when the host starts the draw. */
    boolean startLuckyDraw();

    /** The prize that the plate stopped on. */
    void onLuckyResult(LuckyDrawPrize prize);

    /** The skin page shown. */
    int getCurrentPosition();

    LuckyDrawPlayTimes getPlayTimes();
}
