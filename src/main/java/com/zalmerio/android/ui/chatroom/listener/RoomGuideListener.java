package com.zalmerio.android.ui.chatroom.listener;

import com.zalmerio.android.data.model.guide.ActivityGuideModel;

/** The room presenter found an event to advertise. */
public interface RoomGuideListener {
    void showActivityGuide(ActivityGuideModel guide);
}
