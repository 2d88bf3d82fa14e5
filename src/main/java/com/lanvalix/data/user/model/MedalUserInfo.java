package com.lanvalix.data.user.model;

import java.io.Serializable;

/**
 * A user as shown riding a car: who (uid, name, avatar), which car (carId) and the car's ride
 * effect files (effect or mp4 address, each with its MD5).
 */
public class MedalUserInfo implements Serializable {

    protected long uid;
    protected String name;
    protected String avatar;
    protected long carId;
    protected String effectFile;
    protected String effectMd5;
    protected String mp4File;
    protected String mp4Md5;

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCarId() {
        return carId;
    }

    public String getEffectFile() {
        return effectFile;
    }

    public String getEffectMd5() {
        return effectMd5;
    }

    public String getMp4File() {
        return mp4File;
    }

    public String getMp4Md5() {
        return mp4Md5;
    }
}
