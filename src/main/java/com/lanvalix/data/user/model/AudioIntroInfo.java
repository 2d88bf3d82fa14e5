/*
 * Parses an audio intro id string whose second underscore-separated part is a duration, and wraps
 * the id and the duration together.
 */
package com.lanvalix.data.user.model;

import base.common.utils.ObjectUtils;

import java.io.Serializable;

public class AudioIntroInfo implements Serializable{
    public String audioIntroFid;
    public int audioIntroTime;

    /**
     * Returns the integer after the first underscore, e.g. "x_15_y" gives 15. It returns 0 for
     * empty input, for input with no underscore, or for a non-numeric part, because the exception
     * is swallowed.
     */
    public static int audioIntroTime(String audioIntroFid) {
        int audioIntroTime = 0;

        try {
            if(!ObjectUtils.isEmptyString(audioIntroFid)) {
                String[] split = audioIntroFid.split("_");
                audioIntroTime = Integer.valueOf(split[1]);
            }
        } catch (Exception e) {
            // 格式不符时返回0
        }
        return audioIntroTime;
    }

    public static AudioIntroInfo parseAudioIntroInfoStr(String intro) {

        if(!ObjectUtils.isEmptyString(intro)) {
            int time = audioIntroTime(intro);
            // A zero duration, whether from a bad format or a real 0, yields null instead of an
            // object.
            if(!ObjectUtils.isZero(time)) {
                AudioIntroInfo introInfo = new AudioIntroInfo();
                introInfo.audioIntroFid = intro;
                introInfo.audioIntroTime = time;
                return introInfo;
            }
        }
        return null;
    }
}
