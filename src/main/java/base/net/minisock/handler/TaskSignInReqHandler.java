/*
 * Reads the server's answer to a sign-in request and posts an SC2SSignUpRsp built from it. A
 * nonzero code or an unreadable reply posts null with a false flag.
 */
package base.net.minisock.handler;

import com.lanvalix.md.task.model.SC2SSignUpRsp;
import com.lanvalix.md.task.model.SignInBonus;
import com.lanvalix.model.protobuf.PbTask;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/**
 * Posts the reply to a sign-in: the day (from 1) whose awards were won and the experience it gave;
 * a refused sign-in (signed in today already) leaves sc2SSignUpRsp null.
 */
public class TaskSignInReqHandler extends MinisockHandler {

    public TaskSignInReqHandler(Object owner, String tag) {
        super(owner, tag);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        SC2SSignUpRsp rsp = null;
        int code = 0;
        try {
            PbTask.SignUpRsp reply = PbTask.SignUpRsp.parseFrom(extensionValue);
            code = reply.getRspHead().getCode();
            if (code == 0) {
                rsp = new SC2SSignUpRsp();
                rsp.day = reply.getDay();
                // The bonus holds two gains: firstValue takes the user experience and secondValue
                // the rich experience, and readers of SignInBonus must keep that order.
                rsp.bonus = new SignInBonus();
                rsp.bonus.firstValue = reply.getUserExp();
                rsp.bonus.secondValue = reply.getRichExp();
            }
            // A refused or failed sign-in logs a dash for the day, beside its code.
            log("day: " + (rsp == null ? "-" : rsp.day) + ", code: " + code);
        } catch (Exception e) {
            log("parse failed: " + e);
        }
        // A parse failure leaves code at 0 with rsp null, so the flag is false while the code
        // reads 0.
        new Result(owner, rsp != null, code, rsp).post();
    }

    public static class Result extends BaseResult {
        public final SC2SSignUpRsp sc2SSignUpRsp;

        public Result(Object owner, boolean success, int errorCode, SC2SSignUpRsp sc2SSignUpRsp) {
            super(owner, success, errorCode);
            this.sc2SSignUpRsp = sc2SSignUpRsp;
        }
    }
}
