/*
 * Holds the shared privilege fields (level threshold, id, icon, Android image) behind plain
 * accessors. The fields are protected, so subclasses such as PrivilegeAvatarInfo can print them
 * directly.
 */
package com.lanvalix.data.privilege.model;

import java.io.Serializable;

public class PrivilegeInfo implements Serializable{
    /**
     * Filled from min_level by PrivilegeAvatarInfo.toPrivilegeAvatarInfo.
     */
    protected int minLevel;
    protected int pid;
    protected String icon;
    protected String androidImage;

    public String getAndroidImage() {
        return androidImage;
    }

    public String getIcon() {
        return icon;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getPid() {
        return pid;
    }

    public void setAndroidImage(String androidImage) {
        this.androidImage = androidImage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
