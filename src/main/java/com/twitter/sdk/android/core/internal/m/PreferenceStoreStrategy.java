/*
 * Keeps one value of type T under one preference key, turning it to and from a string through the
 * serializer: save serializes it and hands the edit to the store's save, restore reads the string
 * back and deserializes it, and clear removes the key.
 */
package com.twitter.sdk.android.core.internal.m;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class PreferenceStoreStrategy<T> {
    private final PreferenceStore store;
    private final SerializationStrategy<T> serializer;
    private final String key;

    public PreferenceStoreStrategy(PreferenceStore store, SerializationStrategy<T> serializer, String key) {
        this.store = store;
        this.serializer = serializer;
        this.key = key;
    }

    @SuppressLint("CommitPrefEdits")
    public void clear() {
        // Uses commit(), so removal is written before returning, unlike save(), which goes through
        // the store's save().
        store.edit().remove(key).commit();
    }

    public T restore() {
        SharedPreferences pref = store.get();
        // A key never saved, or cleared, hands null to the serializer's deserialize.
        String serializedValue = pref.getString(key, null);
        return serializer.deserialize(serializedValue);
    }

    @SuppressLint("CommitPrefEdits")
    public void save(T value) {
        // The store's save, not this class, decides how the edit is written.
        store.save(store.edit().putString(key, serializer.serialize(value)));
    }
}
