/*
 * Parses a family invite reply and posts a Result. The Result's isInviteAll field echoes the flag
 * given at construction, not the parsed value, while success depends on the parsed reply. onError
 * posts a failed Result with the given code and the same flag.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;
import support.net.minisock.model.AvResult;
import support.net.minisock.parser.MinisockAvParser;

public class LiveRecruitFamilyInviteHandler extends MinisockHandler {
    private boolean inviteAll;

    public LiveRecruitFamilyInviteHandler(Object tag, String loggerName, boolean invite) {
        super(tag, loggerName);
        this.inviteAll = invite;
    }

    @Override
    protected void onError(int errorCode) {
        new LiveRecruitFamilyInviteHandler.Result(owner, false, errorCode, inviteAll).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        AvResult rspEntity = MinisockAvParser.parseFamilyInvite(extensionValue);
        log(rspEntity);
        // Success requires a valid reply whose isInviteAll is true. For example, a valid reply
        // with isInviteAll false posts success false with error code 0. The flag posted is the
        // constructor's either way.
        new LiveRecruitFamilyInviteHandler.Result(owner, ObjectUtils.isValid(rspEntity) && rspEntity.isInviteAll(),
                0, inviteAll).post();
    }

    public static class Result extends BaseResult {

        public boolean isInviteAll;

        public Result(Object tag, boolean success, int errorCode, boolean invite) {
            super(tag, success, errorCode);
            isInviteAll = invite;
        }
    }
}
