package com.lanvalix.data.feed.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A feed being posted: its text, shared card (JSON), place, video, mentioned users' uids and the
 * local files to send (a video's first, then the images); extraInfo is what the post screen
 * recorded about where it came from.
 */
public class FeedPostInfo implements Serializable {
    public String extraInfo;
    public String text;
    public String cardJson;
    public LocationInfo locationInfo;
    public FeedVideoInfo videoInfo;
    public List<Long> mentionUids = new ArrayList<>();
    private String videoPath;
    private List<String> imagePaths = new ArrayList<>();

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }
}
