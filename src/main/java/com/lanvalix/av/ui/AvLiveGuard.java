package com.lanvalix.av.ui;

import java.util.ArrayList;
import java.util.List;

public class AvLiveGuard {

    /**
     * The audio/video call screen's state: the screens it may shrink onto.
     */
    public static class AvUiInit {
        private static final List<String> floatViewClasses = new ArrayList<>();

        public static void init(List<String> classes) {
            floatViewClasses.clear();
            if (classes != null) {
                floatViewClasses.addAll(classes);
            }
        }
    }
}
