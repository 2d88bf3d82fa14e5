/*
 * A selectable member for a points distribution, identified by the uid handed to the superclass
 * and carrying a contribution amount; equality rests on the uid alone.
 */
package com.lanvalix.family.model;

import java.io.Serializable;

public class FamilyPointsDistributeMember extends FamilyPointsDistributionUser implements Serializable {
    /**
     * 贡献
     */
    private long contribution;

    public FamilyPointsDistributeMember(long uid) {
        super(uid);
    }

    /**
     * Equal only to another object of exactly this class with the same uid, with contribution
     * ignored, so list contains and remove calls match members by uid.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class objClass = obj.getClass();
            if (FamilyPointsDistributeMember.class == objClass) {
                FamilyPointsDistributeMember member = (FamilyPointsDistributeMember) obj;
                return getUid() == member.getUid();
            }
        }
        return false;
    }

    public long getContribution() {
        return contribution;
    }

    public void setContribution(long contribution) {
        this.contribution = contribution;
    }
}
