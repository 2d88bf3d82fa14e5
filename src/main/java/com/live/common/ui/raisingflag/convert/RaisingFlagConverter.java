package com.live.common.ui.raisingflag.convert;

import android.text.TextUtils;

import com.live.common.ui.raisingflag.model.RaisingFlagEffect;

import base.common.json.JsonWrapper;

/** A flag raising (a room message of kind 3) from its JSON. */
public final class RaisingFlagConverter {

    private RaisingFlagConverter() {
    }

    /** Null for empty text or text that is no JSON object. */
    public static RaisingFlagEffect parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        JsonWrapper wrapper = new JsonWrapper(value);
        if (!wrapper.isValid()) {
            return null;
        }
        RaisingFlagEffect effect = new RaisingFlagEffect();
        effect.flagImage = wrapper.getString("flagImage");
        effect.tips = wrapper.getString("tips");
        effect.countdown = wrapper.getInt("countdown");
        return effect;
    }
}
