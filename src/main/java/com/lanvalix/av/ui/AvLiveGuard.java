package com.lanvalix.av.ui;

import java.util.ArrayList;
import java.util.List;

public class AvLiveGuard {

    /**
     * The audio/video call screen's state: the screens it may shrink onto.
     */
    public static class AvUiInit {
        private static final List<String> floatViewClasses = new ArrayList<>();

        private static boolean shrinked;
        private static boolean searching;
        private static boolean videoMode;

        /** The match search runs on behind a small float view instead of its screen. */
        public static void setShrinked(boolean value) {
            shrinked = value;
        }

        public static void setSearching(boolean value) {
            searching = value;
        }

        public static void setVideoMode(boolean value) {
            videoMode = value;
        }

        public static void init(List<String> classes) {
            floatViewClasses.clear();
            if (classes != null) {
                floatViewClasses.addAll(classes);
            }
        }
    }
}
