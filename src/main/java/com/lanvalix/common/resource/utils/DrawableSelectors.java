/*
 * The Builder fills one StateListDrawable in the order states are added and appends the default
 * only in build. StateListDrawable picks the first entry whose states match, so the default's
 * empty set, which matches anything, has to come last.
 */
package com.lanvalix.common.resource.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a StateListDrawable: each drawable for its states, in the order added, then the default.
 */
public final class DrawableSelectors {

    private DrawableSelectors() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final StateListDrawable drawable = new StateListDrawable();
        private Drawable defaultDrawable;

        public Builder addState(Drawable state, int... stateSet) {
            drawable.addState(stateSet, state);
            return this;
        }

        public Builder setDefault(Drawable state) {
            defaultDrawable = state;
            return this;
        }

        public StateListDrawable build() {
            // When no default was set, build adds no catch-all entry.
            if (defaultDrawable != null) {
                drawable.addState(new int[0], defaultDrawable);
            }
            return drawable;
        }
    }
}
