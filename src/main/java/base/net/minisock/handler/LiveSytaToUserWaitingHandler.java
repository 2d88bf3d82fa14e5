/*
 * Turns the reply listing viewers who are waiting to link into a posted Result. The Result also
 * records whether the current user is among them. MinisockLinkParser returns the list, or null
 * when the reply is refused or unreadable. Null leads to onError with code 0.
 */
package base.net.minisock.handler;

import java.util.List;

import base.okhttp.utils.BaseResult;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.live.linkmic.model.LinkMicUser;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockLinkParser;

/** The viewers waiting to link in the room, and whether the user is one of them. */
public class LiveSytaToUserWaitingHandler extends MinisockHandler {

    public LiveSytaToUserWaitingHandler(Object owner) {
        super(owner, "callers");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        List<LinkMicUser> users = MinisockLinkParser.parseCallers(data);
        log(users == null ? "refused" : users.size() + " callers");
        if (users == null) {
            onError(0);
        } else {
            // Any parsed list, even an empty one, posts success with code 0; no head code is
            // checked here.
            new Result(owner, true, 0, users).post();
        }
    }

    public static class Result extends BaseResult {
        public final List<LinkMicUser> liveLinkUsers;
        public final boolean isMeInList;

        public Result(Object owner, boolean flag, int errorCode, List<LinkMicUser> liveLinkUsers) {
            super(owner, flag, errorCode);
            this.liveLinkUsers = liveLinkUsers;
            // isMeInList is worked out once, in the constructor. It is true when any listed uid
            // equals ProfileSourceHelper.currentUid(). A null list, as on error, gives false. The
            // loop never stops early, so it scans the whole list.
            boolean me = false;
            if (liveLinkUsers != null) {
                long uid = ProfileSourceHelper.currentUid();
                for (LinkMicUser user : liveLinkUsers) {
                    me |= user.uid == uid;
                }
            }
            this.isMeInList = me;
        }
    }
}
