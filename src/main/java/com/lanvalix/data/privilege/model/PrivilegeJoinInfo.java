package com.lanvalix.data.privilege.model;

import base.common.json.JsonWrapper;

import core.common.log.Logger;

/**
 * A room-join effect privilege; read from the same keys as PrivilegeAvatarInfo.
 */
public class PrivilegeJoinInfo extends PrivilegeInfo {

    @Override
    public String toString() {
        return "PrivilegeJoinInfo{" +
                "minLevel=" + minLevel +
                ", pid=" + pid +
                ", icon=" + icon +
                ", androidImage=" + androidImage +
                "}";
    }

    /**
     * Returns null for a null wrapper or when any read throws.
     */
    public static PrivilegeJoinInfo toPrivilegeJoinInfo(JsonWrapper wrapper) {
        if (null == wrapper) {
            return null;
        }

        try {
            PrivilegeJoinInfo joinInfo = new PrivilegeJoinInfo();
            joinInfo.setPid(wrapper.getInt("privilege_id"));
            joinInfo.setIcon(wrapper.get("icon"));
            joinInfo.setAndroidImage(wrapper.get("effect_android"));
            joinInfo.setMinLevel(wrapper.getInt("min_level"));
            return joinInfo;
        } catch (Exception e) {
            Logger.e(e);
        }

        return null;
    }
}
