/* Stand-in for Twitter Kit's serializer of stored values (no registry serves Twitter Kit), under the
 * name that the app's copy PreferenceStoreStrategy (src/main/java) uses: the members it calls. */
package com.twitter.sdk.android.core.internal.m;

public interface SerializationStrategy<T> {
    String serialize(T value);

    /** The value that serialize wrote, or null for null. */
    T deserialize(String serialized);
}
