package base.okhttp.utils;

/**
 * The result of an HTTP API request: a success until {@link #setError} marks it failed.
 */
public class ApiBaseResult extends BaseResult {

    public ApiBaseResult() {
        this(null);
    }

    public ApiBaseResult(Object sender) {
        super(sender, true, 0);
    }

    public ApiBaseResult setError(int errorCode, String errorMsg) {
        this.flag = false;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        return this;
    }
}
