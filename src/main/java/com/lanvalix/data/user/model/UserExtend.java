/*
 * Parses a user's extended-profile JSON into audio intro, region flag, current place, relationship
 * and circle background. Nested values are handed to the parsers of their own types.
 */
package com.lanvalix.data.user.model;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;

import core.common.log.Logger;

import java.io.Serializable;

public class UserExtend implements Serializable {

    private AudioIntroInfo audioIntroInfo;
    private String regionFlag;//国旗
    private UserCurrentPlace userCurrentPlace;
    private UserRelationShip userRelationShip;
    // 用户家族圈子背景
    private String circleBg;

    public static UserExtend toUserExtend(String json) {
        // 解析中途出错时返回已解析的部分
        UserExtend userExtend = null;
        // Fields are read in order, so an exception while reading relationship leaves circleBg
        // unset while the earlier fields keep their values.
        try {
            // Empty input gives null. Otherwise an object is returned even when every field comes
            // back null.
            if (ObjectUtils.isNotEmptyString(json)) {
                JsonWrapper jsonWrapper = new JsonWrapper(json);
                userExtend = new UserExtend();

                // AudioIntroInfo yields null when no non-zero duration can be read from
                // audio_intro.
                userExtend.audioIntroInfo = AudioIntroInfo.parseAudioIntroInfoStr(jsonWrapper.get("audio_intro"));

                userExtend.regionFlag = jsonWrapper.get("flag");

                // current_place is itself a JSON string. An invalid or incomplete one leaves this
                // field null, because getUserCurrentPlace catches its own errors instead of
                // failing the whole parse.
                userExtend.userCurrentPlace = UserCurrentPlace.getUserCurrentPlace(jsonWrapper.get("current_place"));

                // relationship is read as an int and passed to UserRelationShip.which.
                userExtend.userRelationShip = UserRelationShip.which(jsonWrapper.getInt("relationship"));

                userExtend.circleBg = jsonWrapper.get("circle_bg");
            }
        } catch (Throwable e) {
            Logger.e(e);
        }
        return userExtend;
    }

    public AudioIntroInfo getAudioIntroInfo() {
        return audioIntroInfo;
    }

    public String getCircleBg() {
        return circleBg;
    }

    public String getRegionFlag() {
        return regionFlag;
    }

    public UserCurrentPlace getUserCurrentPlace() {
        return userCurrentPlace;
    }

    public UserRelationShip getUserRelationShip() {
        return userRelationShip;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = regionFlag;
    }
}
