package base.sys.permission.utils;

import com.lanvalix.event.bus.EventBus;

/** What the app settings page gave for permanently denied permissions. */
public class PermissionAppResult {
    private final boolean granted;

    private PermissionAppResult(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }

    public static void post(boolean granted) {
        EventBus.post(new PermissionAppResult(granted));
    }
}
