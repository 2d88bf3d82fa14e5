package com.lanvalix.widget.color.state;

import android.content.res.ColorStateList;

import java.util.ArrayList;
import java.util.List;

/** Builds a text colour list: a colour for each given state, and the default for the rest. */
public class TextColorBuilder {

    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private final List<int[]> states = new ArrayList<>();
        private final List<Integer> colors = new ArrayList<>();
        private int defaultColor;

        /** The colour for a state; a negative state (-attr) means its absence. */
        public Builder setStateColor(int color, int... state) {
            states.add(state);
            colors.add(color);
            return this;
        }

        public Builder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public ColorStateList build() {
            int[][] allStates = new int[states.size() + 1][];
            int[] allColors = new int[colors.size() + 1];
            for (int i = 0; i < states.size(); i++) {
                allStates[i] = states.get(i);
                allColors[i] = colors.get(i);
            }
            allStates[states.size()] = new int[0];
            allColors[colors.size()] = defaultColor;
            return new ColorStateList(allStates, allColors);
        }
    }
}
