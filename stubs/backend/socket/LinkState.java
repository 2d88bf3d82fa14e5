// Stand-in for the socket server's link-mic (see SocketBackend): viewers ask to link or are
// invited, join a seat, have their mic and camera opened or closed, are hung up; the link room's skins.
package backend.socket;

import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The rooms' link-mic: a room's applicants and invited users are its SocketState.Room sets; a
 * user who takes an invite gets one of the room's eight seats and a link (the stream it
 * publishes) until the presenter hangs it up.
 */
public class LinkState {
    public static final int CMD_LINK_RESPOND_INVITE = 0x0740;
    public static final int CMD_LINK_HUNG_UP = 0x0741;
    public static final int CMD_LINK_MIC_CAMERA = 0x0742;
    public static final int CMD_LINK_SKIN_LIST = 0x0743;
    public static final int CMD_LINK_SKIN_SET = 0x0744;
    public static final int CMD_LINK_CALLER_REPLY = 0x0745;
    public static final int CMD_LINK_CALLERS = 0x0746;
    public static final int CMD_VIEWER_LIST = 0x0747;

    /** A skin the presenter picks is not (or no longer) offered: the app reloads the list. */
    public static final int CODE_NO_SUCH_SKIN = 2013;
    public static final int SEATS = 8;

    /** The skins offered: picture (file id) and the seats' shadow colour. */
    public static final String[][] SKINS = {{"link_skin_stars", "7B2FF7"}, {"link_skin_sea", "1E90FF"}, {"link_skin_rose", "F72FCE"}};

    /** One linked user: its link, and whether its mic or camera is closed. */
    public static final class Link {
        public final String streamId;
        public boolean micClosed;
        public boolean cameraClosed;

        Link(String streamId) {
            this.streamId = streamId;
        }
    }

    /** The linked users of each room (by room id), by uin in the order they joined. */
    public final Map<Long, Map<Long, Link>> links = new HashMap<>();
    /** The skin (picture) each room's presenter picked. */
    public final Map<Long, String> skins = new HashMap<>();

    public Map<Long, Link> linksOf(long roomId) {
        return links.computeIfAbsent(roomId, key -> new LinkedHashMap<>());
    }

    private static SocketState.Reply op(int code) {
        return SocketState.Reply.ok(PbLiveCall.LinkOpRsp.newBuilder().setRspHead(SocketState.head(code)).build());
    }

    SocketState.Reply answer(SocketState state, SocketState.User me, int cmd, byte[] body) throws IOException {
        switch (cmd) {
            case CMD_LINK_RESPOND_INVITE: {
                // Only an invited user answers; taking the invite needs a free seat.
                PbLiveCall.C2SCallResultReq req = PbLiveCall.C2SCallResultReq.parseFrom(body);
                SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                PbLiveCall.S2CCallResultRsp.Builder rsp = PbLiveCall.S2CCallResultRsp.newBuilder();
                int code = room == null ? SocketState.CODE_NO_SUCH_ROOM
                        : !room.linkInvited.contains(me.uin) ? SocketState.CODE_WRONG_STATE
                        : req.getAgree() && linksOf(room.roomId).size() >= SEATS ? SocketState.CODE_WRONG_STATE : SocketState.CODE_OK;
                if (code == SocketState.CODE_OK) {
                    room.linkInvited.remove(me.uin);
                    rsp.setAgreed(req.getAgree());
                    if (req.getAgree()) {
                        Map<Long, Link> links = linksOf(room.roomId);
                        Link link = new Link("link_" + room.roomId + "_" + me.uin);
                        links.put(me.uin, link);
                        rsp.setStreamId(link.streamId).setIndex(links.size());
                    }
                }
                return SocketState.Reply.ok(rsp.setRspHead(SocketState.head(code)).build());
            }
            case CMD_LINK_HUNG_UP: {
                // The presenter ends a running link, or a call (request or invite) not yet taken.
                PbLiveCall.C2SHungupCallReq req = PbLiveCall.C2SHungupCallReq.parseFrom(body);
                int code = state.presenterCode(me, req.getIdentity());
                PbLiveCall.S2CHungupCallRsp.Builder rsp = PbLiveCall.S2CHungupCallRsp.newBuilder().setUin(req.getUin());
                if (code == SocketState.CODE_OK) {
                    SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                    boolean linked = linksOf(room.roomId).remove(req.getUin()) != null;
                    boolean called = room.linkInvited.remove(req.getUin()) | room.linkApplicants.remove(req.getUin());
                    code = linked || called ? SocketState.CODE_OK : SocketState.CODE_NO_SUCH_CALL;
                    rsp.setDetail(linked ? "link ended" : called ? "call cancelled" : "no call");
                }
                return SocketState.Reply.ok(rsp.setRspHead(SocketState.head(code)).build());
            }
            case CMD_LINK_MIC_CAMERA: {
                // A linked user opens or closes its own mic or camera; the presenter any linked user's.
                PbLiveCall.C2SCallCtlMicCameraReq req = PbLiveCall.C2SCallCtlMicCameraReq.parseFrom(body);
                SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                if (room == null) {
                    return op(SocketState.CODE_NO_SUCH_ROOM);
                }
                if (me.uin != room.uin && me.uin != req.getUin()) {
                    return op(SocketState.CODE_NOT_PRESENTER);
                }
                Link link = linksOf(room.roomId).get(req.getUin());
                if (link == null || req.getOp() < 0 || req.getOp() > 3) {
                    return op(SocketState.CODE_WRONG_STATE);
                }
                // op: 0 open camera, 1 close camera, 2 open mic, 3 close mic
                if (req.getOp() < 2) {
                    link.cameraClosed = req.getOp() == 1;
                } else {
                    link.micClosed = req.getOp() == 3;
                }
                return op(SocketState.CODE_OK);
            }
            case CMD_LINK_SKIN_LIST: {
                PbLiveCall.CallLinkReq req = PbLiveCall.CallLinkReq.parseFrom(body);
                PbLiveCall.CallSkinListRsp.Builder rsp = PbLiveCall.CallSkinListRsp.newBuilder();
                if (!state.rooms.containsKey(req.getIdentity().getRoomId())) {
                    return SocketState.Reply.ok(rsp.setRspHead(SocketState.head(SocketState.CODE_NO_SUCH_ROOM)).build());
                }
                for (String[] skin : SKINS) {
                    rsp.addSkins(PbLiveCommon.CallSkin.newBuilder().setPicture(skin[0]).setShade(skin[1]));
                }
                return SocketState.Reply.ok(rsp.setRspHead(SocketState.head(SocketState.CODE_OK)).build());
            }
            case CMD_LINK_SKIN_SET: {
                PbLiveCall.CallSkinSetReq req = PbLiveCall.CallSkinSetReq.parseFrom(body);
                int code = state.presenterCode(me, req.getIdentity());
                if (code == SocketState.CODE_OK) {
                    code = CODE_NO_SUCH_SKIN;
                    for (String[] skin : SKINS) {
                        if (skin[0].equals(req.getPicture())) {
                            skins.put(req.getIdentity().getRoomId(), skin[0]);
                            code = SocketState.CODE_OK;
                        }
                    }
                }
                return SocketState.Reply.ok(PbLiveCall.CallSkinSetRsp.newBuilder().setRspHead(SocketState.head(code)).build());
            }
            case CMD_LINK_CALLER_REPLY: {
                // The presenter takes an applicant (who is then invited) or refuses it.
                PbLiveCall.C2SCallerReplyReq req = PbLiveCall.C2SCallerReplyReq.parseFrom(body);
                int code = state.presenterCode(me, req.getIdentity());
                if (code == SocketState.CODE_OK) {
                    SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                    if (room.linkApplicants.remove(req.getUin())) {
                        if (req.getAgree()) {
                            room.linkInvited.add(req.getUin());
                        }
                    } else {
                        code = SocketState.CODE_NO_SUCH_CALL;
                    }
                }
                return op(code);
            }
            case CMD_LINK_CALLERS: {
                PbLiveCall.CallLinkReq req = PbLiveCall.CallLinkReq.parseFrom(body);
                SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                PbLiveCall.S2CCallersRsp.Builder rsp = PbLiveCall.S2CCallersRsp.newBuilder()
                        .setRspHead(SocketState.head(room == null ? SocketState.CODE_NO_SUCH_ROOM : SocketState.CODE_OK));
                if (room != null) {
                    for (long uin : room.linkApplicants) {
                        rsp.addCallers(PbLiveCall.Caller.newBuilder().setUin(uin).setNickname(state.user(uin).nickname).setAvatar("avatar_" + uin));
                    }
                }
                return SocketState.Reply.ok(rsp.build());
            }
            case CMD_VIEWER_LIST: {
                // The room's viewers in uin order, a page from start_index.
                PbLiveCall.ViewerListReq req = PbLiveCall.ViewerListReq.parseFrom(body);
                SocketState.Room room = state.rooms.get(req.getIdentity().getRoomId());
                PbLiveCall.ViewerListRsp.Builder rsp = PbLiveCall.ViewerListRsp.newBuilder()
                        .setRspHead(SocketState.head(room == null ? SocketState.CODE_NO_SUCH_ROOM : SocketState.CODE_OK));
                if (room != null) {
                    java.util.List<Long> viewers = new java.util.ArrayList<>(room.viewers);
                    viewers.sort(null);
                    int from = Math.min(Math.max(0, req.getStartIndex()), viewers.size());
                    int to = Math.min(viewers.size(), from + Math.max(1, req.getSize()));
                    for (long uin : viewers.subList(from, to)) {
                        rsp.addUsers(com.lanvalix.model.protobuf.PbCommon.UserInfo.newBuilder().setUin(uin)
                                .setNickname(state.user(uin).nickname).setAvatar("avatar_" + uin));
                    }
                }
                return SocketState.Reply.ok(rsp.build());
            }
            default:
                return null;
        }
    }
}
