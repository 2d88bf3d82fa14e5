/*
 * Decodes the link-mic replies of a live room from protobuf bytes into the app's models.
 * Operations that answer only a status are decoded into the bare reply head. The class is a
 * static-only utility with a private constructor. Every method catches Throwable, logs it under
 * TAG and returns null. parseCallers also returns null when the head's code is not a success, so
 * its callers get null in both cases.
 */
package support.net.minisock.parser;

import android.util.Log;

import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.linkmic.CallResultRsp;
import base.syncbox.model.live.linkmic.CallSkinListRsp;
import base.syncbox.model.live.linkmic.HungupCallRsp;
import base.syncbox.model.live.linkmic.LinkMicInfo;
import com.live.linkmic.model.LinkMicUser;
import lib.socket.core.entity.RspHeadEntity;

/** The link-mic replies of a live room (MedalLinkApi's requests); null when a reply can't be read. */
public final class MinisockLinkParser {

    private static final String TAG = "MinisockLinkParser";

    private MinisockLinkParser() {
    }

    public static CallResultRsp parseCallResultRsp(byte[] data) {
        try {
            PbLiveCall.S2CCallResultRsp rsp = PbLiveCall.S2CCallResultRsp.parseFrom(data);
            CallResultRsp result = new CallResultRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.agreed = rsp.getAgreed();
            // The reply's stream id is stored as the link id.
            result.linkId = rsp.getStreamId();
            result.index = rsp.getIndex();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseCallResultRsp", e);
            return null;
        }
    }

    public static HungupCallRsp parseHungupCallRsp(byte[] data) {
        try {
            PbLiveCall.S2CHungupCallRsp rsp = PbLiveCall.S2CHungupCallRsp.parseFrom(data);
            HungupCallRsp result = new HungupCallRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.uin = rsp.getUin();
            result.detail = rsp.getDetail();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseHungupCallRsp", e);
            return null;
        }
    }

    /** The reply head of a link-mic operation that answers nothing more (mic/camera, skin set, caller reply). */
    public static RspHeadEntity parseOpRsp(byte[] data) {
        try {
            // The bytes are read with LinkOpRsp's schema whichever reply they came from, so each
            // reply served here must hold its head in the same field. Protobuf skips any fields it
            // doesn't know.
            return RspHeadEntity.from(PbLiveCall.LinkOpRsp.parseFrom(data).getRspHead());
        } catch (Throwable e) {
            Log.e(TAG, "parseOpRsp", e);
            return null;
        }
    }

    /** A skin's picture is its file id and the background it gives the room; its shade the seats' shadow. */
    public static CallSkinListRsp parseCallSkinListRsp(byte[] data) {
        try {
            PbLiveCall.CallSkinListRsp rsp = PbLiveCall.CallSkinListRsp.parseFrom(data);
            CallSkinListRsp result = new CallSkinListRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.skins = new ArrayList<>();
            for (PbLiveCommon.CallSkin skin : rsp.getSkinsList()) {
                LinkMicInfo info = new LinkMicInfo();
                // The same picture value goes into both fid and imageUrl.
                info.fid = skin.getPicture();
                info.imageUrl = skin.getPicture();
                info.colorHex = skin.getShade();
                result.skins.add(info);
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseCallSkinListRsp", e);
            return null;
        }
    }

    /** The viewers waiting to link, in the order they asked; null when the server refused. */
    public static List<LinkMicUser> parseCallers(byte[] data) {
        try {
            PbLiveCall.S2CCallersRsp rsp = PbLiveCall.S2CCallersRsp.parseFrom(data);
            // A refused reply yields null before any caller is read, the same as an unreadable
            // one; a successful reply with no callers yields an empty list.
            if (!RspHeadEntity.isSuccessCode(rsp.getRspHead().getCode())) {
                return null;
            }
            List<LinkMicUser> users = new ArrayList<>();
            for (PbLiveCall.Caller caller : rsp.getCallersList()) {
                // The fourth argument is passed as null for every caller.
                users.add(new LinkMicUser(caller.getUin(), caller.getNickname(), caller.getAvatar(), null));
            }
            return users;
        } catch (Throwable e) {
            Log.e(TAG, "parseCallers", e);
            return null;
        }
    }
}
