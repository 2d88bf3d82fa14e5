/*
 * Parses a room-list reply and posts one Result with the reply's room elements and, in the same
 * order, the identity taken from each element. Any exception while parsing or building is logged
 * and turned into a failed Result through onError with code 0, so a receiver gets either both
 * lists or neither.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/**
 * The family members who are live now: their rooms (a room list answer), and each room's identity
 * at the same place.
 */
public class FamilyLiveMemberHandler extends MinisockHandler {

    public FamilyLiveMemberHandler(Object owner) {
        super(owner, "FamilyLiveMemberHandler");
    }

    @Override
    protected void onError(int errorCode) {
        // On failure both lists are null, not empty, so receivers must check the success flag
        // before reading either list.
        new Result(owner, false, errorCode, null, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        try {
            PbLive.RoomListQueryRsp rsp = PbLive.RoomListQueryRsp.parseFrom(extensionValue);
            // Identities are added in element order, so roomIdentities.get(i) belongs to
            // listElements.get(i). A reply with no elements gives two empty lists and still counts
            // as a success.
            List<PbLiveCommon.RoomIdentity> identities = new ArrayList<>();
            for (PbLiveCommon.RoomListElement element : rsp.getElementsList()) {
                identities.add(element.getIdentity());
            }
            log(rsp.getElementsCount());
            // The elements are copied into a new ArrayList, so the Result holds its own list
            // rather than the parsed message's list.
            new Result(owner, true, 0, new ArrayList<>(rsp.getElementsList()), identities).post();
        } catch (Exception e) {
            log(e);
            // A parse failure is reported with error code 0.
            onError(0);
        }
    }

    public static class Result extends BaseResult {
        public final List<PbLiveCommon.RoomListElement> listElements;
        public final List<PbLiveCommon.RoomIdentity> roomIdentities;

        public Result(Object owner, boolean success, int errorCode, List<PbLiveCommon.RoomListElement> listElements,
                      List<PbLiveCommon.RoomIdentity> roomIdentities) {
            super(owner, success, errorCode);
            this.listElements = listElements;
            this.roomIdentities = roomIdentities;
        }
    }
}
