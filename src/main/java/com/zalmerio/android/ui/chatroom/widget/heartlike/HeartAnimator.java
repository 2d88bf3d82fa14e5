/*
 * Base for heart animations: subclasses get a Config and implement animate, which receives a heart
 * view and the layout to show it in. HeartAnimatorParser fills the Config from the HeartLayout
 * styled attributes and uses defaults where an attribute is absent.
 */
package com.zalmerio.android.ui.chatroom.widget.heartlike;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.zalmerio.android.R;

/** Moves one heart up through its layout and removes it at the end. */
public abstract class HeartAnimator {
    protected final Config config;

    protected HeartAnimator(Config config) {
        this.config = config;
    }

    public abstract void animate(View view, ViewGroup parent);

    /** The heart layout's attributes: where hearts start, how far they rise and sway, how long. */
    public static class Config {
        /**
         * All sizes are in pixels and the duration is in milliseconds. DefaultHeartAnimator reads
         * initX and initY as offsets from the right and bottom edges, and xRand as the largest
         * sideways sway.
         */
        public int initX;
        public int initY;
        public int xRand;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;
    }

    public static class HeartAnimatorParser {
        public static Config parse(TypedArray a) {
            // Defaults use the system display density; at density 3 the 30 dp default for initX
            // becomes 90 px.
            float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
            Config config = new Config();
            // getDimensionPixelOffset truncates a given dimension to whole pixels.
            config.initX = a.getDimensionPixelOffset(R.styleable.HeartLayout_initX, Math.round(30 * density));
            config.initY = a.getDimensionPixelOffset(R.styleable.HeartLayout_initY, Math.round(25 * density));
            config.xRand = a.getDimensionPixelOffset(R.styleable.HeartLayout_xRand, Math.round(24 * density));
            config.heartWidth = a.getDimensionPixelOffset(R.styleable.HeartLayout_heart_width, Math.round(32 * density));
            config.heartHeight = a.getDimensionPixelOffset(R.styleable.HeartLayout_heart_height, Math.round(32 * density));
            // The duration defaults to 3000 ms.
            config.animDuration = a.getInteger(R.styleable.HeartLayout_anim_duration, 3000);
            return config;
        }
    }
}
