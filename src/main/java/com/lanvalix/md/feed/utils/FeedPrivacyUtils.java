package com.lanvalix.md.feed.utils;

import com.lanvalix.data.feed.model.FeedPrivacyType;

/** What a feed's privacy code (FeedPrivacyType) lets others see. */
public class FeedPrivacyUtils {

    public static boolean isDeleted(int privacy) {
        return FeedPrivacyType.which(privacy) == FeedPrivacyType.DELETED;
    }

    public static boolean isBlocked(int privacy) {
        return FeedPrivacyType.which(privacy) == FeedPrivacyType.BANNED;
    }
}
