package app.net.api.task;

import com.lanvalix.model.protobuf.PbTask;

import base.net.minisock.handler.TaskSignInAwardConfigHandler;
import base.net.minisock.handler.TaskSignInReqHandler;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server for the daily sign-in's awards and signs the user in; each reply is posted
 * by its handler as a Result for the given page tag.
 */
public class TaskSignInApi {

    public static final int CMD_TASK_SIGN_IN_AWARD_CFG = 0x0A01;
    public static final int CMD_TASK_SIGN_IN = 0x0A02;

    /** The seven days' awards and title images; withDays asks for the days signed in so far too. */
    public static void requestAwardConfig(Object pageTag, boolean withDays) {
        MiniSockService.requestSock(CMD_TASK_SIGN_IN_AWARD_CFG, PbTask.AwardCfgReq.newBuilder().setWithDays(withDays).build().toByteArray(),
                new TaskSignInAwardConfigHandler(pageTag, "requestAwardConfig"));
    }

    /** Signs the user in for today; the reply names the day whose awards were won. */
    public static void signIn(Object pageTag, String source) {
        MiniSockService.requestSock(CMD_TASK_SIGN_IN, PbTask.SignUpReq.newBuilder().setSource(source).build().toByteArray(),
                new TaskSignInReqHandler(pageTag, "signIn"));
    }
}
