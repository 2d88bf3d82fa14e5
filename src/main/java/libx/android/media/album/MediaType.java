package libx.android.media.album;

/** What an album item is: a photo or a video. */
public enum MediaType {
    IMAGE,
    VIDEO
}
