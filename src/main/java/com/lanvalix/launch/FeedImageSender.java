package com.lanvalix.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import base.biz.image.select.ui.ImageSelectFeedActivity;
import base.biz.image.select.utils.ImageFilterSourceType;
import base.biz.report.ui.ReportDetailActivity;
import base.sys.share.social.FeedShareOptsActDialog;

import com.lanvalix.md.feed.ui.FeedCreateActivity;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.md.feed.utils.FeedCommentSender;

import java.util.ArrayList;

import lib.basement.R;

/** Hands a picker's chosen images on to the screen they were picked for, and a feed to its share sheet. */
public class FeedImageSender {

    /** Back to the report being written, which is below the picker and takes the images as new. */
    public static void startReport(Activity activity, ArrayList<Uri> images) {
        Intent intent = new Intent(activity, ReportDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putParcelableArrayListExtra("IMAGE_REPORT_URIS", images);
        activity.startActivity(intent);
    }

    /** The feed's picker for a new post, from the page fromTag; its choice goes on to the post screen. */
    public static void startFeedImageSelect(Activity activity, String fromTag, ImageFilterSourceType sourceType) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImageSelectFeedActivity.class);
        intent.putExtra("FROM_TAG", fromTag);
        intent.putExtra("ImageFilterSourceType", sourceType.getCode());
        activity.startActivity(intent);
    }

    /** Back to the post being written, or a new one, with the chosen images in place of its images. */
    public static void startCreateFeed(Activity activity, ArrayList<Uri> images) {
        Intent intent = new Intent(activity, FeedCreateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putParcelableArrayListExtra("IMAGE_FEED_URIS", images);
        activity.startActivity(intent);
    }

    /** The feed's share sheet (FeedShareOptsActDialog) over the screen, for a feed everyone may see. */
    public static void shareFeed(Activity activity, MDFeedInfo feedInfo) {
        if (activity == null || !FeedCommentSender.canShare(feedInfo)) {
            return;
        }
        Intent intent = new Intent(activity, FeedShareOptsActDialog.class);
        intent.putExtra("id", feedInfo.getFeedId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_enter, 0);
    }
}
