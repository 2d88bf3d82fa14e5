package com.lanvalix.av.util;

import com.lanvalix.av.ui.AvUiListener;
import com.lanvalix.model.protobuf.PbAvTalkMatch;
import com.lanvalix.model.protobuf.PbImCommon;

import base.net.minisock.handler.AvMatchHandler;
import ixdevik.service.api.MiniSockService;

/**
 * Whether a random match is being searched for: set by the match request's reply.
 */
public class AvSearchingStateUtil {

    public enum SearchState {
        Normal,
        Searching
    }

    public static final AvSearchingStateUtil instance = new AvSearchingStateUtil();

    private volatile SearchState state = SearchState.Normal;

    public void setState(SearchState state) {
        this.state = state;
    }

    public SearchState getState() {
        return state;
    }

    public static final int CMD_AV_MATCH = 0x0806;
    private static AvUiListener listener;

    /** The search screen that is open (null when none), told of a call coming in. */
    public static void attach(AvUiListener searchListener) {
        listener = searchListener;
    }

    public static SearchState state() {
        return instance.state;
    }

    /** A call comes in: the open search screen closes. */
    public static void incomingCall() {
        if (listener != null) {
            listener.onIncomingCall();
        }
    }

    /** Asks the server for a match of the given kind; its reply sets the state. */
    public static void start(boolean isVideo) {
        AvDebugLogger.log("start search, video=" + isVideo);
        PbAvTalkMatch.C2SAvMatchReq req = PbAvTalkMatch.C2SAvMatchReq.newBuilder()
                .setCallType(isVideo ? PbImCommon.CallType.Live : PbImCommon.CallType.Audio).build();
        MiniSockService.requestSock(CMD_AV_MATCH, req.toByteArray(), new AvMatchHandler(listener, "avMatch"));
    }

    /** The search pauses: the next start asks again. */
    public static void stop(boolean isVideo) {
        AvDebugLogger.log("stop search, video=" + isVideo);
        instance.setState(SearchState.Normal);
    }
}
