/*
 * Converts the server's sign-in award table into an S2CAwardCfgRsp and posts it with the user's
 * count of days signed in. Each day in the reply becomes a SignInAward. Its items copy type and
 * count from the reply's items, keeping the reply's order. A nonzero code or an unreadable reply
 * posts a null rsp and zero days with a false flag.
 */
package base.net.minisock.handler;

import com.lanvalix.md.task.model.AwardItem;
import com.lanvalix.md.task.model.S2CAwardCfgRsp;
import com.lanvalix.md.task.model.SignInAward;
import com.lanvalix.model.protobuf.PbTask;

import java.util.ArrayList;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/**
 * Posts the daily sign-in's awards (one SignInAward a day, day 1 first), its title text and the days
 * the user has signed in so far.
 */
public class TaskSignInAwardConfigHandler extends MinisockHandler {

    public TaskSignInAwardConfigHandler(Object owner, String tag) {
        super(owner, tag);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null, 0).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        S2CAwardCfgRsp rsp = null;
        // Read only on code 0, so every failure posts 0 days.
        int signInDays = 0;
        int code = 0;
        try {
            PbTask.AwardCfgRsp reply = PbTask.AwardCfgRsp.parseFrom(extensionValue);
            code = reply.getRspHead().getCode();
            if (code == 0) {
                rsp = new S2CAwardCfgRsp();
                rsp.tag = reply.getTag();
                // Created even when the reply lists no days, so a successful empty table posts an
                // empty list, not null.
                rsp.awards = new ArrayList<>();
                for (PbTask.SignInDayAward day : reply.getAwardsList()) {
                    SignInAward award = new SignInAward();
                    award.items = new ArrayList<>();
                    for (PbTask.AwardItem item : day.getItemsList()) {
                        AwardItem awardItem = new AwardItem();
                        awardItem.type = item.getType();
                        awardItem.count = item.getCount();
                        award.items.add(awardItem);
                    }
                    rsp.awards.add(award);
                }
                signInDays = reply.getSignInDays();
            }
            // Logged for every reply that parses, including one with a nonzero code, where rsp is
            // null and the days read 0.
            log("days: " + sizeOf(rsp == null ? null : rsp.awards) + ", signed in: " + signInDays);
        } catch (Exception e) {
            log("parse failed: " + e);
        }
        // The flag follows rsp, so code 0 left after a throw still posts a failure.
        new Result(owner, rsp != null, code, rsp, signInDays).post();
    }

    public static class Result extends BaseResult {
        public final S2CAwardCfgRsp s2CAwardCfgRsp;
        public final int signInDays;

        public Result(Object owner, boolean success, int errorCode, S2CAwardCfgRsp s2CAwardCfgRsp, int signInDays) {
            super(owner, success, errorCode);
            this.s2CAwardCfgRsp = s2CAwardCfgRsp;
            this.signInDays = signInDays;
        }
    }
}
