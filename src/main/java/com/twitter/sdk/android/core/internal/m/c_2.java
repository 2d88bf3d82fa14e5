package com.twitter.sdk.android.core.internal.m;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class c_2<T> {
    private final a a;
    private final d_2<T> b;
    private final String c;

    public c_2(a store, d_2<T> serializer, String key) {
        this.a = store;
        this.b = serializer;
        this.c = key;
    }

    @SuppressLint("CommitPrefEdits")
    public void a() {
        // Uses commit(), so removal is written before returning, unlike c(), which goes through
        // the store's a().
        a.edit().remove(c).commit();
    }

    public T b() {
        SharedPreferences pref = a.get();
        // An absent key hands null to the serializer.
        String serializedValue = pref.getString(c, null);
        return b.a(serializedValue);
    }

    @SuppressLint("CommitPrefEdits")
    public void c(T value) {
        a.a(a.edit().putString(c, b.serialize(value)));
    }
}
