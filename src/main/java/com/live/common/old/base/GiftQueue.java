package com.live.common.old.base;

import com.live.common.old.bean.GiftContentWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gifts waiting for a gift track, in arrival order, each under its key (sender and gift), so
 * that a send can join the same sender's same gift still waiting or playing.
 */
public class GiftQueue {

    private final LinkedHashMap<String, List<GiftContentWrapper>> byKey = new LinkedHashMap<>();
    private final List<GiftContentWrapper> order = new ArrayList<>();
    /** put and not yet polled */
    private final List<GiftContentWrapper> waiting = new ArrayList<>();

    public String buildKey(long senderUid, long giftId) {
        return senderUid + "_" + giftId;
    }

    public void put(String key, GiftContentWrapper wrapper) {
        List<GiftContentWrapper> list = byKey.get(key);
        if (list == null) {
            list = new ArrayList<>();
            byKey.put(key, list);
        }
        list.add(wrapper);
        order.add(wrapper);
        waiting.add(wrapper);
    }

    /** The gifts of that sender and gift, waiting or playing. */
    public List<GiftContentWrapper> getByIndex(long senderUid, long giftId) {
        return byKey.get(buildKey(senderUid, giftId));
    }

    /**
     * The next gift waiting, leaving for later those under runningKey (a track plays that sender's
     * gift: its next one waits for it); null when none waits.
     */
    public GiftContentWrapper pollNext(String runningKey) {
        for (int i = 0; i < waiting.size(); i++) {
            GiftContentWrapper wrapper = waiting.get(i);
            if (runningKey == null || !runningKey.equals(wrapper.queueKey)) {
                waiting.remove(i);
                return wrapper;
            }
        }
        return null;
    }

    /** A gift that has played goes. */
    public void remove(GiftContentWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        order.remove(wrapper);
        waiting.remove(wrapper);
        for (Map.Entry<String, List<GiftContentWrapper>> entry : byKey.entrySet()) {
            if (entry.getValue().remove(wrapper) && entry.getValue().isEmpty()) {
                byKey.remove(entry.getKey());
                break;
            }
        }
    }

    public int getSize() {
        return order.size();
    }

    public boolean isEmpty() {
        return order.isEmpty();
    }

    public void clear() {
        byKey.clear();
        order.clear();
        waiting.clear();
    }
}
