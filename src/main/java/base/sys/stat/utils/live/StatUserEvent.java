package base.sys.stat.utils.live;

import core.common.stat.report.StatLogger;

/** The user's choices that are counted: replacing or overriding an effect in use (from: where it was done, 2 the backpack). */
public class StatUserEvent {

    public static void reportReplace(int from) {
        StatLogger.d("user_effect_replace from:" + from);
    }

    public static void reportOverride(int from) {
        StatLogger.d("user_effect_override from:" + from);
    }
}
