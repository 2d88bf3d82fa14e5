package com.lanvalix.md.feed.utils;

import com.lanvalix.data.feed.model.FeedPrivacyType;

/** What a feed's privacy code (FeedPrivacyType) lets others see. */
public class FeedPrivacyUtils {

    /** Only its owner sees it. */
    public static boolean isPrivate(int privacy) {
        return FeedPrivacyType.which(privacy) == FeedPrivacyType.PRIVATE;
    }

    /** Only the owner's friends see it. */
    public static boolean isRestricted(int privacy) {
        return FeedPrivacyType.which(privacy) == FeedPrivacyType.FRIEND;
    }

    public static boolean isDeleted(int privacy) {
        return FeedPrivacyType.which(privacy) == FeedPrivacyType.DELETED;
    }

    public static boolean isBlocked(int privacy) {
        return FeedPrivacyType.which(privacy) == FeedPrivacyType.BANNED;
    }
}
