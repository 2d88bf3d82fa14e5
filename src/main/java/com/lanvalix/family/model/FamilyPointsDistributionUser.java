package com.lanvalix.family.model;

import java.io.Serializable;

/**
 * A family member that points can be given to, known by its uid.
 */
public class FamilyPointsDistributionUser implements Serializable {
    private final long uid;

    public FamilyPointsDistributionUser(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
