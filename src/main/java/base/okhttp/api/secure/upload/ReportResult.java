package base.okhttp.api.secure.upload;

import base.okhttp.utils.ApiBaseResult;

/** The answer to a report upload, for the page that sent it. */
public class ReportResult extends ApiBaseResult {
    public ReportResult(Object sender) {
        super(sender);
    }
}
