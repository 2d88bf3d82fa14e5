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

    /** The floating window shows a room. */
    public static boolean isShowing() {
        return floatingUin != 0;
    }

    /** A room plays in the floating window over another screen (a call then is refused). */
    public static boolean isWatchingLive() {
        return isShowing();
    }

    /** The floating window goes, and its room with it. */
    public static void dismiss(boolean immediately) {
        floatingUin = 0;
    }

    public static void hideAll(boolean immediately) {
        dismiss(immediately);
    }

    public static void init(List<String> classes) {
        floatViewClasses.clear();
        if (classes != null) {
            floatViewClasses.addAll(classes);
        }
    }
}
