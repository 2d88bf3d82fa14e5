package com.live.bottommenu.tips

import base.syncbox.model.live.pk.PkGuideNty

/**
 * The presenter's bottom-bar tip that explains PKs (tips key "TAG_LIVE_PK_USAGE_TIP"): the guide
 * notice it shows, kept here by the room service before it asks the bottom bar to show the tip.
 */
object LiveRoomPkUsageTips {
    @JvmField
    var livePkGuideTips: PkGuideNty? = null
}
