package base.net.minisock.handler;

import com.lanvalix.event.bus.EventBus;

/**
 * The user's game coins changed (MedalEventReporter holds the new balance).
 */
public class GameCoinUpdateEvent {

    public static void post() {
        EventBus.post(new GameCoinUpdateEvent());
    }
}
