package com.live.service.beauty;

import java.util.HashMap;
import java.util.Map;

/**
 * The beauty panel's levels (0 to 1) by the renderer's parameter name: each one's default and the
 * one the panel starts from. A parameter with no default (-1) is one the renderer lacks, and the panel hides it.
 */
public class BeautyValues {

    public static final BeautyValues instance = new BeautyValues();

    private final Map<String, Float> defaults = new HashMap<>();

    private BeautyValues() {
        defaults.put("blur_level", 0.7f);
        defaults.put("color_level", 0.5f);
        defaults.put("red_level", 0.5f);
        defaults.put("eye_enlarging", 0.4f);
        defaults.put("cheek_thinning", 0.4f);
        defaults.put("intensity_chin", 0.3f);
        defaults.put("tooth_whiten", 0f);
        defaults.put("remove_pouch_strength", 0f);
        defaults.put("cheek_small", 0f);
        defaults.put("intensity_nose", 0.5f);
        defaults.put("intensity_philtrum", 0.5f);
        defaults.put("cheek_v", 0f);
        defaults.put("intensity_lower_jaw", 0f);
        defaults.put("cheek_narrow", 0f);
    }

    public float getDefaultValue(String param) {
        Float value = defaults.get(param);
        return value == null ? -1f : value;
    }

    /** The level in use: the renderer keeps what the user sets; the panel starts from the default. */
    public float getCurrentValue(String param) {
        return getDefaultValue(param);
    }
}
