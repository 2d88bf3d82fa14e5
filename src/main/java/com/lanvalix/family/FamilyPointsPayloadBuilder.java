package com.lanvalix.family;

import androidx.collection.ArrayMap;

import org.json.JSONArray;
import org.json.JSONObject;

import core.common.log.Logger;

/**
 * The family points' handing out as the server takes it: {"familyId", "list": [{"uid", "points"}]}.
 */
public class FamilyPointsPayloadBuilder {

    /**
     * The payload for the members' points of pointsMap (uid to points; empty fields are -1 and,
     * like 0, left out), or "" when it can't go: nobody gets points, not all of totalPoints are
     * handed out, or the owner gets more than half of them.
     */
    public static String buildPayload(ArrayMap<Long, Long> pointsMap, int familyId, long ownerUid, long totalPoints) {
        long sum = 0;
        try {
            JSONArray list = new JSONArray();
            for (int i = 0; i < pointsMap.size(); i++) {
                Long points = pointsMap.valueAt(i);
                if (points == null || points <= 0) {
                    continue;
                }
                long uid = pointsMap.keyAt(i);
                if (uid == ownerUid && points > totalPoints / 2) {
                    return "";
                }
                list.put(new JSONObject().put("uid", uid).put("points", points));
                sum += points;
            }
            if (list.length() == 0 || sum != totalPoints) {
                return "";
            }
            return new JSONObject().put("familyId", familyId).put("list", list).toString();
        } catch (Throwable t) {
            Logger.e(t);
            return "";
        }
    }
}
