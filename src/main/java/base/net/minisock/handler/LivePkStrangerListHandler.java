/*
 * Turns the reply listing other presenters who can be asked for a PK, plus the PK activity's link
 * and image, into a posted Result. onSuccess parses a protobuf PKStrangerListRsp, converts its
 * list to PkFriendInfo with MinisockPkParser.toFriendList, and posts the banner's url and image
 * with it. A reply that does not parse goes through onError with code 0.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbPk;

import java.util.List;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.pk.PkFriendInfo;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockPkParser;

/** The other presenters a presenter may ask for a PK, and the PK activity's banner. */
public class LivePkStrangerListHandler extends MinisockHandler {

    public LivePkStrangerListHandler(Object owner) {
        super(owner, "pkStrangers");
    }

    @Override
    protected void onError(int errorCode) {
        // Error Results carry null for the list and for both activity fields, so every getter
        // returns null after a failure.
        new Result(owner, false, errorCode, null, null, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PbPk.PKStrangerListRsp rsp = MinisockPkParser.parseStrangerListRsp(data);
        log(rsp == null ? "" : rsp.getRspHead().getCode() + " " + rsp.getNotFriendsCount());
        if (rsp == null) {
            onError(0);
        } else {
            int code = rsp.getRspHead().getCode();
            // Success here is the protobuf head's code being exactly 0, read directly rather than
            // through RspHeadEntity. A nonzero code still posts the converted list and activity
            // fields, with flag false and that code.
            new Result(owner, code == 0, code, MinisockPkParser.toFriendList(rsp.getNotFriendsList()),
                    rsp.getActivityUrl(), rsp.getActivityImage()).post();
        }
    }

    public static class Result extends BaseResult {
        private final List<PkFriendInfo> notFriendsList;
        private final String activityUrl;
        private final String activityImage;

        public Result(Object owner, boolean flag, int errorCode, List<PkFriendInfo> notFriendsList, String activityUrl, String activityImage) {
            super(owner, flag, errorCode);
            this.notFriendsList = notFriendsList;
            this.activityUrl = activityUrl;
            this.activityImage = activityImage;
        }

        public List<PkFriendInfo> getNotFriendsList() {
            return notFriendsList;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getActivityImage() {
            return activityImage;
        }
    }
}
