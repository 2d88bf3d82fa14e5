/*
 * Copies a join notice's privilege id, icon, effect and minimum level into a new
 * PrivilegeJoinInfo; a null notice gives null.
 */
package com.biz.user.privilege.model;

import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;
import com.lanvalix.model.protobuf.PbCommon;

/** The join effect a user enters a room with, from a join notice. */
public final class PrivilegeJoinConverter {

    private PrivilegeJoinConverter() {
    }

    public static PrivilegeJoinInfo toPrivilegeJoin(PbCommon.PrivilegeJoin privilegeJoin) {
        if (privilegeJoin == null) {
            return null;
        }
        // A fresh object on each call; fields not set here keep whatever PrivilegeJoinInfo starts
        // with.
        PrivilegeJoinInfo info = new PrivilegeJoinInfo();
        info.setPid(privilegeJoin.getPrivilegeId());
        info.setIcon(privilegeJoin.getIcon());
        // The notice's effect is stored as the Android image.
        info.setAndroidImage(privilegeJoin.getEffect());
        info.setMinLevel(privilegeJoin.getMinLevel());
        return info;
    }
}
