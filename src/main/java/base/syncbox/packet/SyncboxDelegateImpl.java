/*
 * Builds the handshake the socket sends and turns each server push into the app's own objects.
 * onPush parses the body by its command number into a protobuf message and copies the fields it
 * needs into a notice entity. It then hands that entity to ChatSyncManager under a matching event
 * key, to LiveRoomService, or to the single sign-on broadcast. Commands it does not list go to
 * ChatCoinNotifyDispatch with the raw bytes. A body that fails to parse is logged and dropped, so
 * it never reaches listeners and later pushes still run. The sign-on receiver is registered lazily
 * on connect or on a kick-out push, once for each new context.
 */
package base.syncbox.packet;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.Log;

import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import com.lanvalix.model.pref.basic.UserPref;
import com.lanvalix.model.protobuf.PbAvTalkLive;
import com.lanvalix.model.protobuf.PbAvTalkMatch;
import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbLiveMsg;
import com.live.service.LiveRoomService;

import api.live.room.proto.LiveMsgProto;

import base.syncbox.model.av.AvActionSuccessNty;
import base.syncbox.model.av.AvEndNty;
import base.syncbox.model.av.AvEnterNty;
import base.syncbox.model.av.AvHungUpNty;
import base.syncbox.model.av.AvScheduleNty;
import base.syncbox.model.av.AvTimeNty;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.linkmic.InviteJoinNty;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.packet.notify.ChatCoinNotifyDispatch;
import base.syncbox.packet.sync.ChatSyncManager;
import base.sys.sso.SinglePointHandler;
import base.sys.sso.SinglePointReceiver;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;
import ixdevik.micosocket.sdk.push.PushManager;

/**
 * The app's side of the socket connection: the handshake it sends (the signed-in session's token,
 * device, app version, language, time zone) and where connection changes and the server's
 * pushes go (ChatSyncManager's listeners; a room's messages and the presenter's link invite through the room's service; the chat's
 * coin notices to ChatCoinNotifyDispatch).
 */
public class SyncboxDelegateImpl implements ConnectionsManager.Delegate {

    /**
     * Shared instance. Its random and its last-registered context are per-instance state, so a
     * second instance would keep its own record and register the sign-on receiver again.
     */
    public static final SyncboxDelegateImpl INSTANCE = new SyncboxDelegateImpl();

    /** Push: this account signed in on another device (body: S2CHeartbeatRsp with its time); goes
     * through the single sign-on broadcast to KICK_OUT's listeners. */
    public static final int CMD_KICK_OUT = 0x0004;
    /** Pushes of a call's progress (bodies: PbAvTalkLive.S2CAv*Nty). */
    public static final int CMD_AV_ACTION_SUCCESS_NTY = 0x0810;
    public static final int CMD_AV_ENTER_NTY = 0x0811;
    /**
     * The hang-up body is read only for its session id, which is all AvHungUpNty gets.
     */
    public static final int CMD_AV_HUNGUP_NTY = 0x0812;
    public static final int CMD_AV_TIME_NTY = 0x0813;
    /**
     * The end push also carries the call's income, the day's income and the overall income.
     */
    public static final int CMD_AV_END_NTY = 0x0814;
    /** Push: a match scheduled a call to this user (body: PbAvTalkMatch.S2CAvScheduleNty). */
    public static final int CMD_AV_SCHEDULE_NTY = 0x0815;
    /** Push: a message into the room the user is in (body: LiveRoomMsgReq with the server's seq and
     * time); the room's service takes it. */
    public static final int CMD_LIVE_ROOM_MSG = 0x0701;
    /** The presenter's invite to link this viewer (live_call.InviteJoinNty). */
    public static final int CMD_LINK_INVITE_NTY = 0x0748;

    /**
     * Supplies a new random value for each handshake.
     */
    private final Random random = new Random();
    /**
     * The context the sign-on receiver was last registered with; it is null until the first
     * registration.
     */
    private Context singlePointContext;

    /**
     * Called for each handshake. The context is read at call time, so a handshake built before the
     * push manager has a context carries no token, device id or version.
     */
    @Override
    public PbHandShakeIxdevik.C2SHandshakeReq buildHandshake() {
        Context context = PushManager.getInstance().getContext();
        // The time zone is whole hours of the raw offset, truncated toward zero and ignoring
        // daylight saving: UTC+5:30 gives 19800000 / 3600000 = 5, and UTC-3:30 gives -3.
        PbHandShakeIxdevik.C2SHandshakeReq.Builder builder = PbHandShakeIxdevik.C2SHandshakeReq.newBuilder()
                .setRandom(random.nextInt())
                .setTimestamp(System.currentTimeMillis())
                .setOs("android")
                .setLang(Locale.getDefault().getLanguage())
                .setLocale(Locale.getDefault().toString())
                .setTz(TimeZone.getDefault().getRawOffset() / 3_600_000);
        if (context != null) {
            // The token is UserPref's secret key, and it is sent only when a context exists.
            builder.setToken(UserPref.getSecretKey());
            // ANDROID_ID can come back null, and protobuf setters reject null, so an empty string
            // is sent instead.
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            builder.setDeviceId(deviceId == null ? "" : deviceId);
            // A failed package lookup leaves the version name and code unset instead of failing
            // the whole handshake.
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // versionName can be null, so it is replaced with an empty string for the same
                // reason as the device id.
                builder.setAppVersion(info.versionName == null ? "" : info.versionName)
                        .setVersionCode(info.getLongVersionCode());
            } catch (Exception ignored) {
            }
        }
        return builder.build();
    }

    /** Relays the sign-in-elsewhere broadcast of a kick-out push to KICK_OUT's listeners. */
    private void registerSinglePoint() {
        // The context is read again each time, because the push manager may not have one yet.
        Context context = PushManager.getInstance().getContext();
        // The receiver is registered only for a non-null context that differs from the last one,
        // so repeated connects or kick-outs on the same context add no second receiver.
        if (context != null && context != singlePointContext) {
            singlePointContext = context;
            new SinglePointReceiver(new SinglePointHandler()).register(context);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        // Registering on connect, as well as on kick-out, lets the receiver exist before the first
        // kick-out push arrives.
        if (connected) {
            registerSinglePoint();
        }
        // Listeners hear both connecting and disconnecting; on connect they hear it after the
        // receiver is registered.
        ChatSyncManager.getInstance().dispatch(ChatSyncManager.CONNECTION_EVENT, connected);
    }

    @Override
    public void onPush(int cmd, byte[] body) {
        ChatSyncManager manager = ChatSyncManager.getInstance();
        // Every parse and handler call sits inside this try, so a malformed body or a throwing
        // handler ends in the catch and that push is dropped.
        try {
            switch (cmd) {
                case CMD_KICK_OUT:
                    // Registers first so the broadcast sent next has a receiver even if no connect
                    // event came before it.
                    registerSinglePoint();
                    // The kick-out body is a heartbeat reply, and only its timestamp travels with
                    // the broadcast.
                    SinglePointReceiver.sendSinglePoint(PushManager.getInstance().getContext(),
                            PbHandShakeIxdevik.S2CHeartbeatRsp.parseFrom(body).getTimestamp());
                    break;
                case CMD_AV_ACTION_SUCCESS_NTY: {
                    PbAvTalkLive.S2CAvActionSuccessNty pb = PbAvTalkLive.S2CAvActionSuccessNty.parseFrom(body);
                    AvActionSuccessNty nty = new AvActionSuccessNty();
                    nty.sessionId = pb.getSessionId();
                    nty.svrMode = pb.getSvrMode();
                    nty.callType = pb.getCallType();
                    nty.avRoleType = pb.getAvRoleType();
                    nty.oppositeUid = pb.getOppositeUid();
                    nty.oppositeNick = pb.getOppositeNick();
                    nty.oppositeAvatar = pb.getOppositeAvatar();
                    nty.rollText = pb.getRollText();
                    nty.isCost = pb.getIsCost();
                    nty.coin = pb.getCoin();
                    nty.streamId = pb.getStreamId();
                    manager.dispatch(ChatSyncManager.AV_ACTION_SUCCESS, nty);
                    // The same object is dispatched under a second event key, so listeners of
                    // either key receive it.
                    manager.dispatch(ChatSyncManager.AV_ACTION_SUCCESS_NTY, nty);
                    break;
                }
                // The enter push carries both stream ids and a begin time, where the success push
                // carries a single stream id.
                case CMD_AV_ENTER_NTY: {
                    PbAvTalkLive.S2CAvEnterNty pb = PbAvTalkLive.S2CAvEnterNty.parseFrom(body);
                    AvEnterNty nty = new AvEnterNty();
                    nty.sessionId = pb.getSessionId();
                    nty.svrMode = pb.getSvrMode();
                    nty.callType = pb.getCallType();
                    nty.oppositeUid = pb.getOppositeUid();
                    nty.oppositeNick = pb.getOppositeNick();
                    nty.oppositeAvatar = pb.getOppositeAvatar();
                    nty.rollText = pb.getRollText();
                    nty.coin = pb.getCoin();
                    nty.meStreamId = pb.getMeStreamId();
                    nty.oppositeStreamId = pb.getOppositeStreamId();
                    nty.timeBeginSecs = pb.getTimeBeginSecs();
                    manager.dispatch(ChatSyncManager.AV_ENTER, nty);
                    break;
                }
                case CMD_AV_HUNGUP_NTY: {
                    AvHungUpNty nty = new AvHungUpNty();
                    nty.sessionId = PbAvTalkLive.S2CAvHungupNty.parseFrom(body).getSessionId();
                    manager.dispatch(ChatSyncManager.AV_HUNG_UP, nty);
                    break;
                }
                case CMD_AV_TIME_NTY: {
                    PbAvTalkLive.S2CAvTimeNty pb = PbAvTalkLive.S2CAvTimeNty.parseFrom(body);
                    AvTimeNty nty = new AvTimeNty();
                    nty.sessionId = pb.getSessionId();
                    nty.secs = pb.getSecs();
                    manager.dispatch(ChatSyncManager.AV_TIME, nty);
                    break;
                }
                case CMD_AV_END_NTY: {
                    PbAvTalkLive.S2CAvEndNty pb = PbAvTalkLive.S2CAvEndNty.parseFrom(body);
                    AvEndNty nty = new AvEndNty();
                    nty.sessionId = pb.getSessionId();
                    nty.secs = pb.getSecs();
                    nty.income = pb.getIncome();
                    nty.incomeDay = pb.getIncomeDay();
                    nty.incomeAll = pb.getIncomeAll();
                    manager.dispatch(ChatSyncManager.AV_END, nty);
                    break;
                }
                // The schedule push has no session id; the opposite user's gender is read instead.
                case CMD_AV_SCHEDULE_NTY: {
                    PbAvTalkMatch.S2CAvScheduleNty pb = PbAvTalkMatch.S2CAvScheduleNty.parseFrom(body);
                    AvScheduleNty nty = new AvScheduleNty();
                    nty.svrMode = pb.getSvrMode();
                    nty.callType = pb.getCallType();
                    nty.oppositeUid = pb.getOppositeUid();
                    nty.oppositeNick = pb.getOppositeNick();
                    nty.oppositeAvatar = pb.getOppositeAvatar();
                    nty.rollText = pb.getRollText();
                    nty.isCost = pb.getIsCost();
                    nty.coin = pb.getCoin();
                    nty.oppositeGender = pb.getOppositeGender();
                    manager.dispatch(ChatSyncManager.AV_SCHEDULE, nty);
                    break;
                }
                case CMD_LIVE_ROOM_MSG: {
                    // The body wraps the room message; the inner msg is converted first, then
                    // given the room id and admin flag taken from the outer request.
                    PbLiveMsg.LiveRoomMsgReq pb = PbLiveMsg.LiveRoomMsgReq.parseFrom(body);
                    LiveMsgEntity msg = LiveMsgProto.fromProto(pb.getMsg());
                    msg.roomId = pb.getIdentity().getRoomId();
                    msg.isAdmin = pb.getIsAdmin();
                    LiveRoomService.INSTANCE.processLiveRoomMsg(msg, false);
                    break;
                }
                case CMD_LINK_INVITE_NTY: {
                    // Only the room session is read from the invite, and its room id and uin
                    // become the notice's RoomIdentityEntity.
                    PbLiveCommon.RoomIdentity room = PbLiveCall.InviteJoinNty.parseFrom(body).getRoomSession();
                    InviteJoinNty nty = new InviteJoinNty();
                    nty.roomSession = new RoomIdentityEntity(room.getRoomId(), room.getUin());
                    LiveRoomService.INSTANCE.handleLinkInviteRespondNty(nty);
                    break;
                }
                default:
                    // Every command not listed above, whatever it is, lands here with its raw
                    // body, and parsing is left to that dispatcher.
                    ChatCoinNotifyDispatch.dispatch(cmd, body);
                    break;
            }
        } catch (Exception e) {
            // Logs the command number with the exception; nothing is retried or dispatched.
            Log.e("SyncboxDelegateImpl", "push " + cmd + " does not parse", e);
        }
    }
}
