/*
 * Builds privilege avatar entries from JSON and prints their fields; storage and accessors come
 * from PrivilegeInfo.
 */
package com.lanvalix.data.privilege.model;

import base.common.json.JsonWrapper;

import core.common.log.Logger;

public class PrivilegeAvatarInfo extends PrivilegeInfo {

    @Override
    public String toString() {
        return "PrivilegeAvatarInfo{" +
                "minLevel=" + minLevel +
                ", pid=" + pid +
                ", icon=" + icon +
                ", androidImage=" + androidImage +
                "}";
    }

    /**
     * Reads privilege_id, icon, effect_android and min_level into a new instance. It returns null
     * for a null wrapper, and also returns null after logging when any read throws, so callers
     * never receive a partly filled object.
     */
    public static PrivilegeAvatarInfo toPrivilegeAvatarInfo(JsonWrapper wrapper) {
        if (null == wrapper) {
            return null;
        }

        try {
            PrivilegeAvatarInfo privilegeAvatarInfo = new PrivilegeAvatarInfo();
            privilegeAvatarInfo.setPid(wrapper.getInt("privilege_id"));
            privilegeAvatarInfo.setIcon(wrapper.get("icon"));
            privilegeAvatarInfo.setAndroidImage(wrapper.get("effect_android"));
            privilegeAvatarInfo.setMinLevel(wrapper.getInt("min_level"));
            return privilegeAvatarInfo;
        } catch (Exception e) {
            Logger.e(e);
        }

        return null;
    }
}
