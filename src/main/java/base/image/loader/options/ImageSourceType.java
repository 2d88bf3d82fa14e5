package base.image.loader.options;

/**
 * What an image is shown as; it picks the size of the image that the server is asked for.
 */
public enum ImageSourceType {
    ORIGIN_IMAGE,
    AVATAR_SMALL,
    AVATAR_MID,
    AVATAR_MID_ORIGIN,
    AVATAR_LARGE,
    AVATAR_SUPER_LARGE,
    MOMENT_SINGLE,
    MOMENT_MULTI,
    MOMENT_SUMMARY,
    CHAT_PIC,
    LIVE_COVER,
    LIVE_COVER_MID
}
