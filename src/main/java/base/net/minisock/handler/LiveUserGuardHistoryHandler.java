/*
 * Turns the reply with a presenter's guard history into a GuardianHistoryRsp and posts it.
 * onSuccess parses the protobuf GuardHistoryRsp and converts it only when the head's code is 0. It
 * also marks the result for caching when the request came from a room. convert copies the
 * guardians, then the privileges for each guard level, then the asking user's own guard state. Any
 * exception in parsing or converting is logged and leaves a failure Result that carries the head's
 * code, or 0 if parsing itself failed.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;
import com.live.guardian.model.GuardInfo;
import com.live.guardian.model.GuardLevelPrivilegeItem;
import com.live.guardian.model.GuardianHistoryRsp;
import com.live.guardian.model.GuardianMember;
import com.live.guardian.model.GuardianPrivilege;
import com.live.guardian.model.LiveGuardInfo;

import java.util.ArrayList;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** A presenter's guardians, what each guard level gives, and the asking user's own guard. */
public class LiveUserGuardHistoryHandler extends MinisockHandler {

    /** Asked from a room (the answer is kept then: needCache). */
    private final boolean fromRoom;

    public LiveUserGuardHistoryHandler(Object owner, boolean fromRoom) {
        super(owner, "guard history");
        this.fromRoom = fromRoom;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        GuardianHistoryRsp history = null;
        int code = 0;
        try {
            PbLive.GuardHistoryRsp rsp = PbLive.GuardHistoryRsp.parseFrom(extensionValue);
            code = rsp.getRspHead().getCode();
            if (code == 0) {
                // needCache is set only after convert returns. If convert throws, history stays
                // null and the Result fails with the head's code.
                history = convert(rsp);
                history.needCache = fromRoom;
            }
        } catch (Exception e) {
            log(e);
        }
        new Result(owner, history != null, code, history).post();
    }

    /**
     * Builds the app model in three passes. Each guard member becomes a LiveGuardInfo in guardians
     * and also a GuardianMember in the own GuardInfo's members, in the same order. Each privilege
     * level with its items becomes a GuardianPrivilege. Last, the asker's own guard fields are
     * copied onto the same GuardInfo.
     */
    private static GuardianHistoryRsp convert(PbLive.GuardHistoryRsp rsp) {
        GuardianHistoryRsp history = new GuardianHistoryRsp();
        history.guardians = new ArrayList<>();
        GuardInfo own = new GuardInfo();
        own.members = new ArrayList<>();
        for (PbLive.GuardMember member : rsp.getGuardiansList()) {
            LiveGuardInfo guardian = new LiveGuardInfo();
            guardian.uin = member.getUin();
            // The uin is stored twice: in the uin field and through setUid.
            guardian.setUid(member.getUin());
            guardian.setDisplayName(member.getNickname());
            guardian.setAvatar(member.getAvatar());
            guardian.guard_level = member.getLevel();
            guardian.start_time = member.getStartTime();
            guardian.end_time = member.getEndTime();
            // Remaining time is measured against System.currentTimeMillis() and clamped at 0. If
            // endTime is 1000 before now, left_time is 0 rather than -1000.
            guardian.left_time = Math.max(0, member.getEndTime() - System.currentTimeMillis());
            guardian.price = member.getPrice();
            history.guardians.add(guardian);
            GuardianMember listed = new GuardianMember();
            listed.uin = member.getUin();
            listed.nickname = member.getNickname();
            listed.avatar = member.getAvatar();
            listed.level = member.getLevel();
            own.members.add(listed);
        }
        history.privileges = new ArrayList<>();
        for (PbLive.GuardPrivilegeLevel level : rsp.getPrivilegesList()) {
            GuardianPrivilege privilege = new GuardianPrivilege();
            privilege.level = level.getLevel();
            privilege.items = new ArrayList<>();
            for (PbLive.GuardPrivilegeItem item : level.getItemsList()) {
                GuardLevelPrivilegeItem privilegeItem = new GuardLevelPrivilegeItem();
                privilegeItem.imgFid = item.getImgFid();
                privilegeItem.tip = item.getTip();
                privilegeItem.privilegeType = item.getPrivilegeType();
                privilege.items.add(privilegeItem);
            }
            history.privileges.add(privilege);
        }
        PbLive.GuardOwnInfo info = rsp.getOwn();
        own.active = info.getActive();
        own.level = info.getLevel();
        own.maxLevel = info.getMaxLevel();
        own.status = info.getStatus();
        own.endTime = info.getEndTime();
        // expireTime and endTime both receive the reply's end time.
        own.expireTime = info.getEndTime();
        // The same clamp as for each guardian: an end time that has passed gives 0.
        own.leftTime = Math.max(0, info.getEndTime() - System.currentTimeMillis());
        own.exp = info.getExp();
        own.maxExp = info.getMaxExp();
        own.rank = info.getRank();
        history.guardInfo = own;
        return history;
    }

    public static class Result extends BaseResult {
        private final GuardianHistoryRsp history;

        public Result(Object sender, boolean flag, int errorCode, GuardianHistoryRsp history) {
            super(sender, flag, errorCode);
            this.history = history;
        }

        public GuardianHistoryRsp getLiveGuardHistoryRsp() {
            return history;
        }
    }
}
