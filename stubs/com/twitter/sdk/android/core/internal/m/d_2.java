/* Stand-in for Twitter Kit's serializer of stored values (no registry serves Twitter Kit), under the
 * minified name that the app's copy c_2 (src/main/java) uses: the members it calls. */
package com.twitter.sdk.android.core.internal.m;

public interface d_2<T> {
    String serialize(T value);

    /** The value that serialize wrote, or null for null. */
    T a(String serialized);
}
