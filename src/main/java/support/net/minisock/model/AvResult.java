package support.net.minisock.model;

/**
 * The reply to a family recruiting invite: its result code and whether the invite went to all.
 */
public class AvResult {

    public final int resultCode;
    private final boolean inviteAll;

    public AvResult(int resultCode, boolean inviteAll) {
        this.resultCode = resultCode;
        this.inviteAll = inviteAll;
    }

    public boolean isInviteAll() {
        return inviteAll;
    }

    @Override
    public String toString() {
        return "AvResult{resultCode=" + resultCode + ", inviteAll=" + inviteAll + "}";
    }
}
