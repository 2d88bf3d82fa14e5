package com.lanvalix.family.event;

import com.lanvalix.event.bus.EventBus;

/** Tells the family's screens what changed. */
public class FamilyEventNotifier {

    /** The owner handed out the family's points: the screens that show them reload. */
    public static void postPointsDistributed(int familyId) {
        EventBus.post(new PointsDistributeSuccessEvent(familyId));
    }
}
