package base.okhttp.api.secure.upload;

import base.okhttp.utils.ApiBaseResult;

/** The answer to a file upload, for the page that sent it: the file's id on the server. */
public class UploadFileResult extends ApiBaseResult {
    private final String fid;

    public UploadFileResult(Object sender, String fid) {
        super(sender);
        this.fid = fid;
    }

    public String getFid() {
        return fid;
    }
}
