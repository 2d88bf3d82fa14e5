/*
 * Holds the id and picture of a medal a profile shows, and turns a list of medals into these pairs
 * using each medal's static image.
 */
package com.lanvalix.data.user.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a profile keeps of a medal it shows: its id and picture.
 */
public class UserMedalShort implements Serializable {

    public final String id;
    public final String img;

    public UserMedalShort(String id, String img) {
        this.id = id;
        this.img = img;
    }

    /**
     * A null list gives an empty list, and null medals are skipped, so the result is never null
     * and may be shorter than the input.
     */
    public static List<UserMedalShort> toUserMedalShorts(List<UserMedal> medals) {
        List<UserMedalShort> shorts = new ArrayList<>();
        if (medals != null) {
            for (UserMedal medal : medals) {
                if (medal != null) {
                    shorts.add(new UserMedalShort(medal.getId(), medal.getStaticImg()));
                }
            }
        }
        return shorts;
    }
}
