// Stand-in for the socket server's presenter guards (see SocketBackend): a user buys a guard of a
// presenter for some days with his coins; the presenter's guardians are those whose guard runs,
// most spent first, and a guard's level grows with what its guardian spent.
package backend.socket;

import com.lanvalix.model.protobuf.PbLive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The guards bought, by presenter and guardian; their prices; the levels and what each gives. */
public class GuardState {
    public static final int CMD_GUARD_HISTORY = 0x0760;
    public static final int CMD_GUARD_CONFIG = 0x0761;
    public static final int CMD_GUARD_BUY = 0x0762;
    public static final int CMD_GUARD_UPGRADE = 0x0764;
    public static final int CMD_GUARD_RECORDS_BY_ME = 0x0765;
    /** The buyer's coins don't cover the price. */
    public static final int CODE_GUARD_NO_BALANCE = 2053;

    private static final long DAY_MS = 24L * 3600 * 1000;
    /** days and price of each guard offered */
    static final int[][] PRICES = {{7, 300}, {30, 1500}, {365, 15000}};
    /** coins spent on a presenter's guards to reach levels 2, 3, 4, 5 */
    static final int[] LEVEL_SPENT = {1500, 5000, 15000, 50000};
    static final String[] PRIVILEGES = {"Guardian badge", "Entrance effect", "Guardian ride", "Coloured messages", "Top of the viewers"};

    /** One user's guard of a presenter: until when it runs and what he spent on it. */
    public static final class Guard {
        public final long uin;
        public long endTime;
        public long spent;

        Guard(long uin) {
            this.uin = uin;
        }

        int level() {
            int level = 1;
            for (int spentForLevel : LEVEL_SPENT) {
                if (spent >= spentForLevel) {
                    level++;
                }
            }
            return level;
        }
    }

    /** The guards of each presenter (by his uin), by guardian uin. */
    public final Map<Long, Map<Long, Guard>> guards = new HashMap<>();

    /** The presenter's running guards, most spent first. */
    List<Guard> running(long presenterUin, long now) {
        List<Guard> running = new ArrayList<>();
        for (Guard guard : guards.getOrDefault(presenterUin, new HashMap<>()).values()) {
            if (guard.endTime > now) {
                running.add(guard);
            }
        }
        running.sort((a, b) -> Long.compare(b.spent, a.spent));
        return running;
    }

    /** Buys days of guard for the price (one of PRICES); the coins go, the guard runs longer. */
    int buy(SocketState.User me, long presenterUin, int price, int days, long now) {
        boolean offered = false;
        for (int[] offer : PRICES) {
            offered |= offer[0] == days && offer[1] == price;
        }
        if (!offered || presenterUin == me.uin) {
            return SocketState.CODE_WRONG_STATE;
        }
        if (me.coins < price) {
            return CODE_GUARD_NO_BALANCE;
        }
        me.coins -= price;
        Guard guard = guards.computeIfAbsent(presenterUin, key -> new HashMap<>()).computeIfAbsent(me.uin, Guard::new);
        guard.endTime = Math.max(guard.endTime, now) + days * DAY_MS;
        guard.spent += price;
        return SocketState.CODE_OK;
    }

    /**
     * What raising one's running guard of the presenter to the level costs: the coins still to spend
     * to reach it (LEVEL_SPENT); -1 when he has no running guard or the level is not above his.
     */
    long upgradeCost(SocketState.User me, long presenterUin, int level, long now) {
        Guard guard = guards.getOrDefault(presenterUin, new HashMap<>()).get(me.uin);
        if (guard == null || guard.endTime <= now || level <= guard.level() || level > LEVEL_SPENT.length + 1) {
            return -1;
        }
        return LEVEL_SPENT[level - 2] - guard.spent;
    }

    SocketState.Reply answer(SocketState state, SocketState.User me, int cmd, byte[] body) throws IOException {
        long now = System.currentTimeMillis();
        switch (cmd) {
            case CMD_GUARD_HISTORY: {
                PbLive.GuardHistoryReq req = PbLive.GuardHistoryReq.parseFrom(body);
                long presenter = req.getIdentity().getUin();
                PbLive.GuardHistoryRsp.Builder rsp = PbLive.GuardHistoryRsp.newBuilder().setRspHead(SocketState.head(SocketState.CODE_OK));
                List<Guard> running = running(presenter, now);
                PbLive.GuardOwnInfo.Builder own = PbLive.GuardOwnInfo.newBuilder().setMaxLevel(LEVEL_SPENT.length + 1);
                for (int i = 0; i < running.size(); i++) {
                    Guard guard = running.get(i);
                    rsp.addGuardians(PbLive.GuardMember.newBuilder().setUin(guard.uin).setNickname(state.user(guard.uin).nickname)
                            .setAvatar("avatar_" + guard.uin).setLevel(guard.level()).setEndTime(guard.endTime).setPrice((int) guard.spent));
                    if (guard.uin == me.uin) {
                        int level = guard.level();
                        own.setActive(true).setStatus(1).setLevel(level).setEndTime(guard.endTime).setExp((int) guard.spent)
                                .setMaxExp(level <= LEVEL_SPENT.length ? LEVEL_SPENT[level - 1] : (int) guard.spent).setRank(i + 1);
                    }
                }
                for (int level = 1; level <= PRIVILEGES.length; level++) {
                    PbLive.GuardPrivilegeLevel.Builder privileges = PbLive.GuardPrivilegeLevel.newBuilder().setLevel(level);
                    for (int i = 0; i < level; i++) {
                        privileges.addItems(PbLive.GuardPrivilegeItem.newBuilder().setTip(PRIVILEGES[i]).setPrivilegeType(i + 1));
                    }
                    rsp.addPrivileges(privileges);
                }
                return SocketState.Reply.ok(rsp.setOwn(own).build());
            }
            case CMD_GUARD_CONFIG: {
                PbLive.GuardConfigRsp.Builder rsp = PbLive.GuardConfigRsp.newBuilder().setRspHead(SocketState.head(SocketState.CODE_OK));
                for (int[] offer : PRICES) {
                    rsp.addPrices(PbLive.GuardPrice.newBuilder().setDays(offer[0]).setPrice(offer[1]));
                }
                return SocketState.Reply.ok(rsp.build());
            }
            case CMD_GUARD_BUY: {
                PbLive.GuardBuyReq req = PbLive.GuardBuyReq.parseFrom(body);
                int code = buy(me, req.getIdentity().getUin(), req.getPrice(), req.getDays(), now);
                return SocketState.Reply.ok(PbLive.GuardBuyRsp.newBuilder().setRspHead(SocketState.head(code)).setRemainCoins(me.coins).build());
            }
            case CMD_GUARD_UPGRADE: {
                PbLive.GuardUpgradeReq req = PbLive.GuardUpgradeReq.parseFrom(body);
                long cost = upgradeCost(me, req.getPresenterUin(), req.getLevel(), now);
                int code = cost < 0 ? SocketState.CODE_WRONG_STATE
                        : req.getQuote() ? SocketState.CODE_OK
                        : me.coins < cost ? CODE_GUARD_NO_BALANCE : SocketState.CODE_OK;
                if (code == SocketState.CODE_OK && !req.getQuote()) {
                    me.coins -= cost;
                    guards.get(req.getPresenterUin()).get(me.uin).spent += cost;
                }
                return SocketState.Reply.ok(PbLive.GuardUpgradeRsp.newBuilder().setRspHead(SocketState.head(code))
                        .setLevel(req.getLevel()).setCost(Math.max(cost, 0)).setRemainCoins(me.coins).build());
            }
            case CMD_GUARD_RECORDS_BY_ME: {
                PbLive.GuardRecordsByMeReq req = PbLive.GuardRecordsByMeReq.parseFrom(body);
                List<long[]> mine = new ArrayList<>();
                for (Map.Entry<Long, Map<Long, Guard>> presenter : guards.entrySet()) {
                    Guard guard = presenter.getValue().get(me.uin);
                    if (guard != null && guard.endTime > now) {
                        mine.add(new long[]{presenter.getKey(), guard.endTime});
                    }
                }
                // the guards that end last first
                mine.sort((a, b) -> a[1] != b[1] ? Long.compare(b[1], a[1]) : Long.compare(a[0], b[0]));
                PbLive.GuardRecordsByMeRsp.Builder rsp = PbLive.GuardRecordsByMeRsp.newBuilder().setRspHead(SocketState.head(SocketState.CODE_OK));
                int size = req.getSize() > 0 ? req.getSize() : 20;
                for (int i = req.getPage() * size; i < mine.size() && i < (req.getPage() + 1) * size; i++) {
                    long presenter = mine.get(i)[0];
                    Guard guard = guards.get(presenter).get(me.uin);
                    boolean living = false;
                    for (SocketState.Room room : state.rooms.values()) {
                        living |= room.uin == presenter && room.status == 1;
                    }
                    rsp.addRecords(PbLive.GuardRecordByMe.newBuilder().setPresenter(PbLive.GuardMember.newBuilder().setUin(presenter)
                            .setNickname(state.user(presenter).nickname).setAvatar("avatar_" + presenter).setLevel(guard.level())
                            .setEndTime(guard.endTime).setPrice((int) guard.spent))
                            .setLiving(living));
                }
                return SocketState.Reply.ok(rsp.build());
            }
            default:
                return null;
        }
    }
}
