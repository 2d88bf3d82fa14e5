package com.lanvalix.view.feed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import base.biz.image.select.ImageSelectHelper;

import com.lanvalix.data.feed.model.FeedVideoInfo;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.MdItemFeedCreateAddBinding;
import lib.basement.databinding.MdItemFeedCreateBinding;

/**
 * The media of a post being written, for its grid: the chosen images (type 0) and, while fewer than
 * nine, the entry that adds more (type 1, the picker's placeholder uri); or a video (type 2), shown
 * by its cover, the post's one image. Each image or video has a button that takes it out.
 */
public class FeedMediaAdapter extends BaseAdapter {

    public static final int MAX_IMAGES = 9;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_VIDEO = 2;

    private final Activity activity;
    private final ArrayList<Uri> images = new ArrayList<>();
    private Uri videoUri;
    private FeedVideoInfo videoInfo;

    public FeedMediaAdapter(Activity activity) {
        this.activity = activity;
    }

    /** The chosen images in place of those before (none for null); a video is dropped. */
    public void setImages(List<Uri> list) {
        images.clear();
        videoUri = null;
        videoInfo = null;
        if (list != null) {
            for (Uri uri : list) {
                if (uri != null && images.size() < MAX_IMAGES) {
                    images.add(uri);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** A recorded video in place of the media: its file ("video_uri"), its details ("video_info") and cover ("video_cover"). */
    public void setVideo(Intent intent) {
        images.clear();
        videoUri = intent.getParcelableExtra("video_uri");
        videoInfo = (FeedVideoInfo) intent.getSerializableExtra("video_info");
        Uri cover = intent.getParcelableExtra("video_cover");
        if (cover != null) {
            images.add(cover);
        }
        notifyDataSetChanged();
    }

    public boolean isVideoMode() {
        return videoUri != null;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public FeedVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public boolean hasMedia() {
        return !images.isEmpty() || videoUri != null;
    }

    /** The images (a video's cover in video mode). */
    public List<Uri> getImages() {
        return new ArrayList<>(images);
    }

    public ArrayList<Uri> getSelectedImages() {
        return new ArrayList<>(images);
    }

    @Override
    public int getCount() {
        if (isVideoMode()) {
            return 1;
        }
        return images.size() < MAX_IMAGES ? images.size() + 1 : images.size();
    }

    @Override
    public Uri getItem(int position) {
        if (isVideoMode()) {
            return videoUri;
        }
        return position < images.size() ? images.get(position) : ImageSelectHelper.instance.getPlaceholderUri();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (isVideoMode()) {
            return TYPE_VIDEO;
        }
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            return convertView != null ? convertView : MdItemFeedCreateAddBinding.inflate(inflater, parent, false).getRoot();
        }
        MdItemFeedCreateBinding binding = convertView != null ? MdItemFeedCreateBinding.bind(convertView)
                : MdItemFeedCreateBinding.inflate(inflater, parent, false);
        Uri shown = type == TYPE_VIDEO ? (images.isEmpty() ? null : images.get(0)) : images.get(position);
        binding.ivFeedPic.setImageURI(shown == null ? null : shown.toString());
        binding.idVideoIv.setVisibility(type == TYPE_VIDEO ? View.VISIBLE : View.GONE);
        binding.ivDelete.setOnClickListener(v -> {
            if (type == TYPE_VIDEO) {
                setImages(null);
            } else if (position < images.size()) {
                images.remove(position);
                notifyDataSetChanged();
            }
        });
        return binding.getRoot();
    }
}
