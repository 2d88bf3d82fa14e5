/*
 * Process-wide gift list kept in one static ArrayList; getGifts returns that live list itself, so
 * holders see later clears and replacements.
 */
package app.gift.store;

import base.syncbox.model.live.gift.GiftType;
import base.sys.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.m;

public final class GiftCache {
    public static final GiftCache INSTANCE = new GiftCache();

    private static final List<GiftType> gifts = new ArrayList();

    private GiftCache() {
    }

    public static final void clear() {
        synchronized (INSTANCE) {
            gifts.clear();
            m unit = m.a;
        }
    }

    public final List<GiftType> getGifts() {
        return gifts;
    }

    public final void setGifts(List<GiftType> typeList) {
        // Locks the same monitor as clear, because the private constructor leaves INSTANCE as the
        // only instance.
        synchronized (this) {
            ValueUtils.replaceAll(gifts, typeList);
        }
    }

}
