/*
 * Groups one level section model with two privilege lists, avatar entries and join entries, into
 * one serializable container. Both lists start empty, so the getters return non-null lists unless
 * a setter stores null. Setters replace the list reference without copying, and getters hand out
 * the stored list itself, so changes made through either side show up in this model.
 */
package com.lanvalix.data.privilege.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PrivilegeListModel implements Serializable {
    private PrivilegeLevelSectionModel mLevelSectionModel;
    private ArrayList<PrivilegeAvatarInfo> privilegeAvatarInfos = new ArrayList<>();
    private ArrayList<PrivilegeJoinInfo> privilegeJoinInfos = new ArrayList<>();

    public PrivilegeLevelSectionModel getLevelSectionModel() {
        return mLevelSectionModel;
    }

    public ArrayList<PrivilegeAvatarInfo> getPrivilegeAvatarInfos() {
        return privilegeAvatarInfos;
    }

    public ArrayList<PrivilegeJoinInfo> getPrivilegeJoinInfos() {
        return privilegeJoinInfos;
    }

    public void setLevelSectionModel(PrivilegeLevelSectionModel sectionModel) {
        mLevelSectionModel = sectionModel;
    }

    public void setPrivilegeAvatarInfos(ArrayList<PrivilegeAvatarInfo> privilegeAvatarInfos) {
        this.privilegeAvatarInfos = privilegeAvatarInfos;
    }

    public void setPrivilegeJoinInfos(ArrayList<PrivilegeJoinInfo> privilegeJoinInfos) {
        this.privilegeJoinInfos = privilegeJoinInfos;
    }

    /**
     * Relies on each element's own toString; ArrayList prints its elements in brackets.
     */
    @Override
    public String toString() {
        return "PrivilegeListModel{" +
                "mLevelSectionModel=" + mLevelSectionModel +
                ", privilegeAvatarInfos=" + privilegeAvatarInfos +
                ", privilegeJoinInfos=" + privilegeJoinInfos +
                '}';
    }
}
