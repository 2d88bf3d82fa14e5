/*
 * Backs a grid of media chosen by the user, in one of two modes. In image mode it holds picked
 * image Uris, followed by a placeholder tile while fewer than nine are picked. In video mode it
 * holds only the video's cover Uri, plus the video path and a FeedVideoInfo. setUris and
 * applyVideoIntent fill dataList and set the mode, while onClick handles delete taps, rebuilds the
 * list and reports it to the SelectListener. The placeholder is recognised by comparing string
 * forms with ImageSelectHelper's placeholder Uri.
 */
package app.feed.adapter;

import static base.sys.utils.ValueUtils.isEmptyCollection;
import static base.sys.utils.ValueUtils.isNotNull;
import static base.sys.utils.ValueUtils.isNull;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.recycler.BaseListAdapter;
import app.recycler.ItemViewHolder;
import app.resources.IdRes;
import app.resources.LayoutIdRes;
import app.image.loader.ImageLoaderHelper;
import base.biz.image.select.ImageSelectHelper;
import base.image.loader.options.ImageSourceType;
import base.sys.config.api.ApiImageConstants;

import com.lanvalix.data.feed.model.FeedVideoInfo;

import feed.action.NavigationHelper;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import lib.image.loader.ImageLoader;
import libx.android.common.MD5Kt;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.view.utils.ViewVisibleUtils;

public class MediaPickerAdapter extends BaseListAdapter<MediaPickerAdapter.BaseHolder, Uri> implements View.OnClickListener {

    // 0: images are picked, 1: a video is picked
    private int mode = 0;

    /*+video*/
    private Uri videoPath;
    /**
     * Set by applyVideoIntent and returned by getVideoInfo only in video mode; cleared when the
     * video is deleted.
     */
    private FeedVideoInfo videoInfo;

    public MediaPickerAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the frame size as displayed, e.g. 1280x720 with rotation 90 gives x=720, y=1280; any
     * other rotation, 0 included, keeps the order.
     */
    private Point orientedSize(int w, int h, int rotation) {
        Point result = new Point();
        if (rotation == 90 || rotation == 270) {
            // Rotated by a quarter turn, so width and height are swapped
            result.x = h;
            result.y = w;
        } else {
            result.x = w;
            result.y = h;
        }
        return result;
    }

    /**
     * Keeps dataList's order and drops each entry whose string equals the placeholder's, so only
     * user-picked Uris remain.
     */
    public ArrayList<Uri> getPickedUris() {
        ArrayList<Uri> list = new ArrayList<>();
        for (Uri u : dataList) {
            if (!ImageSelectHelper.instance.getPlaceholderUri().toString().equals(u.toString())) {
                list.add(u);
            }
        }
        return list;
    }

    /**
     * In video mode dataList holds only the cover Uri, so a copy of it is returned.
     */
    public ArrayList<Uri> getUris() {
        if (isVideoMode()) {
            return new ArrayList<>(dataList);
        }
        return getPickedUris();
    }

    public FeedVideoInfo getVideoInfo() {
        if (isVideoMode()) {
            return videoInfo;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 for every entry in video mode, 1 for the placeholder tile and 0 for a picked
        // image; getViewTypeCount reports these three.
        if (mode != 0) {
            return 2;
        }
        Uri uri = getItem(position);
        if (ImageSelectHelper.instance.getPlaceholderUri().toString().equals(uri.toString())) {
            return 1;
        }
        return 0;
    }

    public Uri getVideoPath() {
        return videoPath;
    }

    public boolean isVideoMode() {
        return mode == 1;
    }

    public boolean hasContent() {
        // The placeholder alone counts as empty, and video mode always counts as content.
        return mode != 0 || !isEmptyCollection(getPickedUris());
    }

    @Override
    protected void bindViewHolder(@NonNull BaseHolder holder, int position) {
        Uri uri = getItem(position);

        if (holder instanceof ImageHolder) {
            ImageHolder h = (ImageHolder) holder;
            h.deleteView.setOnClickListener(this);
            // The tag tells the shared onClick which Uri this delete view belongs to; the badge
            // below shows only in video mode.
            h.deleteView.setTag(uri);
            ViewVisibleUtils.setVisibleGone(h.badgeView, mode != 0);
            ViewVisibleUtils.setVisibleGone(h.deleteView, mode != 2);
            ImageLoaderHelper.loadLocalImage(uri.toString(), h.photoView);
        } else if (holder instanceof VideoHolder) {
            VideoHolder h = (VideoHolder) holder;
            h.bindCover();
        }
    }

    @NonNull
    @Override
    protected BaseHolder createViewHolder(@NonNull ViewGroup viewGroup, int viewType, int position) {
        // Type 1, the placeholder tile, gets the cover layout and a VideoHolder; types 0 and 2 get
        // the image layout and an ImageHolder.
        if (viewType == 1) {
            return new VideoHolder(inflater.inflate(LayoutIdRes.item_feed_media_cover, viewGroup, false));
        } else {
            return new ImageHolder(inflater.inflate(LayoutIdRes.item_feed_media_image, viewGroup, false));
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Optional; after each delete it receives the live dataList, placeholder included.
     */
    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Clicks on a view without a Uri tag are ignored.
        if (isNull(tag) || !(tag instanceof Uri)) {
            return;
        }
        Uri uri = (Uri) tag;
        // Any delete in video mode drops the whole video and returns to image mode with only the
        // placeholder.
        if (isVideoMode()) {
            mode = 0;
            videoPath = null;
            videoInfo = null;
            dataList.clear();
            dataList.add(ImageSelectHelper.instance.getPlaceholderUri());
            notifyDataSetChanged();
        } else {
            // The placeholder is stripped, the first entry equal to the tag is removed, and
            // setUris re-adds the tile, so removing one of nine images brings it back.
            List<Uri> list = getPickedUris();
            list.remove(uri);
            setUris(list);
        }
        if (isNotNull(selectListener)) {
            selectListener.onSelectionChanged(dataList);
        }
    }

    /**
     * Switches to video mode from a result Intent; missing int and long extras read as 0, so an
     * absent rotation leaves width and height unswapped.
     */
    public void applyVideoIntent(Intent data) {
        dataList.clear();
        mode = 1;
        videoPath = data.getParcelableExtra("FEED_CREATE_VIDEO_PATH");
        int rotation = data.getIntExtra("rotaiton", 0);
        int videoWidth = data.getIntExtra("videoWidth", 0);
        int videoHeight = data.getIntExtra("videoHeight", 0);
        long videoTime = data.getLongExtra("videoTime", 0L);
        Uri cover = data.getParcelableExtra("videoCoverPath");
        // Without a cover extra, a URL built by ApiImageConstants from a constant string is shown
        // instead.
        if (cover == null) {
            cover = Uri.parse(ApiImageConstants.buildImageUrl("556800594147123208", ImageSourceType.AVATAR_MID));
        }

        dataList.add(cover);

        // java.io.File(URI) accepts only an absolute file: URI, so videoPath must be a file Uri.
        String videoHash = MD5Kt.md5File(new File(URI.create(videoPath.toString())));
        Point size = orientedSize(videoWidth, videoHeight, rotation);
        videoInfo = FeedVideoInfo.temp(videoHash, videoTime, size.x, size.y);
        notifyDataSetChanged();
    }

    /**
     * Accepts null or empty input and leaves mode unchanged. It appends the placeholder while
     * fewer than nine entries remain, e.g. 3 Uris give 4 entries and 9 give 9.
     */
    public void setUris(List<Uri> list) {
        dataList.clear();
        if (!isEmptyCollection(list)) {
            dataList.addAll(list);
        }
        if (dataList.isEmpty()) {
            dataList.add(ImageSelectHelper.instance.getPlaceholderUri());
        } else if (dataList.size() < 9) {
            dataList.add(ImageSelectHelper.instance.getPlaceholderUri());
        }
        notifyDataSetChanged();
    }

    public interface SelectListener {
        void onSelectionChanged(List<Uri> uris);
    }

    abstract static class BaseHolder extends ItemViewHolder {

        BaseHolder(View itemView) {
            super(itemView);
        }

    }

    static class ImageHolder extends BaseHolder {

        LibxFrescoImageView photoView;
        View deleteView;
        ImageView badgeView;

        ImageHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(IdRes.id_photo_iv);
            deleteView = itemView.findViewById(IdRes.id_delete_view);
            badgeView = itemView.findViewById(IdRes.id_badge_iv);
        }
    }

    static class VideoHolder extends BaseHolder {

        ImageView coverView;

        VideoHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(IdRes.id_cover_iv);
        }

        /**
         * Shows NavigationHelper's defaultCover regardless of the bound Uri.
         */
        void bindCover() {
            ImageLoader.displayImage(coverView, NavigationHelper.getInstance().defaultCover);
        }
    }
}
