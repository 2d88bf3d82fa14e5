// Stand-in for the socket server's PK battles (see SocketBackend): a presenter asks another room
// (a challenge that room's presenter takes or refuses), waits for a random match, ends a bout or
// asks for a rematch; the rooms free for a PK, followed or not. A bout's begin, reports (after each
// gift to either side) and end are told to both rooms as room messages.
package backend.socket;

import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.model.protobuf.PbPk;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The PK bouts between rooms: a bout is the pair SocketState.Room.pkWith names; here are the
 * challenges not yet answered (by the asked room), the rooms waiting for a random match (with the
 * kind of PK), the kind of each running bout, and the rematches asked for.
 */
public class PkState {
    public static final int CMD_PK_CANCEL_MATCHUP = 0x0750;
    public static final int CMD_PK_IN_OPERATION = 0x0751;
    public static final int CMD_PK_FRIENDS = 0x0752;
    public static final int CMD_PK_STRANGERS = 0x0753;
    public static final int CMD_PK_SEND = 0x0754;
    public static final int CMD_PK_CHALLENGE_REPLY = 0x0755;
    public static final int CMD_PK_END = 0x0756;
    public static final int CMD_PK_ENCORE = 0x0757;
    public static final int CMD_PK_SUMMON_LIST = 0x0758;
    public static final int CMD_PK_SUMMON_PUSH = 0x0759;
    public static final int CMD_CONTRIBUTION_LIST = 0x075A;
    /** A bout's begin and end, as room messages (the app's LiveMsgType codes). */
    public static final int LIVE_BEGIN_PK = 20;
    public static final int LIVE_END_PK = 21;
    public static final int LIVE_PK_REPORT = 22;

    /** A room asked another for a PK. */
    public static final class Challenge {
        public final long seqNo;
        public final long fromRoom;
        public final int pkType;

        Challenge(long seqNo, long fromRoom, int pkType) {
            this.seqNo = seqNo;
            this.fromRoom = fromRoom;
            this.pkType = pkType;
        }
    }

    /** The challenges not yet answered, by the asked room's id. */
    public final Map<Long, Challenge> challenges = new HashMap<>();
    /** The rooms waiting for a random match, in the order they began, with the kind of PK. */
    public final Map<Long, Integer> waiting = new LinkedHashMap<>();
    /** The kind of each room's running (or last) bout. */
    public final Map<Long, Integer> pkTypes = new HashMap<>();
    /** The room each room asked a rematch with. */
    public final Map<Long, Long> encores = new HashMap<>();
    /** The fans each room summoned to its PK, by room id. */
    public final Map<Long, Set<Long>> summoned = new HashMap<>();
    /** The coins each user gave each side of its running bout, by the side's room id. */
    public final Map<Long, Map<Long, Long>> boutGifts = new HashMap<>();
    private long nextSeq = 1;

    /** The room asks another for a PK; it waits for that room's presenter. */
    long challenge(SocketState.Room from, SocketState.Room to, int pkType) {
        long seq = nextSeq++;
        challenges.put(to.roomId, new Challenge(seq, from.roomId, pkType));
        return seq;
    }

    /** The room waits for a random match, or meets the first room already waiting for the same kind. */
    int match(SocketState state, SocketState.Room room, int pkType) {
        if (room.pkWith != 0) {
            return SocketState.CODE_WRONG_STATE;
        }
        for (Iterator<Map.Entry<Long, Integer>> it = waiting.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Long, Integer> other = it.next();
            if (other.getKey() != room.roomId && other.getValue() == pkType) {
                it.remove();
                begin(state, state.rooms.get(other.getKey()), room, pkType);
                return SocketState.CODE_OK;
            }
        }
        waiting.put(room.roomId, pkType);
        return SocketState.CODE_OK;
    }

    private void begin(SocketState state, SocketState.Room host, SocketState.Room guest, int pkType) {
        state.startPk(host, guest);
        pkTypes.put(host.roomId, pkType);
        pkTypes.put(guest.roomId, pkType);
        waiting.remove(host.roomId);
        waiting.remove(guest.roomId);
        boutGifts.remove(host.roomId);
        boutGifts.remove(guest.roomId);
        // Each room hears the begin from its own side.
        long seq = nextSeq++;
        tell(state, host, LIVE_BEGIN_PK, begin(state, seq, host, guest, pkType));
        tell(state, guest, LIVE_BEGIN_PK, begin(state, seq, guest, host, pkType));
    }

    private static PbPk.BeginPK begin(SocketState state, long seq, SocketState.Room mine, SocketState.Room opponent, int pkType) {
        return PbPk.BeginPK.newBuilder().setSeqNo(seq).setRoomSession(identity(mine)).setOpponent(identity(opponent))
                .setStreamId("live_" + mine.roomId).setOpponentStreamId("live_" + opponent.roomId).setDuration(300)
                .setMeInfo(user(state, mine)).setOpponentInfo(user(state, opponent))
                .setExtInfo("{\"pkType\":" + pkType + ",\"video\":true}").build();
    }

    /** A gift to one side of a running bout: both rooms hear each side's diamonds and top three givers, from their side. */
    void gift(SocketState state, SocketState.Room side, long giver, long coins) {
        boutGifts.computeIfAbsent(side.roomId, k -> new HashMap<>()).merge(giver, coins, Long::sum);
        SocketState.Room opponent = state.rooms.get(side.pkWith);
        for (SocketState.Room[] pair : new SocketState.Room[][]{{side, opponent}, {opponent, side}}) {
            tell(state, pair[0], LIVE_PK_REPORT, PbPk.PKReport.newBuilder().setPkType(pkTypes.getOrDefault(pair[0].roomId, 1))
                    .setMineDiamonds(diamonds(pair[0])).setOpponentDiamonds(diamonds(pair[1]))
                    .addAllMineInfo(givers(pair[0])).addAllOpponentInfo(givers(pair[1])).build());
        }
    }

    private int diamonds(SocketState.Room room) {
        return (int) boutGifts.getOrDefault(room.roomId, Map.of()).values().stream().mapToLong(Long::longValue).sum();
    }

    private java.util.List<PbLiveCommon.ContributorInfo> givers(SocketState.Room room) {
        java.util.List<Map.Entry<Long, Long>> gifts = new java.util.ArrayList<>(boutGifts.getOrDefault(room.roomId, Map.of()).entrySet());
        gifts.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        java.util.List<PbLiveCommon.ContributorInfo> top = new java.util.ArrayList<>();
        for (int i = 0; i < Math.min(3, gifts.size()); i++) {
            long uin = gifts.get(i).getKey();
            top.add(PbLiveCommon.ContributorInfo.newBuilder().setRank(i + 1).setUin(uin).setAvatar("avatar_" + uin).build());
        }
        return top;
    }

    /** A bout ended by a presenter: no result, to both rooms. */
    private void end(SocketState state, SocketState.Room mine, SocketState.Room opponent) {
        for (SocketState.Room room : new SocketState.Room[]{mine, opponent}) {
            tell(state, room, LIVE_END_PK, PbPk.EndPK.newBuilder().setIsActive(true)
                    .setPkType(pkTypes.getOrDefault(room.roomId, 1)).build());
        }
    }

    /** The bout a room is in, as its enter answer tells it: under way, with the seconds left. */
    PbPk.PKInfoRsp info(SocketState state, SocketState.Room room) {
        SocketState.Room opponent = state.rooms.get(room.pkWith);
        int left = (int) Math.max(0, 300 - (System.currentTimeMillis() - room.pkStart) / 1000);
        return PbPk.PKInfoRsp.newBuilder().setStatus(1).setOppositeIdentity(identity(opponent))
                .setOppositeStreamId("live_" + opponent.roomId).setDuration(left).setMeUser(user(state, room))
                .setOppositeUser(user(state, opponent)).setPkType(pkTypes.getOrDefault(room.roomId, 1)).build();
    }

    private static void tell(SocketState state, SocketState.Room room, int type, com.google.protobuf.MessageLite content) {
        state.pushRoomMsg(room, PbMessage.Msg.newBuilder().setContentType(type).setContent(content.toByteString())
                .setTimestamp(System.currentTimeMillis()).build(), false);
    }

    private static PbCommon.UserInfo user(SocketState state, SocketState.Room room) {
        return PbCommon.UserInfo.newBuilder().setUin(room.uin).setNickname(state.user(room.uin).nickname)
                .setAvatar("avatar_" + room.uin).build();
    }

    private static PbLiveCommon.RoomIdentity identity(SocketState.Room room) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(room.roomId).setUin(room.uin).build();
    }

    private static PbPk.PKFriendInfo friend(SocketState state, SocketState.Room room) {
        return PbPk.PKFriendInfo.newBuilder().setRoomSession(identity(room)).setUserInfo(user(state, room)).build();
    }

    /** A room another presenter may ask for a PK: live and in no bout. */
    private static boolean free(SocketState.Room room, SocketState.Room mine) {
        return room != mine && room.status == 1 && room.pkWith == 0;
    }

    SocketState.Reply answer(SocketState state, SocketState.User me, int cmd, byte[] body) throws IOException {
        switch (cmd) {
            case CMD_PK_IN_OPERATION: {
                PbPk.PKMatchupReq req = PbPk.PKMatchupReq.parseFrom(body);
                int code = state.presenterCode(me, req.getIdentity());
                PbPk.PKInOperationRsp.Builder rsp = PbPk.PKInOperationRsp.newBuilder().setRspHead(SocketState.head(code));
                SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                if (code == SocketState.CODE_OK && room.pkWith != 0) {
                    rsp.setInOperation(true).setStartTime(room.pkStart).setPkLevel(1)
                            .setOpponent(identity(state.rooms.get(room.pkWith))).setPkType(pkTypes.getOrDefault(room.roomId, 1));
                }
                return SocketState.Reply.ok(rsp.build());
            }
            case CMD_PK_FRIENDS:
            case CMD_PK_STRANGERS: {
                // Friends: the rooms of the presenters the user follows; strangers: the others.
                PbPk.PKMatchupReq req = PbPk.PKMatchupReq.parseFrom(body);
                int code = state.presenterCode(me, req.getIdentity());
                SocketState.Room mine = state.rooms.get(req.getIdentity().getRoomId());
                PbPk.PKFriendlistRsp.Builder friends = PbPk.PKFriendlistRsp.newBuilder().setRspHead(SocketState.head(code));
                PbPk.PKStrangerListRsp.Builder strangers = PbPk.PKStrangerListRsp.newBuilder().setRspHead(SocketState.head(code));
                if (code == SocketState.CODE_OK) {
                    for (SocketState.Room room : state.rooms.values()) {
                        if (free(room, mine)) {
                            if (me.follows.contains(room.uin)) {
                                friends.addFriends(friend(state, room));
                            } else {
                                strangers.addNotFriends(friend(state, room));
                            }
                        }
                    }
                }
                return SocketState.Reply.ok(cmd == CMD_PK_FRIENDS ? friends.build() : strangers.build());
            }
            case CMD_PK_CANCEL_MATCHUP: {
                PbPk.PKCancelMatchupReq req = PbPk.PKCancelMatchupReq.parseFrom(body);
                int code = state.presenterCode(me, req.getIdentity());
                if (code == SocketState.CODE_OK && waiting.remove(req.getIdentity().getRoomId()) == null) {
                    code = SocketState.CODE_WRONG_STATE;
                }
                return SocketState.Reply.ok(PbPk.PKCancelMatchupRsp.newBuilder().setRspHead(SocketState.head(code)).build());
            }
            case CMD_PK_SEND: {
                PbPk.PKReq req = PbPk.PKReq.parseFrom(body);
                int code = state.presenterCode(me, req.getMe());
                SocketState.Room mine = state.rooms.get(req.getMe().getRoomId());
                SocketState.Room opponent = state.rooms.get(req.getOpponent().getRoomId());
                PbPk.PKRsp.Builder rsp = PbPk.PKRsp.newBuilder();
                if (code == SocketState.CODE_OK) {
                    code = opponent == null ? SocketState.CODE_NO_SUCH_ROOM
                            : mine.pkWith != 0 || !free(opponent, mine) ? SocketState.CODE_WRONG_STATE : SocketState.CODE_OK;
                }
                if (code == SocketState.CODE_OK) {
                    rsp.setSeqNo(challenge(mine, opponent, req.getPkType()));
                }
                return SocketState.Reply.ok(rsp.setRspHead(SocketState.head(code)).build());
            }
            case CMD_PK_CHALLENGE_REPLY: {
                // Only the asked room answers its challenge, by its number; taking it begins the bout.
                PbPk.PKChallengeRspReq req = PbPk.PKChallengeRspReq.parseFrom(body);
                int code = state.presenterCode(me, req.getMe());
                if (code == SocketState.CODE_OK) {
                    Challenge challenge = challenges.get(req.getMe().getRoomId());
                    if (challenge == null || challenge.seqNo != req.getSeqNo()) {
                        code = SocketState.CODE_NO_SUCH_CALL;
                    } else {
                        challenges.remove(req.getMe().getRoomId());
                        SocketState.Room from = state.rooms.get(challenge.fromRoom);
                        SocketState.Room mine = state.rooms.get(req.getMe().getRoomId());
                        if (req.getAccept()) {
                            if (from.pkWith != 0 || mine.pkWith != 0) {
                                code = SocketState.CODE_WRONG_STATE;
                            } else {
                                begin(state, from, mine, challenge.pkType);
                            }
                        }
                    }
                }
                return SocketState.Reply.ok(PbPk.PKChallengeRspRsp.newBuilder().setRspHead(SocketState.head(code)).build());
            }
            case CMD_PK_END: {
                PbPk.PKEndReq req = PbPk.PKEndReq.parseFrom(body);
                int code = state.presenterCode(me, req.getMe());
                if (code == SocketState.CODE_OK) {
                    SocketState.Room mine = state.rooms.get(req.getMe().getRoomId());
                    SocketState.Room opponent = state.rooms.get(mine.pkWith);
                    if (opponent == null) {
                        code = SocketState.CODE_WRONG_STATE;
                    } else {
                        mine.pkWith = 0;
                        opponent.pkWith = 0;
                        end(state, mine, opponent);
                    }
                }
                return SocketState.Reply.ok(PbPk.PKEndRsp.newBuilder().setRspHead(SocketState.head(code)).build());
            }
            case CMD_PK_ENCORE: {
                // A rematch begins once both rooms asked for it.
                PbPk.PKEncoreReq req = PbPk.PKEncoreReq.parseFrom(body);
                int code = state.presenterCode(me, req.getMe());
                SocketState.Room mine = state.rooms.get(req.getMe().getRoomId());
                SocketState.Room opponent = state.rooms.get(req.getOpponent().getRoomId());
                if (code == SocketState.CODE_OK) {
                    code = opponent == null ? SocketState.CODE_NO_SUCH_ROOM
                            : mine.pkWith != 0 || opponent.pkWith != 0 ? SocketState.CODE_WRONG_STATE : SocketState.CODE_OK;
                }
                if (code == SocketState.CODE_OK && req.getAgree()) {
                    if (encores.getOrDefault(opponent.roomId, 0L) == mine.roomId) {
                        encores.remove(opponent.roomId);
                        begin(state, opponent, mine, pkTypes.getOrDefault(opponent.roomId, 1));
                    } else {
                        encores.put(mine.roomId, opponent.roomId);
                    }
                }
                return SocketState.Reply.ok(PbPk.PKEncoreRsp.newBuilder().setRspHead(SocketState.head(code)).build());
            }
            case CMD_PK_SUMMON_LIST: {
                // The presenter's fans: the users who follow them, the ones who gave the room most first.
                PbPk.PKMatchupReq req = PbPk.PKMatchupReq.parseFrom(body);
                int code = state.presenterCode(me, req.getIdentity());
                PbPk.PKSummonFriendListRsp.Builder rsp = PbPk.PKSummonFriendListRsp.newBuilder().setRspHead(SocketState.head(code));
                if (code == SocketState.CODE_OK) {
                    SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                    java.util.List<SocketState.User> fans = new java.util.ArrayList<>();
                    for (SocketState.User user : state.users.values()) {
                        if (user.follows.contains(room.uin)) {
                            fans.add(user);
                        }
                    }
                    fans.sort((a, b) -> Long.compare(room.giftsFrom.getOrDefault(b.uin, 0L), room.giftsFrom.getOrDefault(a.uin, 0L)));
                    for (SocketState.User fan : fans) {
                        rsp.addUsers(PbPk.PKSummonFriend.newBuilder().setReceiveDiamond(room.giftsFrom.getOrDefault(fan.uin, 0L))
                                .setBaseInfo(PbCommon.UserInfo.newBuilder().setUin(fan.uin).setNickname(fan.nickname).setAvatar("avatar_" + fan.uin)));
                    }
                }
                return SocketState.Reply.ok(rsp.build());
            }
            case CMD_PK_SUMMON_PUSH: {
                // Only the presenter's fans can be summoned, and only by a room in a PK bout.
                PbPk.PKSummonPushReq req = PbPk.PKSummonPushReq.parseFrom(body);
                int code = state.presenterCode(me, req.getIdentity());
                if (code == SocketState.CODE_OK) {
                    SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                    if (room.pkWith == 0 || req.getUidsCount() == 0) {
                        code = SocketState.CODE_WRONG_STATE;
                    } else {
                        for (long uid : req.getUidsList()) {
                            SocketState.User fan = state.users.get(uid);
                            if (fan == null || !fan.follows.contains(room.uin)) {
                                code = SocketState.CODE_WRONG_STATE;
                            }
                        }
                    }
                    if (code == SocketState.CODE_OK) {
                        summoned.computeIfAbsent(room.roomId, k -> new TreeSet<>()).addAll(req.getUidsList());
                    }
                }
                return SocketState.Reply.ok(PbPk.PKSummonPushRsp.newBuilder().setRspHead(SocketState.head(code)).build());
            }
            case CMD_CONTRIBUTION_LIST: {
                // The room's givers, most coins first (the stand-in keeps a room's gifts, not each receiver's).
                PbPk.ContributionListReq req = PbPk.ContributionListReq.parseFrom(body);
                SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                PbPk.ContributionListRsp.Builder rsp = PbPk.ContributionListRsp.newBuilder()
                        .setRspHead(SocketState.head(room == null ? SocketState.CODE_NO_SUCH_ROOM : SocketState.CODE_OK));
                if (room != null) {
                    java.util.List<Map.Entry<Long, Long>> givers = new java.util.ArrayList<>(room.giftsFrom.entrySet());
                    givers.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
                    for (Map.Entry<Long, Long> giver : givers) {
                        SocketState.User user = state.user(giver.getKey());
                        rsp.addContributors(PbPk.Contributor.newBuilder().setDiamonds(giver.getValue())
                                .setUser(PbCommon.UserInfo.newBuilder().setUin(user.uin).setNickname(user.nickname).setAvatar("avatar_" + user.uin)));
                    }
                }
                return SocketState.Reply.ok(rsp.build());
            }
            default:
                return null;
        }
    }
}
