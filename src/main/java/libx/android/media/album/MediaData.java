package libx.android.media.album;

import android.net.Uri;

/** One item of the device's albums: its content uri, its file and its type. */
public class MediaData {
    private final Uri uri;
    private final String path;
    private final MediaType mediaType;

    public MediaData(Uri uri, String path, MediaType mediaType) {
        this.uri = uri;
        this.path = path;
        this.mediaType = mediaType;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
