package com.live.floatview.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's floating window: the screens (activity class names) it may float over, and the
 * presenter whose room it shows.
 */
public class FloatViewManager {
    private static final List<String> floatViewClasses = new ArrayList<>();
    private static long floatingUin;

    /** The floating window shows this presenter's room now; 0 when it shows none. */
    public static void setFloatingUin(long uin) {
        floatingUin = uin;
    }

    /** The floating window shows this presenter's room (entering it comes back from the window). */
    public static boolean isFloating(long uin) {
        return uin != 0 && uin == floatingUin;
    }

    public static void init(List<String> classes) {
        floatViewClasses.clear();
        if (classes != null) {
            floatViewClasses.addAll(classes);
        }
    }
}
