package com.lanvalix.family.event;

/** The family's owner handed out points: the pages showing the family's points reload them. */
public class PointsDistributeSuccessEvent {
    private final int familyId;

    public PointsDistributeSuccessEvent(int familyId) {
        this.familyId = familyId;
    }

    public int getFamilyId() {
        return familyId;
    }
}
