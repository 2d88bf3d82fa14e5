package com.lanvalix.family;

/**
 * A family level's looks: the frame around the family's avatar is the server's image resource
 * named after the level.
 */
public class FamilyLevelUtils {

    public static String getDecorateRes(int familyLevel) {
        return "family_level_frame_" + Math.max(1, familyLevel);
    }
}
