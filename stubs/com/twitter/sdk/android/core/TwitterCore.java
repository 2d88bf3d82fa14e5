/*
 * Stand-in for Twitter Kit's TwitterCore (Twitter Kit is not served; com.twitter.sdk.android:twitter-core
 * 3.0.0-3.3.0 not found). Nothing in the tree sets the kit up, so, as the kit does before its setup,
 * getInstance refuses.
 */
package com.twitter.sdk.android.core;

public class TwitterCore {

    public static TwitterCore getInstance() {
        throw new IllegalStateException("Must initialize Twitter before using getInstance()");
    }
}
