package com.lanvalix.view.feed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.feed.adapter.MediaPickerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The media of a post being written, for its grid, under the names the post screen gives them:
 * MediaPickerAdapter's chosen images with the entry that adds more while fewer than nine, or a
 * video shown by its cover; each takes its own one out.
 */
public class FeedMediaAdapter extends MediaPickerAdapter {

    public FeedMediaAdapter(Activity activity) {
        super(activity);
        setUris(null);
    }

    /** The chosen images in place of those before. */
    public void setImages(List<Uri> list) {
        setUris(list);
    }

    /** A recorded video in place of the media. */
    public void setVideo(Intent intent) {
        applyVideoIntent(intent);
    }

    public Uri getVideoUri() {
        return getVideoPath();
    }

    public boolean hasMedia() {
        return hasContent();
    }

    /** The images (a video's cover in video mode). */
    public List<Uri> getImages() {
        return getUris();
    }

    public ArrayList<Uri> getSelectedImages() {
        return getPickedUris();
    }
}
