package com.live.service.beauty.params;

import com.live.service.beauty.BeautyValues;

/** The beauty parameter the panel last picked, and each parameter's level in use. */
public class BeautyParamStore {

    private static String selected;

    public static void select(String param) {
        selected = param;
    }

    public static float getLevel(String param) {
        return BeautyValues.instance.getCurrentValue(param);
    }
}
