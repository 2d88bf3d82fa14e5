package base.net.minisock.handler;

import com.lanvalix.data.user.event.UserEventBus;

/**
 * Tells the screens that the user's noble experience has grown, so that they show it anew.
 */
public class RichUpdateHelper {

    public static void update() {
        UserEventBus.post();
    }
}
