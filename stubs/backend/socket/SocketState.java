// Stand-in for the socket server's state and command logic (see SocketBackend).
package backend.socket;

import com.google.protobuf.MessageLite;
import com.lanvalix.model.protobuf.PbAvTalkLive;
import com.lanvalix.model.protobuf.PbAvTalkMatch;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbGoods;
import com.lanvalix.model.protobuf.PbHandShake;
import com.lanvalix.model.protobuf.PbImCommon;
import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbLiveMsg;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.model.protobuf.PbPk;
import com.lanvalix.model.protobuf.PbRoomScatter;
import com.lanvalix.model.protobuf.PbSuperWinner;
import com.lanvalix.model.protobuf.PbTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;

/**
 * What the stand-in server keeps (users and their coins, follows, settings and backpacks; live
 * rooms; calls; QR sign-ins) and how it answers each command.
 */
public class SocketState {

    public static final int CMD_ONLINE_STATUS = 0x0003;
    /** a chat message to a user (FamilyShareMsgSender): kept in his inbox */
    public static final int CMD_CHAT_SEND = 0x0101;
    public static final int CMD_QRCODE_SCAN = 0x0005;

    public static final int CMD_AV_CALL_AUTH = 0x0801;
    public static final int CMD_AV_CALL_ACTION = 0x0802;
    public static final int CMD_AV_CALL_HUNGUP = 0x0803;
    public static final int CMD_AV_END = 0x0804;
    public static final int CMD_AV_READY = 0x0805;
    public static final int CMD_AV_MATCH = 0x0806;
    public static final int CMD_AV_MATCH_INFO = 0x0807;
    public static final int CMD_AV_SCHEDULE = 0x0808;

    public static final int CMD_LIVE_SWITCH_QUERY = 0x0710;
    public static final int CMD_LIVE_SWITCH_SET = 0x0711;
    public static final int CMD_LIVE_OP_BAR = 0x0712;
    public static final int CMD_LIVE_ROOM_LIST = 0x0713;
    public static final int CMD_LIVE_FOLLOW_ONLINE = 0x0714;
    public static final int CMD_LIVE_NEARBY = 0x0715;
    public static final int CMD_LIVE_RECOMMEND = 0x0716;
    public static final int CMD_LIVE_CIRCLE_RECOMMEND = 0x0717;
    public static final int CMD_LIVE_COUNTRY_CFG = 0x0718;
    public static final int CMD_LIVE_FOLLOW_PRESENTERS = 0x0719;
    public static final int CMD_LIVE_ANCHOR_NOTICE = 0x071A;
    public static final int CMD_LIVE_ROOM_MSG = 0x0701;
    public static final int CMD_LIVE_LAST_MSG = 0x071B;
    /** How many of a room's latest messages a viewer gets on entering. */
    static final int RECENT_MSGS = 20;
    public static final int CMD_LIVE_BAN_STATUS = 0x071C;
    public static final int CMD_LIVE_H5_ENTRANCE = 0x071D;
    public static final int CMD_LIVE_FAMILY_INVITE = 0x071E;
    public static final int CMD_LIVE_LUCKY_DRAW_CFG = 0x071F;
    public static final int CMD_SUPER_WINNER_CFG = 0x0720;
    public static final int CMD_SUPER_WINNER_CTRL = 0x0721;
    public static final int CMD_SUPER_WINNER_JOIN = 0x0722;
    public static final int CMD_LINK_AUDIENCE_APPLY = 0x0723;
    public static final int CMD_LINK_INVITE_AUDIENCE = 0x0724;
    public static final int CMD_PK_MATCHUP = 0x0725;
    public static final int CMD_GAME_COIN_RECORD = 0x0726;
    public static final int CMD_CLICK_CANDY_END = 0x0770;
    /** a gift sent in a room (1799) */
    public static final int CMD_LIVE_SEND_GIFT = 0x0707;
    /** How long after a send of a gift the next send of it is its combo (the gift panel's combo countdown). */
    static final long COMBO_WINDOW_MS = 3200L;
    public static final int CMD_LIVE_ENTER_ROOM = 0x0702;
    public static final int CMD_LIVE_EXIT_ROOM = 0x0703;
    public static final int CMD_LIVE_ROOM_ONLINE = 0x0704;
    public static final int CMD_LIVE_ROOM_ACTION = 0x0705;
    public static final int CMD_LINK_STREAM = 0x0706;

    public static final int CMD_BACKPACK_QUERY = 0x0901;

    public static final int CMD_TASK_SIGN_IN_AWARD_CFG = 0x0A01;
    public static final int CMD_TASK_SIGN_IN = 0x0A02;
    public static final int CMD_TASK_SIGN_IN_STATUS = 0x0A03;
    public static final int CMD_TASK_VIEW = 0x0A04;
    public static final int CMD_TASK_AWARD = 0x0A05;
    public static final int CMD_SEND_HEART_GIFT = 0x0A06;
    /** the heart gift task: 30 s watch cycles a day, each giving one heart */
    static final int HEART_CYCLES_A_DAY = 10;
    /** The daily login task's award: gold coins (AwardType 2). */
    public static final int LOGIN_TASK_COINS = 10;

    /** The daily sign-in's awards, day 1 to 7: {AwardType code, count} pairs. */
    public static final int[][] SIGN_IN_AWARDS = {
            {1, 20, 3, 30}, {1, 30, 2, 1}, {1, 40, 6, 2}, {1, 50, 3, 60}, {1, 60, 4, 1}, {1, 80, 7, 2}, {1, 100, 2, 5, 8, 1}};
    /** The sign-in panel's title images, sign-in first and noble second (the app's SignInTextParser reads it). */
    public static final String SIGN_IN_TITLES = "{\"titles\":[\"signin_title_1\",\"signin_title_2\",\"signin_title_3\",\"signin_gift\"],"
            + "\"subtitles\":[\"rich_title_1\",\"rich_title_2\",\"rich_title_3\",\"rich_gift\",\"rich_dynamic_gift\"]}";

    // Result codes in the replies' heads
    public static final int CODE_OK = 0;
    public static final int CODE_NO_SUCH_ROOM = 2;
    public static final int CODE_NOT_PRESENTER = 3;
    public static final int CODE_NOT_ENOUGH_COINS = 4;
    public static final int CODE_NO_SUCH_CALL = 5;
    public static final int CODE_WRONG_STATE = 6;
    public static final int CODE_QRCODE_EXPIRED = 7;
    public static final int CODE_BANNED = 8;

    /** The content type of a room's plain text (the app's LiveMsgType.LIVE_PLAIN_TEXT). */
    public static final int LIVE_PLAIN_TEXT = 1;
    /** A gift sent in the room (LIVE_SEND_GIFT; content: LiveSendGift). */
    public static final int LIVE_SEND_GIFT = 4;
    /** A user came into the room (the app's LiveMsgType.LIVE_IN_ROOM). */
    public static final int LIVE_IN_ROOM = 42;
    /** The room's viewers changed (LIVE_RANK_CHANGE; content: RankChangeNty). */
    public static final int LIVE_RANK_CHANGE = 72;
    /** A treasure chest rain begins (LIVE_TREASURE_CHEST_BEGIN_NTY; content: RoomScatterMsg). */
    public static final int LIVE_TREASURE_CHEST_BEGIN = 37;
    /** The coins each opened chest of a rain gives. */
    public static final int CHEST_COINS = 10;

    public static final int AUDIO_PRICE = 20;
    public static final int VIDEO_PRICE = 60;
    public static final int[] SUPER_WINNER_FEES = {10, 50, 100};
    public static final int[] SUPER_WINNER_PLAYERS = {5, 10};

    /** One reply: its code (0: success) and body. */
    public static final class Reply {
        public final int code;
        public final byte[] body;

        /** What the server does once the reply is sent (pushes that follow it); null: nothing. */
        Runnable then;

        Reply(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }

        Reply then(Runnable then) {
            this.then = then;
            return this;
        }

        static Reply ok(MessageLite body) {
            return new Reply(0, body.toByteArray());
        }

        static Reply error(int code) {
            return new Reply(code, null);
        }
    }

    /** A user: coins, who they follow, settings and backpack. */
    public static final class User {
        public final long uin;
        public long coins = 1000;
        public final Set<Long> follows = new HashSet<>();
        public final Set<Long> pushOff = new HashSet<>();
        public boolean pushOn = true;
        public boolean invisible;
        public final List<PbGoods.GoodsItem> backpack = new ArrayList<>();
        /** the changes of the user's silver (game) coins, oldest first */
        public final List<PbLive.GameCoinRecord> gameCoinRecords = new ArrayList<>();
        public String nickname;
        /** the days signed in one after another (1 to 7), and the last day signed in (epoch day) */
        public int signInDays;
        public long lastSignInDay = Long.MIN_VALUE;
        public int userExp;
        public int richExp;
        /** the daily tasks whose award the user took, by task id: the epoch day taken */
        public final Map<Integer, Long> taskAwardDays = new HashMap<>();
        /** the heart gifts held, and the watch cycles done on heartCycleDay (epoch day) */
        public int hearts;
        public int heartCycles;
        public long heartCycleDay = Long.MIN_VALUE;

        User(long uin) {
            this.uin = uin;
            this.nickname = "user" + uin;
        }
    }

    /** A live room. */
    public static final class Room {
        public final long roomId;
        public final long uin;
        public String title;
        public int viewType;
        public String tag = "";
        /** the hot list tab the room is listed under */
        public int category;
        public String country;
        public int distance;
        /** the room it is in a PK bout with (0: none), and when the bout began */
        public long pkWith;
        public long pkStart;
        /** the presenter is calling with guests */
        public boolean calling;
        public String notice = "";
        public String lastMsg = "";
        public final Set<Long> banned = new HashSet<>();
        public final Set<Long> linkApplicants = new HashSet<>();
        public final Set<Long> linkInvited = new HashSet<>();
        public boolean luckyDrawOn;
        public int superWinnerStatus;
        public int superWinnerFee;
        /** The seq of the room's last message. */
        public int msgSeq;
        /** The room's latest messages (at most RECENT_MSGS), oldest first, as entering viewers get them. */
        public final java.util.ArrayDeque<PbMessage.Msg> recentMsgs = new java.util.ArrayDeque<>();
        public final Set<Long> superWinnerPlayers = new HashSet<>();
        /** 1: live, 2: paused, 3: ended (the app's LiveRoomStatus). */
        public int status = 1;
        public long income;
        public int presenterLevel = 1;
        public boolean hourBoardClosed;
        /** The top panel's options (JSON) the room sends to whoever enters it; null: none. */
        public String panelOptions;
        public final Set<Long> viewers = new HashSet<>();
        /** How often each action (LiveActionReporter) was done in the room. */
        public final Map<Integer, Integer> actions = new HashMap<>();
        /** The linked users' streams the presenter told, by uin; null: the user waits to link again. */
        public final Map<Long, String> linkStreams = new HashMap<>();
        /** The coins each user gave the room in gifts, by uin. */
        public final Map<Long, Long> giftsFrom = new HashMap<>();
        /** Each sender's run of one gift ("uin:giftId"): its combo and when its last send came. */
        public final Map<String, long[]> combos = new HashMap<>();

        public Room(long roomId, long uin) {
            this.roomId = roomId;
            this.uin = uin;
        }
    }

    /** A call between two users. */
    public static final class Call {
        public final String sessionId;
        public final long caller;
        public final long callee;
        public final PbImCommon.CallType callType;
        public final int price;
        public boolean accepted;
        public boolean ready;
        public boolean ended;
        public long beginMillis;

        Call(String sessionId, long caller, long callee, PbImCommon.CallType callType, int price) {
            this.sessionId = sessionId;
            this.caller = caller;
            this.callee = callee;
            this.callType = callType;
            this.price = price;
        }

        long other(long uin) {
            return uin == caller ? callee : caller;
        }
    }

    /** Sends a push to the clients signed in as a user. */
    public interface Pusher {
        void push(long uin, int cmd, MessageLite body);
    }

    // Push commands (app side: SyncboxDelegateImpl)
    public static final int PUSH_AV_ACTION_SUCCESS = 0x0810;
    public static final int PUSH_AV_ENTER = 0x0811;
    public static final int PUSH_AV_HUNGUP = 0x0812;
    public static final int PUSH_AV_END = 0x0814;
    public static final int PUSH_AV_SCHEDULE = 0x0815;
    /** a room's message (body: LiveRoomMsgReq with its seq and time), to the room's members */
    public static final int PUSH_LIVE_ROOM_MSG = CMD_LIVE_ROOM_MSG;
    /** the presenter's invite to link (body: live_call.InviteJoinNty), to the invited viewer */
    public static final int PUSH_LINK_INVITE = 0x0748;

    Pusher pusher = (uin, cmd, body) -> { };

    public final Map<Object, PbHandShakeIxdevik.OnlineStatus> onlineStatus = new ConcurrentHashMap<>();
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    public final Map<Long, Room> rooms = new LinkedHashMap<>();
    public final Map<String, Call> calls = new ConcurrentHashMap<>();
    /** The calls a match scheduled, by callee, until the callee answers its invite. */
    public final Map<Long, Call> scheduled = new ConcurrentHashMap<>();
    public final Set<String> usedQrCodes = new HashSet<>();
    /** The treasure chest rains that rooms were told of, by event id, and the users who claimed each. */
    final Map<Long, PbRoomScatter.RoomScatterMsg> chestRains = new ConcurrentHashMap<>();
    final Map<Long, Set<Long>> chestClaims = new ConcurrentHashMap<>();
    private final Map<Object, Long> clientUins = new ConcurrentHashMap<>();
    private final AtomicLong nextUin = new AtomicLong(10001);
    private final AtomicLong nextSession = new AtomicLong(1);
    public final PayState pay = new PayState();
    public final LinkState link = new LinkState();
    public final PkState pk = new PkState();
    public final GuardState guard = new GuardState();

    public SocketState() {
        addRoom(new Room(1, 20001), "Evening songs", 0, "hot", "US", 300).category = 1;
        addRoom(new Room(2, 20002), "Space race game", 1, "game", "BR", 1200).category = 2;
        addRoom(new Room(3, 20003), "Friday live house", 2, "", "US", 5000).category = 1;
        rooms.get(1L).calling = true;
        startPk(rooms.get(1L), rooms.get(3L));
    }

    /** Two rooms begin a PK bout. */
    public void startPk(Room host, Room guest) {
        host.pkWith = guest.roomId;
        guest.pkWith = host.roomId;
        host.pkStart = guest.pkStart = System.currentTimeMillis();
    }

    private Room addRoom(Room room, String title, int viewType, String tag, String country, int distance) {
        room.title = title;
        room.viewType = viewType;
        room.tag = tag;
        room.country = country;
        room.distance = distance;
        rooms.put(room.roomId, room);
        user(room.uin);
        return room;
    }

    public User user(long uin) {
        return users.computeIfAbsent(uin, key -> {
            User user = new User(key);
            user.backpack.add(goods(1, 101, 2, 1, "Sports car"));
            user.backpack.add(goods(2, 201, 1, 5, "Rose"));
            user.backpack.add(goods(10, 1001, 3, 1, "Old frame"));
            return user;
        });
    }

    private static PbGoods.GoodsItem goods(int kind, int code, int status, int count, String name) {
        return PbGoods.GoodsItem.newBuilder().setId(PbGoods.GoodsId.newBuilder().setKind(kind).setCode(code))
                .setStatus(status).setCount(count).setName(name).build();
    }

    /** The uin of the user a client signed in as (its handshake token's, or a new guest). */
    public long uinOf(Object client) {
        return clientUins.computeIfAbsent(client, key -> nextUin.getAndIncrement());
    }

    /** A session's token (UserRoutes.openSession) begins with its user's uin; a test's device gives just the uin. */
    void signIn(Object client, String token) {
        try {
            clientUins.put(client, Long.parseLong(token.split("-")[0]));
        } catch (NumberFormatException e) {
            // no token: the stand-ins' default user, the one the HTTP stand-in answers for
            clientUins.put(client, backend.http.HttpBackend.DEFAULT_UID);
        }
        user(uinOf(client));
    }

    /** A client went away: it is no longer online as its user. */
    void signOut(Object client) {
        clientUins.remove(client);
    }

    /** A signed-in user other than the caller who is in no call and has no invite yet, or 0. */
    private long freeCallee(long caller) {
        for (long uin : clientUins.values()) {
            boolean busy = uin == caller || scheduled.containsKey(uin);
            for (Call call : calls.values()) {
                busy |= !call.ended && (call.caller == uin || call.callee == uin);
            }
            if (!busy) {
                return uin;
            }
        }
        return 0;
    }

    static PbCommon.RspHead head(int code) {
        return PbCommon.RspHead.newBuilder().setCode(code).setDesc(code == CODE_OK ? "ok" : "error " + code).build();
    }

    private static PbLiveCommon.RoomListElement element(Room room) {
        return PbLiveCommon.RoomListElement.newBuilder()
                .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(room.roomId).setUin(room.uin))
                .setTitle(room.title).setCoverFid("cover_" + room.roomId).setViewType(room.viewType)
                .setTag(room.tag).setDistance(room.distance).setPresenterAvatar("avatar_" + room.uin).build();
    }

    private PbLive.RoomListQueryRsp roomList(Iterable<Room> list) {
        PbLive.RoomListQueryRsp.Builder builder = PbLive.RoomListQueryRsp.newBuilder().setRspHead(head(CODE_OK));
        int total = 0;
        for (Room room : list) {
            builder.addElements(element(room));
            total++;
        }
        return builder.setTotal(total).build();
    }

    /** The reply to one command, or null for a command this server does not know. */
    /** the chat messages each user was sent, by his uin, oldest first */
    public final Map<Long, List<PbMessage.Msg>> chatInbox = new HashMap<>();
    private int chatSeq;

    synchronized Reply answer(Object client, int cmd, byte[] body) throws IOException {
        User me = user(uinOf(client));
        switch (cmd) {
            case CMD_ONLINE_STATUS:
                onlineStatus.put(client, PbHandShakeIxdevik.C2SOnlineStatusReport.parseFrom(body).getStatus());
                return new Reply(0, null);
            case CMD_CHAT_SEND: {
                PbMessage.Msg msg = PbMessage.Msg.parseFrom(body).toBuilder().setFromUin(me.uin)
                        .setSeq(++chatSeq).setTimestamp(System.currentTimeMillis()).build();
                chatInbox.computeIfAbsent(msg.getToUin(), uin -> new ArrayList<>()).add(msg);
                return Reply.ok(head(CODE_OK));
            }
            case CMD_QRCODE_SCAN: {
                String content = PbHandShake.QRCodeScanReq.parseFrom(body).getContent();
                int code = content.startsWith("qrlogin:") && usedQrCodes.add(content) ? CODE_OK : CODE_QRCODE_EXPIRED;
                return Reply.ok(PbHandShake.QRCodeScanRsp.newBuilder().setRspHead(head(code)).build());
            }
            default:
                Reply reply = answerAv(me, cmd, body);
                if (reply == null) {
                    reply = answerLive(me, cmd, body);
                }
                if (reply == null) {
                    reply = answerTask(me, cmd, body);
                }
                if (reply == null) {
                    reply = pay.answer(me, cmd, body);
                }
                if (reply == null) {
                    reply = link.answer(this, me, cmd, body);
                }
                if (reply == null) {
                    reply = pk.answer(this, me, cmd, body);
                }
                if (reply == null) {
                    reply = guard.answer(this, me, cmd, body);
                }
                if (reply == null && cmd == CMD_BACKPACK_QUERY) {
                    reply = Reply.ok(PbGoods.BackpackQueryRsp.newBuilder().setRspHead(head(CODE_OK)).addAllItems(me.backpack).build());
                }
                return reply;
        }
    }

    private Reply answerAv(User me, int cmd, byte[] body) throws IOException {
        switch (cmd) {
            case CMD_AV_CALL_AUTH: {
                PbAvTalkLive.C2SAvCallAuthReq req = PbAvTalkLive.C2SAvCallAuthReq.parseFrom(body);
                int price = req.getCallType() == PbImCommon.CallType.Audio ? AUDIO_PRICE : VIDEO_PRICE;
                PbAvTalkLive.S2CAvCallAuthRsp.Builder rsp = PbAvTalkLive.S2CAvCallAuthRsp.newBuilder();
                if (me.coins < price) {
                    return Reply.ok(rsp.setCode(CODE_NOT_ENOUGH_COINS).setMessage("Not enough coins for a call").build());
                }
                User callee = user(req.getOppositeUid());
                Call call = new Call("s" + nextSession.getAndIncrement(), me.uin, req.getOppositeUid(), req.getCallType(), price);
                calls.put(call.sessionId, call);
                return Reply.ok(rsp.setCode(CODE_OK).setMessage("calling").setSessionId(call.sessionId).setSvrMode(PbImCommon.SvrMode.Vs)
                        .setCallType(req.getCallType()).setOppositeUid(callee.uin).setOppositeNick(callee.nickname)
                        .setOppositeAvatar("avatar_" + callee.uin).build());
            }
            case CMD_AV_CALL_ACTION: {
                PbAvTalkLive.C2SAvCallActionReq req = PbAvTalkLive.C2SAvCallActionReq.parseFrom(body);
                Call call = calls.get(req.getSessionId());
                PbAvTalkLive.S2CAvCallActionRsp.Builder rsp = PbAvTalkLive.S2CAvCallActionRsp.newBuilder();
                if (call == null || call.ended || call.callee != me.uin) {
                    return Reply.ok(rsp.setCode(CODE_NO_SUCH_CALL).build());
                }
                call.accepted = req.getAccept();
                call.ended = !call.accepted;
                if (call.accepted) {
                    pushActionSuccess(call, call.caller, PbImCommon.AvRoleType.Send);
                    pushActionSuccess(call, call.callee, PbImCommon.AvRoleType.Recv);
                } else {
                    pusher.push(call.caller, PUSH_AV_HUNGUP, PbAvTalkLive.S2CAvHungupNty.newBuilder().setSessionId(call.sessionId).build());
                }
                return Reply.ok(rsp.setCode(CODE_OK).setStreamId(call.accepted ? streamOf(call, me.uin) : "").build());
            }
            case CMD_AV_CALL_HUNGUP:
            case CMD_AV_END:
            case CMD_AV_READY: {
                Call call = calls.get(PbAvTalkLive.C2SAvSessionReq.parseFrom(body).getSessionId());
                boolean mine = call != null && !call.ended && (call.caller == me.uin || call.callee == me.uin);
                int code = mine ? CODE_OK : CODE_NO_SUCH_CALL;
                if (mine && cmd == CMD_AV_READY) {
                    if (call.accepted) {
                        if (!call.ready) {
                            call.ready = true;
                            call.beginMillis = System.currentTimeMillis();
                        }
                        User other = user(call.other(me.uin));
                        pusher.push(me.uin, PUSH_AV_ENTER, PbAvTalkLive.S2CAvEnterNty.newBuilder().setSessionId(call.sessionId)
                                .setSvrMode(PbImCommon.SvrMode.Vs).setCallType(call.callType).setOppositeUid(other.uin)
                                .setOppositeNick(other.nickname).setOppositeAvatar("avatar_" + other.uin).setCoin(call.price)
                                .setMeStreamId(streamOf(call, me.uin)).setOppositeStreamId(streamOf(call, other.uin))
                                .setTimeBeginSecs((System.currentTimeMillis() - call.beginMillis) / 1000).build());
                    } else {
                        code = CODE_WRONG_STATE;
                    }
                } else if (mine) {
                    call.ended = true;
                    if (cmd == CMD_AV_CALL_HUNGUP) {
                        pusher.push(call.other(me.uin), PUSH_AV_HUNGUP, PbAvTalkLive.S2CAvHungupNty.newBuilder().setSessionId(call.sessionId).build());
                    } else {
                        long secs = call.ready ? (System.currentTimeMillis() - call.beginMillis) / 1000 : 0;
                        long cost = call.ready ? call.price * (secs / 60 + 1) : 0;
                        user(call.caller).coins -= cost;
                        User callee = user(call.callee);
                        callee.coins += cost;
                        PbAvTalkLive.S2CAvEndNty end = PbAvTalkLive.S2CAvEndNty.newBuilder().setSessionId(call.sessionId).setSecs(secs)
                                .setIncome(cost).setIncomeDay(cost).setIncomeAll(callee.coins).build();
                        pusher.push(call.caller, PUSH_AV_END, end);
                        pusher.push(call.callee, PUSH_AV_END, end);
                    }
                }
                if (cmd == CMD_AV_CALL_HUNGUP) {
                    return Reply.ok(PbAvTalkLive.S2CAvCallHungupRsp.newBuilder().setCode(code).build());
                }
                if (cmd == CMD_AV_END) {
                    return Reply.ok(PbAvTalkLive.S2CAvEndRsp.newBuilder().setCode(code).build());
                }
                return Reply.ok(PbAvTalkLive.S2CAvReadyRsp.newBuilder().setCode(code).build());
            }
            case CMD_AV_MATCH: {
                PbAvTalkMatch.C2SAvMatchReq req = PbAvTalkMatch.C2SAvMatchReq.parseFrom(body);
                int price = req.getCallType() == PbImCommon.CallType.Audio ? AUDIO_PRICE : VIDEO_PRICE;
                PbAvTalkMatch.S2CAvMatchRsp.Builder rsp = PbAvTalkMatch.S2CAvMatchRsp.newBuilder();
                if (me.coins < price) {
                    rsp.setCode(CODE_NOT_ENOUGH_COINS).setDesc("Not enough coins").setData(String.valueOf(price));
                } else {
                    rsp.setCode(CODE_OK);
                    // The searching user's call is scheduled to a free user, who gets its invite.
                    long callee = freeCallee(me.uin);
                    if (callee != 0) {
                        scheduled.put(callee, new Call("s" + nextSession.getAndIncrement(), me.uin, callee, req.getCallType(), price));
                        pusher.push(callee, PUSH_AV_SCHEDULE, PbAvTalkMatch.S2CAvScheduleNty.newBuilder().setSvrMode(PbImCommon.SvrMode.Vs)
                                .setCallType(req.getCallType()).setOppositeUid(me.uin).setOppositeNick(me.nickname)
                                .setOppositeAvatar("avatar_" + me.uin).setRollText(me.nickname + " wants to talk")
                                .setCoin(price).build());
                    }
                }
                return Reply.ok(rsp.build());
            }
            case CMD_AV_MATCH_INFO:
                return Reply.ok(PbAvTalkMatch.S2CAvMatchInfoRsp.newBuilder().setCode(CODE_OK).setAudioPrice(AUDIO_PRICE)
                        .setVideoPrice(VIDEO_PRICE).setBalance(me.coins)
                        .setTip(me.coins < AUDIO_PRICE ? "Recharge to match" : "").build());
            case CMD_AV_SCHEDULE: {
                // The invited user's answer: a taken call begins for both sides.
                PbAvTalkMatch.C2SAvScheduledReq req = PbAvTalkMatch.C2SAvScheduledReq.parseFrom(body);
                Call call = scheduled.get(me.uin);
                if (call == null || call.caller != req.getOppositeUid()) {
                    return Reply.ok(PbAvTalkMatch.S2CAvScheduledRsp.newBuilder().setCode(CODE_NO_SUCH_CALL).build());
                }
                scheduled.remove(me.uin);
                if (req.getAccept()) {
                    call.accepted = true;
                    calls.put(call.sessionId, call);
                    pushActionSuccess(call, call.caller, PbImCommon.AvRoleType.Send);
                    pushActionSuccess(call, call.callee, PbImCommon.AvRoleType.Recv);
                }
                return Reply.ok(PbAvTalkMatch.S2CAvScheduledRsp.newBuilder().setCode(CODE_OK).build());
            }
            default:
                return null;
        }
    }

    private static String streamOf(Call call, long uin) {
        return "stream_" + call.sessionId + "_" + uin;
    }

    private void pushActionSuccess(Call call, long uin, PbImCommon.AvRoleType role) {
        User other = user(call.other(uin));
        pusher.push(uin, PUSH_AV_ACTION_SUCCESS, PbAvTalkLive.S2CAvActionSuccessNty.newBuilder().setSessionId(call.sessionId)
                .setSvrMode(PbImCommon.SvrMode.Vs).setCallType(call.callType).setAvRoleType(role).setOppositeUid(other.uin)
                .setOppositeNick(other.nickname).setOppositeAvatar("avatar_" + other.uin).setIsCost(role == PbImCommon.AvRoleType.Send)
                .setCoin(call.price).setStreamId(streamOf(call, uin)).build());
    }

    private Reply answerLive(User me, int cmd, byte[] body) throws IOException {
        switch (cmd) {
            case CMD_LIVE_SEND_GIFT: {
                PbLive.LiveSendGiftReq req = PbLive.LiveSendGiftReq.parseFrom(body);
                PbLive.LiveSendGiftRsp.Builder rsp = PbLive.LiveSendGiftRsp.newBuilder().setRoomSession(req.getRoomSession())
                        .setCount(req.getCount()).setUseSilverCoins(req.getUseSilverCoins());
                backend.http.GiftRoutes.CatalogueGift gift = backend.http.GiftRoutes.gift(req.getGiftId());
                long cost = gift == null ? 0 : (long) gift.price * Math.max(1, req.getCount());
                int code = !rooms.containsKey(req.getRoomSession().getRoomId()) ? CODE_NO_SUCH_ROOM
                        : gift == null ? CODE_WRONG_STATE : me.coins < cost ? PayState.CODE_NOT_ENOUGH_COINS : CODE_OK;
                if (code == CODE_OK) {
                    me.coins -= cost;
                    Room room = rooms.get(req.getRoomSession().getRoomId());
                    room.giftsFrom.merge(me.uin, cost, Long::sum);
                    long now = System.currentTimeMillis();
                    // The sender's sends of one gift within the panel's combo window count up; a later one starts at 1.
                    long[] run = room.combos.get(me.uin + ":" + gift.id);
                    int combo = run != null && now - run[1] < COMBO_WINDOW_MS ? (int) run[0] + 1 : 1;
                    room.combos.put(me.uin + ":" + gift.id, new long[]{combo, now});
                    rsp.setTransId("g" + nextSession.getAndIncrement()).setGiftTime(now).setCombo(combo);
                    // The room hears it: the gift, its count and combo, its sender; a bout's rooms hear the bout's report.
                    PbLiveBroadcast.LiveSendGift sent = PbLiveBroadcast.LiveSendGift.newBuilder().setGiftId(gift.id).setCombo(combo)
                            .setCount(req.getCount()).setGiftCost((int) cost).setGift(PbLiveCommon.LiveGiftInfo.newBuilder().setGiftId(gift.id)
                                    .setName(gift.name).setImage("gift_" + gift.id).setPrice(gift.price)).build();
                    pushRoomMsg(room, PbMessage.Msg.newBuilder().setFromUin(me.uin).setFromNick(me.nickname).setAvatar("avatar_" + me.uin)
                            .setContentType(LIVE_SEND_GIFT).setContent(sent.toByteString()).setTimestamp(now).build(), false);
                    if (room.pkWith != 0) {
                        pk.gift(this, req.getToOpposite() ? rooms.get(room.pkWith) : room, me.uin, cost);
                    }
                }
                return Reply.ok(rsp.setRspHead(head(code)).setRemainCoins(me.coins).build());
            }
            case CMD_GAME_COIN_RECORD: {
                PbLive.GameCoinRecordReq req = PbLive.GameCoinRecordReq.parseFrom(body);
                List<PbLive.GameCoinRecord> matching = new ArrayList<>();
                for (int i = me.gameCoinRecords.size() - 1; i >= 0; i--) {
                    PbLive.GameCoinRecord record = me.gameCoinRecords.get(i);
                    if (req.getSource() == 0 || record.getSource() == req.getSource()) {
                        matching.add(record);
                    }
                }
                int size = Math.max(1, req.getSize());
                int from = Math.min(matching.size(), (Math.max(1, req.getPage()) - 1) * size);
                return Reply.ok(PbLive.GameCoinRecordRsp.newBuilder().setRspHead(head(CODE_OK))
                        .addAllRecords(matching.subList(from, Math.min(matching.size(), from + size))).build());
            }
            case CMD_LIVE_SWITCH_QUERY: {
                PbLive.LiveSwitchesCode code = PbLive.LiveSwitchesQureyReq.parseFrom(body).getCode();
                boolean on = code == PbLive.LiveSwitchesCode.kLiveInvisibleSwitch ? me.invisible : me.pushOn;
                PbLive.LiveSwitchesQureyRsp.Builder rsp = PbLive.LiveSwitchesQureyRsp.newBuilder().setRspHead(head(CODE_OK))
                        .setCode(code).setValue(on ? PbLive.SwitchStatus.kSwitchOn : PbLive.SwitchStatus.kSwitchOff);
                if (code == PbLive.LiveSwitchesCode.kLivePushNtySwitch) {
                    rsp.setPushNtyDetails(PbLive.LivePushNtyDetails.newBuilder().addAllIgnoredUins(me.pushOff));
                }
                return Reply.ok(rsp.build());
            }
            case CMD_LIVE_SWITCH_SET: {
                PbLive.LiveSetSwitchesReq req = PbLive.LiveSetSwitchesReq.parseFrom(body);
                boolean on = req.getValue() == PbLive.SwitchStatus.kSwitchOn;
                if (req.getCode() == PbLive.LiveSwitchesCode.kLiveInvisibleSwitch) {
                    me.invisible = on;
                } else if (req.hasPushNtyDetails()) {
                    me.pushOff.clear();
                    me.pushOff.addAll(req.getPushNtyDetails().getIgnoredUinsList());
                } else if (req.hasUin()) {
                    if (on) {
                        me.pushOff.remove(req.getUin());
                    } else {
                        me.pushOff.add(req.getUin());
                    }
                } else {
                    me.pushOn = on;
                }
                return Reply.ok(PbLive.LiveSetSwitchesRsp.newBuilder().setRspHead(head(CODE_OK)).build());
            }
            case CMD_LIVE_OP_BAR: {
                int type = PbLive.LiveLobbyOpBarReq.parseFrom(body).getType();
                return Reply.ok(PbLive.LiveLobbyOpBarRsp.newBuilder().setRspHead(head(CODE_OK))
                        .setUrl("http://127.0.0.1:18080/op/" + type).setIconFid("op_icon_" + type).build());
            }
            case CMD_LIVE_ROOM_LIST:
            case CMD_LIVE_NEARBY:
            case CMD_LIVE_RECOMMEND: {
                PbLive.RoomListQueryReq req = PbLive.RoomListQueryReq.parseFrom(body);
                List<Room> list = new ArrayList<>(rooms.values());
                if (cmd == CMD_LIVE_NEARBY) {
                    list.sort((a, b) -> Integer.compare(a.distance, b.distance));
                } else if (cmd == CMD_LIVE_ROOM_LIST && req.getMode() == PbLive.RoomListQueryMode.kGame_VALUE) {
                    list.removeIf(room -> room.viewType != 1);
                } else if (cmd == CMD_LIVE_ROOM_LIST && req.getMode() == PbLive.RoomListQueryMode.kCallingList_VALUE) {
                    list.removeIf(room -> !room.calling);
                } else if (cmd == CMD_LIVE_ROOM_LIST && req.getMode() == PbLive.RoomListQueryMode.kPKingNew_VALUE) {
                    // each bout once, its lower room id as the host
                    list.removeIf(room -> room.pkWith == 0 || room.pkWith < room.roomId || !rooms.containsKey(room.pkWith));
                }
                if (cmd == CMD_LIVE_ROOM_LIST && req.hasCode()) {
                    list.removeIf(room -> room.category != req.getCode());
                }
                if (cmd == CMD_LIVE_ROOM_LIST && req.hasCountry()) {
                    list.removeIf(room -> !req.getCountry().equals(room.country));
                }
                if (req.getSize() > 0) {
                    int from = Math.min(req.getPage() * req.getSize(), list.size());
                    list = list.subList(from, Math.min(from + req.getSize(), list.size()));
                }
                if (cmd == CMD_LIVE_ROOM_LIST && req.getMode() == PbLive.RoomListQueryMode.kPKingNew_VALUE) {
                    PbLive.RoomListQueryRsp.Builder pks = PbLive.RoomListQueryRsp.newBuilder().setRspHead(head(CODE_OK));
                    for (Room host : list) {
                        pks.addPkInfos(PbLive.PkRoomPair.newBuilder().setHost(element(host))
                                .setGuest(element(rooms.get(host.pkWith))).setStartTime(host.pkStart));
                    }
                    return Reply.ok(pks.setTotal(list.size()).build());
                }
                return Reply.ok(roomList(list));
            }
            case CMD_LIVE_FOLLOW_ONLINE: {
                List<Room> list = new ArrayList<>();
                for (Room room : rooms.values()) {
                    if (me.follows.contains(room.uin)) {
                        list.add(room);
                    }
                }
                return Reply.ok(roomList(list));
            }
            case CMD_LIVE_CIRCLE_RECOMMEND: {
                PbLive.LiveCircleRecommendRsp.Builder rsp = PbLive.LiveCircleRecommendRsp.newBuilder().setRspHead(head(CODE_OK));
                for (Room room : rooms.values()) {
                    if (!me.follows.contains(room.uin)) {
                        rsp.addElement(element(room));
                    }
                }
                return Reply.ok(rsp.build());
            }
            case CMD_LIVE_COUNTRY_CFG: {
                PbLive.CountryListCfgRsp.Builder rsp = PbLive.CountryListCfgRsp.newBuilder().setRspHead(head(CODE_OK));
                Set<String> seen = new HashSet<>();
                for (Room room : rooms.values()) {
                    if (seen.add(room.country)) {
                        rsp.addCountries(PbLive.CountryListCfg.newBuilder().setCountry(room.country)
                                .setName(room.country).setFlag("flag_" + room.country));
                    }
                }
                return Reply.ok(rsp.build());
            }
            case CMD_LIVE_FOLLOW_PRESENTERS: {
                int page = PbLive.FollowPresentersReq.parseFrom(body).getPage();
                List<Long> follows = new ArrayList<>(me.follows);
                follows.sort(null);
                int from = Math.min(page * 20, follows.size());
                int to = Math.min(from + 20, follows.size());
                PbLive.FollowPresentersRsp.Builder rsp = PbLive.FollowPresentersRsp.newBuilder().setRspHead(head(CODE_OK))
                        .setHasMore(to < follows.size());
                for (long uin : follows.subList(from, to)) {
                    rsp.addPresenters(PbLive.FollowPresenter.newBuilder().setUin(uin).setNickname(user(uin).nickname)
                            .setAvatar("avatar_" + uin).setPushOn(!me.pushOff.contains(uin)));
                }
                return Reply.ok(rsp.build());
            }
            default:
                return answerRoom(me, cmd, body);
        }
    }

    private PbLive.RoomRsp roomRsp(int code, Room room) {
        PbLive.RoomRsp.Builder rsp = PbLive.RoomRsp.newBuilder().setRspHead(head(code));
        if (room != null) {
            rsp.setRoomSession(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(room.roomId).setUin(room.uin))
                    .setViewerNum(room.viewers.size());
        }
        return rsp.build();
    }

    /**
     * Hands a room's message to the room's members (its presenter and viewers, its sender too); a
     * whisper only to its sender and the one it is for.
     */
    void pushRoomMsg(Room room, PbMessage.Msg msg, boolean isAdmin) {
        PbLiveMsg.LiveRoomMsgReq push = PbLiveMsg.LiveRoomMsgReq.newBuilder()
                .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(room.roomId).setUin(room.uin))
                .setMsg(msg).setIsAdmin(isAdmin).build();
        Set<Long> members = new HashSet<>(room.viewers);
        members.add(room.uin);
        for (long uin : members) {
            if (msg.getWhisperToUin() == 0 || uin == msg.getWhisperToUin() || uin == msg.getFromUin()) {
                pusher.push(uin, PUSH_LIVE_ROOM_MSG, push);
            }
        }
    }

    /** Tells a room's members its viewers, those who gave it most first (RankChangeNty). */
    private void pushRanks(Room room) {
        List<Long> viewers = new ArrayList<>(room.viewers);
        viewers.sort((a, b) -> Long.compare(room.giftsFrom.getOrDefault(b, 0L), room.giftsFrom.getOrDefault(a, 0L)));
        PbLiveBroadcast.RankChangeNty.Builder ranks = PbLiveBroadcast.RankChangeNty.newBuilder()
                .setRoomSession(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(room.roomId).setUin(room.uin));
        for (long uin : viewers) {
            ranks.addRank(PbLiveCommon.Rank.newBuilder().setUin(uin).setAvatar("avatar_" + uin)
                    .setContribution(room.giftsFrom.getOrDefault(uin, 0L).intValue()));
        }
        pushRoomMsg(room, PbMessage.Msg.newBuilder().setContentType(LIVE_RANK_CHANGE).setContent(ranks.build().toByteString())
                .setTimestamp(System.currentTimeMillis()).build(), false);
    }

    private Reply answerRoom(User me, int cmd, byte[] body) throws IOException {
        switch (cmd) {
            case CMD_LIVE_ENTER_ROOM: {
                // Entering a room makes the user one of its viewers (its presenter is none); a
                // live house (view type 2) answers its house too.
                PbLive.InRoomReq req = PbLive.InRoomReq.parseFrom(body);
                Room room = rooms.get(req.getRoomSession().getRoomId());
                PbLive.InRoomRsp.Builder rsp = PbLive.InRoomRsp.newBuilder();
                if (room == null) {
                    return Reply.ok(rsp.setRspHead(head(CODE_NO_SUCH_ROOM)).build());
                }
                if (me.uin != room.uin && !room.viewers.contains(me.uin)) {
                    // Those already in the room hear that the user came in.
                    pushRoomMsg(room, PbMessage.Msg.newBuilder().setFromUin(me.uin).setFromNick(me.nickname)
                            .setContentType(LIVE_IN_ROOM).setTimestamp(System.currentTimeMillis()).build(), false);
                    room.viewers.add(me.uin);
                }
                PbLiveCommon.RoomIdentity identity = PbLiveCommon.RoomIdentity.newBuilder().setRoomId(room.roomId).setUin(room.uin).build();
                rsp.setRspHead(head(CODE_OK)).setRoomSession(identity).setIncome(room.income).setRoomStatus(room.status)
                        .setPresenterLevel(room.presenterLevel).setViewerNum(room.viewers.size())
                        .setName(user(room.uin).nickname).setAvatar("avatar_" + room.uin)
                        .setPlayUrl("rtmp://127.0.0.1/live/" + room.roomId)
                        .setSwitches(PbLive.LiveSwitch.newBuilder().setCloseHourBoard(room.hourBoardClosed));
                if (room.panelOptions != null) {
                    rsp.setMsgDirect(PbLive.LiveMsgDirect.newBuilder().setType(2).setContent(room.panelOptions));
                }
                if (room.viewType == 2) {
                    rsp.setHouse(PbLiveCommon.HouseInfo.newBuilder().setHouseId(identity).setName(room.title)
                            .setIcon("house_" + room.roomId).setCover("cover_" + room.roomId).setAvatar("avatar_" + room.uin)
                            .setMicoid(String.valueOf(room.uin)));
                }
                if (room.pkWith != 0) {
                    rsp.setPkInfo(pk.info(this, room).toByteString());
                }
                // The viewers hear the room's new list once the user has his answer.
                return Reply.ok(rsp.build()).then(() -> pushRanks(room));
            }
            case CMD_LIVE_EXIT_ROOM: {
                Room room = rooms.get(PbLive.RoomReq.parseFrom(body).getIdentity().getRoomId());
                if (room != null && room.viewers.remove(me.uin)) {
                    pushRanks(room);
                }
                return Reply.ok(roomRsp(room == null ? CODE_NO_SUCH_ROOM : CODE_OK, room));
            }
            case CMD_LIVE_ROOM_ONLINE: {
                // The user is in the room: a viewer unless they present it.
                Room room = rooms.get(PbLive.RoomReq.parseFrom(body).getIdentity().getRoomId());
                if (room != null && me.uin != room.uin) {
                    room.viewers.add(me.uin);
                }
                return Reply.ok(roomRsp(room == null ? CODE_NO_SUCH_ROOM : CODE_OK, room));
            }
            case CMD_LIVE_ROOM_ACTION: {
                PbLive.RoomActionReq req = PbLive.RoomActionReq.parseFrom(body);
                Room room = rooms.get(req.getIdentity().getRoomId());
                if (room != null) {
                    room.actions.merge(req.getAction(), 1, Integer::sum);
                }
                return Reply.ok(roomRsp(room == null ? CODE_NO_SUCH_ROOM : CODE_OK, room));
            }
            case CMD_LINK_STREAM: {
                PbLiveCall.LinkStreamReq req = PbLiveCall.LinkStreamReq.parseFrom(body);
                int code = presenterCode(me, req.getIdentity());
                Room room = rooms.get(req.getIdentity().getRoomId());
                if (code == CODE_OK) {
                    room.linkStreams.put(req.getUin(), req.getLinked() ? req.getStreamId() : null);
                }
                return Reply.ok(roomRsp(code, room));
            }
            case CMD_LIVE_ANCHOR_NOTICE: {
                Room room = rooms.get(PbLive.RoomReq.parseFrom(body).getIdentity().getRoomId());
                return Reply.ok(PbLive.AnchorNoticeRsp.newBuilder().setRspHead(head(room == null ? CODE_NO_SUCH_ROOM : CODE_OK))
                        .setNotice(room == null ? "" : room.notice).build());
            }
            case CMD_LIVE_ROOM_MSG: {
                // A message into a room: refused when there is no such room or its sender is
                // banned there; else it takes the room's next seq, and the presenter's text
                // becomes the room's last message. A world message is told in every room.
                PbLiveMsg.LiveRoomMsgReq req = PbLiveMsg.LiveRoomMsgReq.parseFrom(body);
                Room room = rooms.get(req.getIdentity().getRoomId());
                if (room == null) {
                    return Reply.error(CODE_NO_SUCH_ROOM);
                }
                if (room.banned.contains(me.uin)) {
                    return Reply.error(CODE_BANNED);
                }
                PbMessage.Msg msg = req.getMsg();
                if (me.uin == room.uin && msg.getContentType() == LIVE_PLAIN_TEXT) {
                    room.lastMsg = PbLiveBroadcast.LivePlainText.parseFrom(msg.getContent()).getTextBytes().toStringUtf8();
                }
                long now = System.currentTimeMillis();
                msg = msg.toBuilder().setFromUin(me.uin).setFromNick(me.nickname).setSeq(++room.msgSeq).setTimestamp(now).build();
                if (msg.getContentType() == LIVE_TREASURE_CHEST_BEGIN) {
                    PbRoomScatter.RoomScatterMsg rain = PbRoomScatter.RoomScatterMsg.parseFrom(msg.getContent());
                    chestRains.put(rain.getEventId(), rain);
                }
                room.recentMsgs.addLast(msg);
                if (room.recentMsgs.size() > RECENT_MSGS) {
                    room.recentMsgs.removeFirst();
                }
                boolean world = msg.getContentType() == LIVE_PLAIN_TEXT
                        && !PbLiveBroadcast.LivePlainText.parseFrom(msg.getContent()).getWorldMsg().isEmpty();
                for (Room to : world ? rooms.values() : List.of(room)) {
                    pushRoomMsg(to, msg, req.getIsAdmin());
                }
                return Reply.ok(PbLiveMsg.LiveRoomMsgAck.newBuilder().setRspHead(head(CODE_OK))
                        .setSeq(room.msgSeq).setTimestamp(now).build());
            }
            case CMD_LIVE_LAST_MSG: {
                Room room = rooms.get(PbLive.RoomReq.parseFrom(body).getIdentity().getRoomId());
                PbLive.LiveRoomLastMsgRsp.Builder rsp = PbLive.LiveRoomLastMsgRsp.newBuilder()
                        .setRspHead(head(room == null ? CODE_NO_SUCH_ROOM : CODE_OK))
                        .setContent(room == null ? "" : room.lastMsg);
                if (room != null) {
                    rsp.addAllMsgs(room.recentMsgs).setCursor(room.msgSeq).setMsgId(room.msgSeq);
                }
                return Reply.ok(rsp.build());
            }
            case CMD_LIVE_BAN_STATUS: {
                PbLive.LiveUserBanStatusReq req = PbLive.LiveUserBanStatusReq.parseFrom(body);
                Room room = rooms.get(req.getIdentity().getRoomId());
                return Reply.ok(PbLive.LiveUserBanStatusRsp.newBuilder().setRspHead(head(room == null ? CODE_NO_SUCH_ROOM : CODE_OK))
                        .setBanStatus(room != null && room.banned.contains(req.getUin()) ? 1 : 0).build());
            }
            case CMD_LIVE_H5_ENTRANCE: {
                Room room = rooms.get(PbLive.RoomReq.parseFrom(body).getIdentity().getRoomId());
                PbLive.H5GameEntranceRsp.Builder rsp = PbLive.H5GameEntranceRsp.newBuilder();
                if (room == null || room.viewType != 1) {
                    return Reply.ok(rsp.setRspHead(head(CODE_NO_SUCH_ROOM)).build());
                }
                return Reply.ok(rsp.setRspHead(head(CODE_OK)).setUrl("http://127.0.0.1:18080/game/" + room.roomId)
                        .setIconFid("game_icon").build());
            }
            case CMD_LIVE_FAMILY_INVITE: {
                PbLive.RecruitFamilyInviteReq req = PbLive.RecruitFamilyInviteReq.parseFrom(body);
                return Reply.ok(PbLive.RecruitFamilyInviteRsp.newBuilder().setRspHead(head(presenterCode(me, req.getIdentity())))
                        .setInviteAll(req.getInviteAll()).build());
            }
            case CMD_LIVE_LUCKY_DRAW_CFG: {
                Room room = rooms.get(PbLive.RoomReq.parseFrom(body).getIdentity().getRoomId());
                return Reply.ok(PbLive.LuckyDrawCfgRsp.newBuilder().setRspHead(head(room == null ? CODE_NO_SUCH_ROOM : CODE_OK))
                        .setOn(room != null && room.luckyDrawOn).setPrice(10).build());
            }
            case CMD_SUPER_WINNER_CFG: {
                PbSuperWinner.SuperWinnerCfgRsp.Builder rsp = PbSuperWinner.SuperWinnerCfgRsp.newBuilder().setRspHead(head(CODE_OK));
                for (int fee : SUPER_WINNER_FEES) {
                    rsp.addEntranceFees(fee);
                }
                for (int players : SUPER_WINNER_PLAYERS) {
                    rsp.addMaxPlayers(players);
                }
                return Reply.ok(rsp.build());
            }
            case CMD_SUPER_WINNER_CTRL: {
                PbSuperWinner.SuperWinnerCtrlReq req = PbSuperWinner.SuperWinnerCtrlReq.parseFrom(body);
                int code = presenterCode(me, req.getIdentity());
                if (code == CODE_OK) {
                    Room room = rooms.get(req.getIdentity().getRoomId());
                    if (req.getStatus() != room.superWinnerStatus + 1 && !(req.getStatus() == 1 && room.superWinnerStatus == 3)) {
                        code = CODE_WRONG_STATE;
                    } else {
                        room.superWinnerStatus = req.getStatus();
                        if (req.getStatus() == 1) {
                            room.superWinnerFee = req.getEntranceFee();
                            room.superWinnerPlayers.clear();
                            if (req.getVjIncluded()) {
                                room.superWinnerPlayers.add(room.uin);
                            }
                        }
                    }
                }
                return Reply.ok(PbSuperWinner.SuperWinnerCtrlRsp.newBuilder().setRspHead(head(code)).build());
            }
            case CMD_SUPER_WINNER_JOIN: {
                Room room = rooms.get(PbSuperWinner.SuperWinnerPlayerJoinReq.parseFrom(body).getIdentity().getRoomId());
                int code = CODE_OK;
                if (room == null) {
                    code = CODE_NO_SUCH_ROOM;
                } else if (room.superWinnerStatus != 1 || room.superWinnerPlayers.contains(me.uin)) {
                    code = CODE_WRONG_STATE;
                } else if (me.coins < room.superWinnerFee) {
                    code = CODE_NOT_ENOUGH_COINS;
                } else {
                    me.coins -= room.superWinnerFee;
                    room.superWinnerPlayers.add(me.uin);
                }
                return Reply.ok(PbSuperWinner.SuperWinnerPlayerJoinRsp.newBuilder().setRspHead(head(code)).build());
            }
            case CMD_CLICK_CANDY_END: {
                // A user's claim of the chests he opened in a rain: once a rain; each chest of the
                // rain among them gives CHEST_COINS, others nothing; the reward's link is his me page.
                PbRoomScatter.ClickCandyEndReq req = PbRoomScatter.ClickCandyEndReq.parseFrom(body);
                PbRoomScatter.RoomScatterMsg rain = chestRains.get(req.getEventId());
                PbRoomScatter.ClickCandyEndRsp.Builder rsp = PbRoomScatter.ClickCandyEndRsp.newBuilder();
                if (rain == null || rain.getActiveId() != req.getActiveId()
                        || !chestClaims.computeIfAbsent(req.getEventId(), k -> ConcurrentHashMap.newKeySet()).add(me.uin)) {
                    return Reply.ok(rsp.setRspHead(head(CODE_WRONG_STATE)).build());
                }
                int coins = 0;
                for (PbRoomScatter.CandyInfo candy : rain.getCandyList()) {
                    coins += req.getCandyIdList().contains(candy.getCandyId()) ? CHEST_COINS : 0;
                }
                if (coins > 0) {
                    me.coins += coins;
                    rsp.setLink("kitty://com.zalmerio/me").addReward(PbRoomScatter.RewardInfo.newBuilder().setCount(coins).setImage("coin"));
                }
                return Reply.ok(rsp.setRspHead(head(CODE_OK)).build());
            }
            case CMD_LINK_AUDIENCE_APPLY: {
                PbLiveCall.CallLinkReq req = PbLiveCall.CallLinkReq.parseFrom(body);
                Room room = rooms.get(req.getIdentity().getRoomId());
                int code = room == null ? CODE_NO_SUCH_ROOM : room.linkApplicants.add(me.uin) ? CODE_OK : CODE_WRONG_STATE;
                return Reply.ok(PbLiveCall.AudienceInviteLinkRsp.newBuilder().setRspHead(head(code)).build());
            }
            case CMD_LINK_INVITE_AUDIENCE: {
                PbLiveCall.CallLinkReq req = PbLiveCall.CallLinkReq.parseFrom(body);
                int code = presenterCode(me, req.getIdentity());
                if (code == CODE_OK) {
                    rooms.get(req.getIdentity().getRoomId()).linkInvited.add(req.getUin());
                    pusher.push(req.getUin(), PUSH_LINK_INVITE, PbLiveCall.InviteJoinNty.newBuilder().setRoomSession(req.getIdentity()).build());
                }
                return Reply.ok(PbLiveCall.CallInviteAudienceJoinRsp.newBuilder().setRspHead(head(code)).build());
            }
            case CMD_PK_MATCHUP: {
                PbPk.PKMatchupReq req = PbPk.PKMatchupReq.parseFrom(body);
                int code = presenterCode(me, req.getIdentity());
                if (code == CODE_OK && req.hasFriendUin()) {
                    Room friendRoom = null;
                    for (Room room : rooms.values()) {
                        if (room.uin == req.getFriendUin()) {
                            friendRoom = room;
                        }
                    }
                    code = friendRoom == null ? CODE_NO_SUCH_ROOM : me.follows.contains(req.getFriendUin()) ? CODE_OK : CODE_WRONG_STATE;
                    if (code == CODE_OK) {
                        pk.challenge(rooms.get(req.getIdentity().getRoomId()), friendRoom, req.getPkType());
                    }
                } else if (code == CODE_OK) {
                    // no friend: a random match
                    code = pk.match(this, rooms.get(req.getIdentity().getRoomId()), req.getPkType());
                }
                return Reply.ok(PbPk.PKMatchupRsp.newBuilder().setRspHead(head(code)).build());
            }
            default:
                return null;
        }
    }

    private Reply answerTask(User me, int cmd, byte[] body) throws IOException {
        long today = java.time.LocalDate.now().toEpochDay();
        // a day missed starts the seven days again
        int streak = me.lastSignInDay >= today - 1 ? me.signInDays : 0;
        switch (cmd) {
            case CMD_TASK_SIGN_IN_AWARD_CFG: {
                PbTask.AwardCfgRsp.Builder rsp = PbTask.AwardCfgRsp.newBuilder().setRspHead(head(CODE_OK)).setTag(SIGN_IN_TITLES);
                for (int[] day : SIGN_IN_AWARDS) {
                    PbTask.SignInDayAward.Builder award = PbTask.SignInDayAward.newBuilder();
                    for (int i = 0; i < day.length; i += 2) {
                        award.addItems(PbTask.AwardItem.newBuilder().setType(day[i]).setCount(day[i + 1]));
                    }
                    rsp.addAwards(award);
                }
                if (PbTask.AwardCfgReq.parseFrom(body).getWithDays()) {
                    rsp.setSignInDays(streak);
                }
                return Reply.ok(rsp.build());
            }
            case CMD_TASK_SIGN_IN: {
                PbTask.SignUpReq.parseFrom(body);
                if (me.lastSignInDay == today) {
                    return Reply.ok(PbTask.SignUpRsp.newBuilder().setRspHead(head(CODE_WRONG_STATE)).build());
                }
                int day = streak % SIGN_IN_AWARDS.length + 1;
                me.signInDays = day;
                me.lastSignInDay = today;
                int userExp = 0;
                int richExp = 0;
                int[] awards = SIGN_IN_AWARDS[day - 1];
                for (int i = 0; i < awards.length; i += 2) {
                    if (awards[i] == 1) {
                        userExp += awards[i + 1];
                    } else if (awards[i] == 2) {
                        me.coins += awards[i + 1];
                    } else if (awards[i] == 8) {
                        richExp += awards[i + 1];
                    }
                }
                me.userExp += userExp;
                me.richExp += richExp;
                return Reply.ok(PbTask.SignUpRsp.newBuilder().setRspHead(head(CODE_OK)).setDay(day)
                        .setUserExp(userExp).setRichExp(richExp).build());
            }
            case CMD_TASK_SIGN_IN_STATUS: {
                PbTask.SignUpStatusReq.parseFrom(body);
                return Reply.ok(PbTask.SignUpStatusRsp.newBuilder().setRspHead(head(CODE_OK)).setSignInDay(streak)
                        .setSignedToday(me.lastSignInDay == today).build());
            }
            case CMD_TASK_VIEW: {
                PbTask.TaskViewReq viewReq = PbTask.TaskViewReq.parseFrom(body);
                if (me.heartCycleDay != today) {
                    me.heartCycleDay = today;
                    me.heartCycles = 0;
                }
                if (viewReq.getHeartTask() && viewReq.getType() == 1 && me.heartCycles < HEART_CYCLES_A_DAY) {
                    me.heartCycles++;
                    me.hearts++;
                }
                // two tasks: the sign-in (task 20; its awards are the seven days') and the day's login (task 1)
                boolean loginTaken = me.taskAwardDays.getOrDefault(1, Long.MIN_VALUE) == today;
                return Reply.ok(PbTask.TaskViewRsp.newBuilder().setRspHead(head(CODE_OK))
                        .addTaskConfig(PbTask.TaskConfig.newBuilder().setTaskId(20).setName("Sign in today").setTarget(1))
                        .addTaskConfig(PbTask.TaskConfig.newBuilder().setTaskId(1).setName("Come back today").setTarget(1)
                                .addAwards(PbTask.AwardItem.newBuilder().setType(2).setCount(LOGIN_TASK_COINS)))
                        .addTaskInfo(PbTask.TaskInfo.newBuilder().setTaskId(20).setProgress(me.lastSignInDay == today ? 1 : 0)
                                .setStatus(me.lastSignInDay == today ? 2 : 0).setSignInDay(streak))
                        .addTaskInfo(PbTask.TaskInfo.newBuilder().setTaskId(1).setProgress(1).setStatus(loginTaken ? 2 : 1))
                        .setHeartGiftCount(me.hearts).setViewTaskCount(me.heartCycles).setViewTaskReward(1)
                        .setHeartEnabled(me.heartCycles < HEART_CYCLES_A_DAY)
                        .build());
            }
            case CMD_SEND_HEART_GIFT: {
                PbTask.SendHeartGiftReq heartReq = PbTask.SendHeartGiftReq.parseFrom(body);
                int code = me.hearts <= 0 ? CODE_WRONG_STATE
                        : rooms.containsKey(heartReq.getRoomId()) ? CODE_OK : CODE_NO_SUCH_ROOM;
                if (code == CODE_OK) {
                    me.hearts--;
                }
                return Reply.ok(PbTask.SendHeartGiftRsp.newBuilder().setRspHead(head(code)).setHeartGiftCount(me.hearts).build());
            }
            case CMD_TASK_AWARD: {
                int taskId = PbTask.TaskAwardReq.parseFrom(body).getTaskId();
                if (taskId != 1 || me.taskAwardDays.getOrDefault(taskId, Long.MIN_VALUE) == today) {
                    return Reply.ok(PbTask.TaskAwardRsp.newBuilder().setRspHead(head(CODE_WRONG_STATE)).build());
                }
                me.taskAwardDays.put(taskId, today);
                me.coins += LOGIN_TASK_COINS;
                return Reply.ok(PbTask.TaskAwardRsp.newBuilder().setRspHead(head(CODE_OK))
                        .addAwards(PbTask.AwardItem.newBuilder().setType(2).setCount(LOGIN_TASK_COINS)).build());
            }
            default:
                return null;
        }
    }

    /** Whether the user is the presenter of the room: the code a presenter-only command answers. */
    int presenterCode(User me, PbLiveCommon.RoomIdentity identity) {
        Room room = rooms.get(identity.getRoomId());
        if (room == null) {
            return CODE_NO_SUCH_ROOM;
        }
        return room.uin == me.uin ? CODE_OK : CODE_NOT_PRESENTER;
    }
}
