package com.lanvalix.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import base.biz.image.bg.ui.ImageBgBrowserChatActivity;
import base.biz.image.bg.ui.ImageBgBrowserMomentActivity;
import base.biz.image.bg.ui.ImageBgSelectMomentActivity;
import base.biz.image.select.ui.ImageCropFeedActivity;
import base.biz.image.select.ui.ImageEditFeedPreviewActivity;
import base.biz.image.select.ui.ImageFilterBgChatActivity;
import base.biz.image.select.ui.ImageScanChatActivity;
import base.biz.image.select.ui.ImageScanFeedActivity;
import base.biz.image.select.ui.ImageSelectBgChatActivity;
import base.biz.image.select.ui.ImageSelectBgFeedActivity;
import base.biz.image.select.ui.ImageSelectFeedActivity;
import base.biz.image.select.ui.ImageSelectQrcodeActivity;
import base.biz.image.select.ui.ImageSelectReportActivity;
import base.biz.image.select.utils.ImageFilterSourceType;
import base.sys.media.ImageFilterLauncher;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens the image picker and its screens for a page: the page's tag goes with them ("FROM_TAG"),
 * and the pick comes back to it as an MDImageFilterEvent with that tag.
 */
public class ChatImageSender {

    /** The picker of one image from the albums, for the source's use (a QR code to read). */
    public static void sendFromAlbum(Activity activity, String fromTag, ImageFilterSourceType sourceType) {
        Intent intent = new Intent(activity, ImageSelectQrcodeActivity.class);
        intent.putExtra("FROM_TAG", fromTag);
        intent.putExtra("ImageFilterSourceType", sourceType.getCode());
        activity.startActivity(intent);
    }

    /** The report's picker, with the images the report already holds chosen. */
    public static void openImagePicker(Activity activity, String fromTag, ArrayList<Uri> selected) {
        Intent intent = new Intent(activity, ImageSelectReportActivity.class);
        intent.putExtra("FROM_TAG", fromTag);
        intent.putParcelableArrayListExtra("IMAGE_SELECT_URIS", selected);
        activity.startActivity(intent);
    }

    /** The feed's picker, with the images the post already holds chosen. */
    public static void selectImages(Activity activity, String fromTag, ArrayList<Uri> selected) {
        Intent intent = new Intent(activity, ImageSelectFeedActivity.class);
        intent.putExtra("FROM_TAG", fromTag);
        intent.putParcelableArrayListExtra("IMAGE_SELECT_URIS", selected);
        activity.startActivity(intent);
    }

    public static void previewImages(Activity activity, String fromTag, ArrayList<Uri> images, int index, boolean fromSelect) {
        Intent intent = new Intent(activity, ImageEditFeedPreviewActivity.class);
        intent.putExtra("FROM_TAG", fromTag);
        intent.putParcelableArrayListExtra("IMAGE_EDIT_URIS", images);
        intent.putExtra("from", index);
        intent.putExtra("from_select", fromSelect);
        activity.startActivity(intent);
    }

    /**
     * The crop screen for an edited image (its uri, or else the file at path), turned by offset
     * degrees; its answer comes back to the activity as request 0x166.
     */
    public static void startImageCrop(Activity activity, String path, String fromTag, int offset, Uri uri) {
        Intent intent = new Intent(activity, ImageCropFeedActivity.class);
        putImageFilterExtras(intent, fromTag, uri, path);
        intent.putExtra("from", offset);
        activity.startActivityForResult(intent, 0x166);
    }

    /** The album's images one a page from index: a chat's pick takes the image shown, others the choice. */
    public static void startImageScan(Activity activity, String fromTag, int index, ImageFilterSourceType sourceType) {
        boolean chat = sourceType == ImageFilterSourceType.ALBUM_EDIT_CHAT || sourceType == ImageFilterSourceType.CAPTURE_EDIT_CHAT
                || sourceType == ImageFilterSourceType.ALBUM_EDIT_CHAT_WITH_CAPTURE;
        Intent intent = new Intent(activity, chat ? ImageScanChatActivity.class : ImageScanFeedActivity.class);
        intent.putExtra("FROM_TAG", fromTag);
        intent.putExtra("IMAGE_SCAN_SELECTED_POSITION", index);
        activity.startActivity(intent);
    }

    /**
     * The edit screen of the source's kind for a picked image: the album's uri, or else the file
     * at filePath (a photo just taken).
     */
    public static void startImageFilter(Activity activity, String filePath, String fromTag, ImageFilterSourceType sourceType, Uri uri) {
        if (uri != null) {
            ImageFilterLauncher.startFilter(uri, activity, fromTag, sourceType);
        } else if (filePath != null) {
            ImageFilterLauncher.startFilter(filePath, activity, fromTag, sourceType);
        }
    }

    /** The feed background's crop for a picked image (the album's uri, or else the photo at filePath). */
    public static void startBgFeedFilter(Activity activity, String filePath, String fromTag, Uri uri) {
        startImageFilter(activity, filePath, fromTag, ImageFilterSourceType.ALBUM_BG_FEED, uri);
    }

    /** The crop of a chat's background with the user uid, for a picked image (its uri, or else the photo at filePath). */
    public static void startBgChatFilter(Activity activity, String filePath, String fromTag, long uid, Uri uri) {
        if (uri == null && filePath == null) {
            return;
        }
        Intent intent = new Intent(activity, ImageFilterBgChatActivity.class);
        intent.putExtra("IMAGE_FILTER_URI", uri != null ? uri : Uri.fromFile(new File(filePath)));
        intent.putExtra("FROM_TAG", fromTag);
        intent.putExtra("uid", uid);
        intent.putExtra("from", ImageFilterSourceType.ALBUM_BG_CHAT.getCode());
        activity.startActivity(intent);
    }

    /** A crop screen's image (the album's uri, or else the file at path) and the page it answers. */
    public static void putImageFilterExtras(Intent intent, String fromTag, Uri uri, String path) {
        intent.putExtra("IMAGE_FILTER_URI", uri != null ? uri : (path != null ? Uri.fromFile(new File(path)) : null));
        intent.putExtra("FROM_TAG", fromTag);
    }

    /** The album picker of a chat's own background with the user uid; its crop answers the page fromTag. */
    public static void openPhotoPicker(Activity activity, String fromTag, long uid) {
        Intent intent = new Intent(activity, ImageSelectBgChatActivity.class);
        intent.putExtra("FROM_TAG", fromTag);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    /** The preview of the chat backgrounds at the picker's position (after its album slot), for the chat with uid. */
    public static void openBgPreview(Activity activity, int position, long uid) {
        Intent intent = new Intent(activity, ImageBgBrowserChatActivity.class);
        intent.putExtra("position", position - 1);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    /** The album picker of the moments' background; its crop answers the page fromTag. */
    public static void startImageSelect(Activity activity, String fromTag, ImageFilterSourceType sourceType) {
        Intent intent = new Intent(activity, ImageSelectBgFeedActivity.class);
        intent.putExtra("FROM_TAG", fromTag);
        intent.putExtra("ImageFilterSourceType", sourceType.getCode());
        activity.startActivity(intent);
    }

    /** The cover picker of the user's feeds page (server backgrounds, or one from the album); it answers the page fromTag. */
    public static void startFeedBgSelect(Activity activity, String fromTag) {
        Intent intent = new Intent(activity, ImageBgSelectMomentActivity.class);
        intent.putExtra("tag", fromTag);
        activity.startActivity(intent);
    }

    /** The preview of the moment backgrounds at the picker's position (after its album slot), for the page tag. */
    public static void startBgPreview(Activity activity, int position, String tag) {
        Intent intent = new Intent(activity, ImageBgBrowserMomentActivity.class);
        intent.putExtra("position", position - 1);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }
}
