/*
 * Maps the server's page of bought guards into LiveGuardInfo entries, one per record and in the
 * reply's order, and posts them in a Result. The page number is kept from the constructor, so both
 * onError and onSuccess report which page they answer. A nonzero server code or an unreadable
 * reply posts a null list with a false flag.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;
import com.live.guardian.model.LiveGuardInfo;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.room.LiveRoomStatus;
import support.net.minisock.MinisockHandler;

/** A page of the guards the asking user bought: each presenter he guards, and whether he is live. */
public class LiveUserGuardRecordMeHandler extends MinisockHandler {

    private final int page;

    public LiveUserGuardRecordMeHandler(Object owner, int page) {
        super(owner, "guard records by me");
        this.page = page;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, page, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        List<LiveGuardInfo> guards = null;
        int code = 0;
        try {
            PbLive.GuardRecordsByMeRsp rsp = PbLive.GuardRecordsByMeRsp.parseFrom(extensionValue);
            code = rsp.getRspHead().getCode();
            if (code == 0) {
                guards = new ArrayList<>();
                // Read once, so every record in the page is measured against the same moment.
                long now = System.currentTimeMillis();
                for (PbLive.GuardRecordByMe record : rsp.getRecordsList()) {
                    PbLive.GuardMember presenter = record.getPresenter();
                    LiveGuardInfo guard = new LiveGuardInfo();
                    // The presenter's uin fills both uin and uid, so readers of either field see
                    // the same id.
                    guard.uin = presenter.getUin();
                    guard.setUid(presenter.getUin());
                    guard.setDisplayName(presenter.getNickname());
                    guard.setAvatar(presenter.getAvatar());
                    guard.guard_level = presenter.getLevel();
                    guard.start_time = presenter.getStartTime();
                    guard.end_time = presenter.getEndTime();
                    // Time left is clamped at zero: a guard whose end has already passed gets 0,
                    // never a negative value.
                    guard.left_time = Math.max(0, presenter.getEndTime() - now);
                    guard.price = presenter.getPrice();
                    // Only a presenter who is live gets a status; one who isn't broadcasting is
                    // left null rather than given another status.
                    guard.liveRoomStatus = record.getLiving() ? LiveRoomStatus.Broadcasting : null;
                    guards.add(guard);
                }
            }
        } catch (Exception e) {
            log(e);
        }
        // A parse failure leaves code at 0 and guards null, so the flag is false while the code
        // reads 0.
        new Result(owner, guards != null, code, page, guards).post();
    }

    public static class Result extends BaseResult {
        private final int page;
        private final List<LiveGuardInfo> guards;

        public Result(Object sender, boolean flag, int errorCode, int page, List<LiveGuardInfo> guards) {
            super(sender, flag, errorCode);
            this.page = page;
            this.guards = guards;
        }

        public int getPage() {
            return page;
        }

        public List<LiveGuardInfo> getLiveGuardInfos() {
            return guards;
        }
    }
}
