package base.sys.notify.tip;

import com.lanvalix.event.bus.EventBus;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * The tips whose state changed; the screens showing them read the new state.
 */
public class UpdateTipEvent {
    private final Set<MDUpdateTipType> types = EnumSet.noneOf(MDUpdateTipType.class);

    public UpdateTipEvent(MDUpdateTipType... types) {
        this.types.addAll(Arrays.asList(types));
    }

    public boolean hasType(MDUpdateTipType type) {
        return types.contains(type);
    }

    /** Whether any of the given tips changed. */
    public boolean containsType(MDUpdateTipType... types) {
        for (MDUpdateTipType type : types) {
            if (hasType(type)) {
                return true;
            }
        }
        return false;
    }

    /** Hides the tip and tells the screens showing it. */
    public static void clear(MDUpdateTipType type) {
        UpdateTipManager.clearTip(type);
        new UpdateTipEvent(type).post();
    }

    public void post() {
        EventBus.post(this);
    }
}
