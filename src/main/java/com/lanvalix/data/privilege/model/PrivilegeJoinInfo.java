package com.lanvalix.data.privilege.model;

import android.net.Uri;

import base.common.json.JsonWrapper;
import base.okhttp.download.service.DownloadPrivilegeResKt;

import core.common.log.Logger;

/**
 * A room-join effect privilege; read from the same keys as PrivilegeAvatarInfo.
 */
public class PrivilegeJoinInfo extends PrivilegeInfo {

    /** The effect's banner over the entering user's name: its fetched file; null until fetched. */
    public Uri headerImageUri() {
        return DownloadPrivilegeResKt.getResourceUri(this, true);
    }

    /** The effect is one image: no stretched body behind the name. */
    public Uri bodyImageUri() {
        return null;
    }

    /** The effect is one image: no stars under the name. */
    public Uri footerImageUri() {
        return null;
    }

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
