/*
 * Singleton key-value store, opened under the name "PartyEffectMkv", that persists three party
 * switches: entry effect, sound and gift effect. Each switch has a setter that writes a boolean
 * under its own key and a getter that reads it back.
 */
package app.party.effect;

import libx.android.kvdb.mmkv.BaseMkv;

public final class PartyEffectSettings extends BaseMkv {

    public static final PartyEffectSettings INSTANCE = new PartyEffectSettings();

    private PartyEffectSettings() {
        super("PartyEffectMkv");
    }

    private static final String KEY_PARTY_ENTRY_EFFECT_SWITCH = "KEY_PARTY_ENTRY_EFFECT_SWITCH";
    private static final String KEY_PARTY_SOUND_SWITCH = "KEY_PARTY_SOUND_SWITCH";
    private static final String KEY_PARTY_GIFT_EFFECT_SWITCH = "KEY_PARTY_GIFT_EFFECT_SWITCH";

    public final void setEntryEffectEnabled(boolean enable) {
        put(KEY_PARTY_ENTRY_EFFECT_SWITCH, enable);
    }

    public final boolean isEntryEffectEnabled() {
        // Defaults to true, so a switch never written reads as enabled; the other two getters
        // behave the same.
        return getBoolean(KEY_PARTY_ENTRY_EFFECT_SWITCH, true);
    }

    public final void setSoundEnabled(boolean enable) {
        put(KEY_PARTY_SOUND_SWITCH, enable);
    }

    public final boolean isSoundEnabled() {
        return getBoolean(KEY_PARTY_SOUND_SWITCH, true);
    }

    public final void setGiftEffectEnabled(boolean enable) {
        put(KEY_PARTY_GIFT_EFFECT_SWITCH, enable);
    }

    public final boolean isGiftEffectEnabled() {
        return getBoolean(KEY_PARTY_GIFT_EFFECT_SWITCH, true);
    }

}
