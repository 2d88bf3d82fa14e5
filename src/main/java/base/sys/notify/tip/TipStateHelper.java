/*
 * Holds each tip's count in one process-wide map that is read and written under the class lock.
 * The counts are lost when the process ends.
 */
package base.sys.notify.tip;

import java.util.EnumMap;
import java.util.Map;

/** How many new items each tip shows; 0 or absent hides it. */
public class TipStateHelper {
    private static final Map<MDUpdateTipType, Integer> counts = new EnumMap<>(MDUpdateTipType.class);

    static synchronized void setTip(MDUpdateTipType type, int count) {
        counts.put(type, count);
    }

    public static synchronized void clearTip(MDUpdateTipType type) {
        counts.remove(type);
    }

    static synchronized int getTip(MDUpdateTipType type) {
        Integer count = counts.get(type);
        // An absent tip reads as 0, so callers never get null.
        return count == null ? 0 : count;
    }
}
