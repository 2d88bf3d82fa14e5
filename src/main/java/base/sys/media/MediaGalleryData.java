package base.sys.media;

import java.util.List;
import java.util.Map;

import libx.android.media.album.MediaData;

/**
 * The device's albums: their names in order (the all-media one first) and each album's items,
 * newest first.
 */
public class MediaGalleryData {
    private final List<String> folders;
    private final Map<String, List<MediaData>> folderMap;

    public MediaGalleryData(List<String> folders, Map<String, List<MediaData>> folderMap) {
        this.folders = folders;
        this.folderMap = folderMap;
    }

    public List<String> getFolders() {
        return folders;
    }

    public Map<String, List<MediaData>> getFolderMap() {
        return folderMap;
    }
}
