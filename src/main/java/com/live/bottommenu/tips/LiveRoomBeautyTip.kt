package com.live.bottommenu.tips

import android.content.Context
import com.live.common.old.base.popup.TipPopup

/** The beauty panel's tip over its make-up tab (shown once: "TAG_LIVE_BEAUTY_MAKEUP_TIPS"). */
class LiveRoomBeautyTip(context: Context) : TipPopup(context)
