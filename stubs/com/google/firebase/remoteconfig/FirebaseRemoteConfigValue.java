package com.google.firebase.remoteconfig;

/**
 * Stand-in for one value of Firebase Remote Config (see FirebaseRemoteConfig).
 */
public interface FirebaseRemoteConfigValue {

    String asString();
}
