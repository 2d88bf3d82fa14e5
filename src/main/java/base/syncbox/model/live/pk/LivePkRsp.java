package base.syncbox.model.live.pk;

/** The asked presenter's answer to this room's PK request: success when taken, else its code (6: refused). */
public class LivePkRsp {
    private final int errorCode;

    public LivePkRsp(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
