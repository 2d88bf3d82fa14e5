package com.lanvalix.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import base.biz.report.ui.ReportDetailActivity;

import java.util.ArrayList;

/** Hands a picker's chosen images on to the screen they were picked for. */
public class FeedImageSender {

    /** Back to the report being written, which is below the picker and takes the images as new. */
    public static void startReport(Activity activity, ArrayList<Uri> images) {
        Intent intent = new Intent(activity, ReportDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putParcelableArrayListExtra("IMAGE_REPORT_URIS", images);
        activity.startActivity(intent);
    }
}
