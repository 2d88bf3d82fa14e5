package base.okhttp.api.secure.upload;

import base.okhttp.utils.ApiBaseResult;

/** How much of a file the upload has sent, in percent, for the page that sent it. */
public class UploadFileProgressResult extends ApiBaseResult {
    private final int radio;

    public UploadFileProgressResult(Object sender, int radio) {
        super(sender);
        this.radio = radio;
    }

    public int getRadio() {
        return radio;
    }
}
