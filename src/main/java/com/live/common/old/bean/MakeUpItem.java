package com.live.common.old.bean;

/**
 * A make-up (face effect) the server lists: its id (what a PK names as its punishment), its
 * picture, and the face effect's file on the device (fetched from faceUrl by MakeUpDownloadUtils).
 */
public class MakeUpItem {
    private final String id;
    private final String imageUrl;
    private final String localFacePath;
    private String faceUrl;

    public MakeUpItem(String id, String imageUrl, String localFacePath) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.localFacePath = localFacePath;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalFacePath() {
        return localFacePath;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
