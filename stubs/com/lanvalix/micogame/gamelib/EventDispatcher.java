/*
 * Stand-in for the mini-game library's event bus (not in the tree): the library hands the game server's
 * answers and the host's visibility to the game's layers by event name ("ENTER_ROOM", "BET_RESULT",
 * "GAME_CHANNEL", "NETWORK_NOTIFY", "RECONNECT", "VISIBLE", "INVISIBLE").
 */
package com.lanvalix.micogame.gamelib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    public interface EventListener {
        void handle(String eventName, Object... args);
    }

    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public synchronized void addEventListener(String eventName, EventListener listener) {
        List<EventListener> list = listeners.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(eventName, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeEventListener(EventListener listener) {
        for (List<EventListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public void dispatchEvent(String eventName, Object... args) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = listeners.get(eventName);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (EventListener listener : targets) {
            listener.handle(eventName, args);
        }
    }
}
