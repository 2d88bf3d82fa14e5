package base.syncbox.model.live.pk;

import core.net.minisock.result.AvResult;

/**
 * The reply to a presenter's PK invite to a friend or to a 2v2 match.
 */
public class PkSendRsp extends AvResult {

    public PkSendRsp(int resultCode) {
        super(resultCode);
    }

    public int resultCode() {
        return resultCode;
    }
}
