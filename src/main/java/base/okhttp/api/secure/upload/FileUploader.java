package base.okhttp.api.secure.upload;

import java.io.File;

import base.common.json.JsonWrapper;
import base.okhttp.api.secure.BaseApiHandler;
import base.okhttp.api.secure.biz.ApiBizService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a local file (an avatar) to the API host. The progress is posted as an
 * {@link UploadFileProgressResult} once the file is sent, the answer as an {@link UploadFileResult}
 * with the file's id.
 */
public class FileUploader {

    public static void upload(Object sender, String path) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        ApiBizService.request(new BaseApiHandler(sender) {
            @Override
            public void onSuccess(JsonWrapper json) {
                new UploadFileProgressResult(getSender(), 100).post();
                String fid = json.getString("fid");
                UploadFileResult result = new UploadFileResult(getSender(), fid);
                if (fid == null || fid.isEmpty()) {
                    result.setError(0, "no file id");
                }
                result.post();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                new UploadFileResult(getSender(), null).setError(errorCode, msg).post();
            }
        }, api -> api.uploadFile(part));
    }
}
