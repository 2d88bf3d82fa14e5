package base.syncbox.model.live.linkmic;

import core.net.minisock.result.AvResult;

/**
 * The reply to a link-mic application.
 */
public class AudienceInviteLinkRsp extends AvResult {

    public AudienceInviteLinkRsp(int resultCode) {
        super(resultCode);
    }
}
