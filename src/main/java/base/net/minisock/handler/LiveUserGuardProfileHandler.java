/*
 * Turns the server's guardian-history reply into at most three avatar links and posts them to the
 * owner in a Result. Both paths end in one post. onError posts a failure with its code. onSuccess
 * posts the avatars, or a failure when the server's code is nonzero or the bytes can't be parsed.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** The avatars of a user's first three guardians (most spent first), for his profile. */
public class LiveUserGuardProfileHandler extends MinisockHandler {

    /**
     * The cap on avatars kept: a reply listing five guardians yields the first three, in the
     * reply's order, and the rest are skipped.
     */
    static final int SHOWN_GUARDIANS = 3;

    public LiveUserGuardProfileHandler(Object owner) {
        super(owner, "guard profile");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        List<String> avatars = null;
        int code = 0;
        try {
            PbLive.GuardHistoryRsp rsp = PbLive.GuardHistoryRsp.parseFrom(extensionValue);
            code = rsp.getRspHead().getCode();
            if (code == 0) {
                avatars = new ArrayList<>();
                for (PbLive.GuardMember member : rsp.getGuardiansList()) {
                    if (avatars.size() < SHOWN_GUARDIANS) {
                        avatars.add(member.getAvatar());
                    }
                }
            }
        } catch (Exception e) {
            log(e);
        }
        // Success follows the list, not the code: a parse failure leaves code at 0 and avatars
        // null, so the flag is false while the code reads 0.
        new Result(owner, avatars != null, code, avatars).post();
    }

    public static class Result extends BaseResult {
        private final List<String> guardMeAvatars;

        public Result(Object sender, boolean flag, int errorCode, List<String> guardMeAvatars) {
            super(sender, flag, errorCode);
            this.guardMeAvatars = guardMeAvatars;
        }

        public List<String> getGuardMeAvatars() {
            return guardMeAvatars;
        }
    }
}
