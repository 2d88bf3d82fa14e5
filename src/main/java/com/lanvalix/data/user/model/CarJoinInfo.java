package com.lanvalix.data.user.model;

/** A car's ride effect on its own (a privilege's preview): its effect files, no rider. */
public class CarJoinInfo extends MedalUserInfo {

    public void setEffectFile(String effectFile) {
        this.effectFile = effectFile;
    }

    public void setEffectMd5(String effectMd5) {
        this.effectMd5 = effectMd5;
    }

    public void setMp4File(String mp4File) {
        this.mp4File = mp4File;
    }

    public void setMp4Md5(String mp4Md5) {
        this.mp4Md5 = mp4Md5;
    }
}
