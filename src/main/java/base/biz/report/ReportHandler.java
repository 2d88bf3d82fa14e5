package base.biz.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import base.biz.report.model.ReportReasonProvider;
import base.biz.report.model.ReportReasonType;
import base.okhttp.api.secure.upload.ReportUploader;

import com.lanvalix.md.dialog.ToastUtils;

import core.common.log.Logger;

import java.util.ArrayList;

import lib.basement.R;

import libx.android.common.JsonBuilder;

/**
 * Sends the report whose reason ReportChooseActivity handed back (request 291) to the callers
 * that asked for the result: the reason text, the report type and the ids it carries.
 */
public class ReportHandler {

    public static void onReportResult(Activity activity, Intent data) {
        if (data == null) {
            return;
        }
        ReportReasonProvider provider = new ReportReasonProvider();
        provider.init();
        String reason = data.getStringExtra("item");
        ReportReasonType reasonType = provider.reasonTypeMap.get(reason);
        JsonBuilder extra = new JsonBuilder();
        extra.append("uid", data.getLongExtra("uid", 0L));
        extra.append("roomId", data.getLongExtra("roomId", 0L));
        extra.append("feedId", data.getLongExtra("feedId", 0L));
        extra.append("feedOwnerId", data.getLongExtra("feedOwnerId", 0L));
        extra.append("callType", data.getIntExtra("callType", 0));
        ReportUploader.uploadReport(activity.getClass().getName(), data.getIntExtra("type", 0),
                (reasonType == null ? ReportReasonType.OTHER : reasonType).value(), reason,
                new ArrayList<>(), extra.toString());
        ToastUtils.showToast(R.string.string_report_submit_succ);
    }

    /**
     * The answer to the screen-capture request (819) of a report with screenshots: once granted,
     * the capture service takes the screen of this activity through the granted projection.
     */
    public static void onReportResultCode(Activity activity, Intent data, int resultCode) {
        Logger.info("report screen capture answer: " + resultCode + " on " + activity);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ReportCaptureScreenService.setActivity(activity);
        Intent service = new Intent(activity, ReportCaptureScreenService.class)
                .putExtra("code", resultCode)
                .putExtra("data", data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(service);
        } else {
            activity.startService(service);
        }
    }
}
