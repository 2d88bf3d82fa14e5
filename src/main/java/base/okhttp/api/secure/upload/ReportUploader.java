/*
 * Builds one multipart request from the report's fields and image files, hands it to
 * ApiBizService, and turns both a server answer and a failure into a ReportResult for the sender.
 */
package base.okhttp.api.secure.upload;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.common.json.JsonWrapper;
import base.okhttp.api.secure.BaseApiHandler;
import base.okhttp.api.secure.biz.ApiBizService;
import lib.net.api.result.ApiResultChecker;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a report to the API host in one request: its type, reason, text and the ids it concerns
 * (extraJson) as fields, and the chosen images as files. The answer is posted as a {@link ReportResult}.
 */
public class ReportUploader {

    public static void uploadReport(Object sender, int reportType, int reasonType, String content,
                                    List<String> localImages, String extraJson) {
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> fields = new HashMap<>();
        // Numbers go as their decimal text, so reportType 3 is sent as "3".
        fields.put("type", RequestBody.create(text, String.valueOf(reportType)));
        fields.put("reason", RequestBody.create(text, String.valueOf(reasonType)));
        // A null content or extraJson is sent as an empty text, so all four fields are always
        // present.
        fields.put("content", RequestBody.create(text, content == null ? "" : content));
        fields.put("extra", RequestBody.create(text, extraJson == null ? "" : extraJson));
        List<MultipartBody.Part> images = new ArrayList<>();
        if (localImages != null) {
            // Each path becomes one part under the shared name "images", named by the file's last
            // path segment; a null list sends no images at all.
            for (String path : localImages) {
                File file = new File(path);
                images.add(MultipartBody.Part.createFormData("images", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        ApiBizService.request(new BaseApiHandler(sender) {
            @Override
            public void onSuccess(JsonWrapper json) {
                ReportResult result = new ReportResult(getSender());
                // An answer that arrives but does not pass ApiResultChecker is still posted,
                // marked with error code 0.
                if (!ApiResultChecker.isSuccess(json)) {
                    result.setError(0, "result is false");
                }
                result.post();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The handler's error code and message pass through unchanged.
                new ReportResult(getSender()).setError(errorCode, msg).post();
            }
        }, api -> api.report(fields, images));
    }
}
