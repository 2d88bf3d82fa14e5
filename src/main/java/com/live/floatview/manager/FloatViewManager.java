package com.live.floatview.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's floating window: the screens (activity class names) it may float over.
 */
public class FloatViewManager {
    private static final List<String> floatViewClasses = new ArrayList<>();

    public static void init(List<String> classes) {
        floatViewClasses.clear();
        if (classes != null) {
            floatViewClasses.addAll(classes);
        }
    }
}
