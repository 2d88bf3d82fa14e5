package com.lanvalix.md.task.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import core.common.log.Logger;

/**
 * Reads the sign-in panel's title images from the award config's tag, a JSON object
 * {"titles": [...], "subtitles": [...]}: the sign-in titles and the noble titles, by panel position.
 */
public class SignInTextParser {

    public static void parse(String tag, List<String> titles, List<String> subtitles) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(tag);
            addAll(json.optJSONArray("titles"), titles);
            addAll(json.optJSONArray("subtitles"), subtitles);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    private static void addAll(JSONArray array, List<String> list) {
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
    }
}
