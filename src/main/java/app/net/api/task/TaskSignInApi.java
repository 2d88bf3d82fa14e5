package app.net.api.task;

import com.lanvalix.model.protobuf.PbTask;

import base.net.minisock.handler.TaskAwardReceiveHandler;
import base.net.minisock.handler.TaskSignInAwardConfigHandler;
import base.net.minisock.handler.TaskSignInReqHandler;
import base.net.minisock.handler.TaskSignInStatusHandler;
import base.net.minisock.handler.TaskViewHandler;
import ixdevik.service.api.MiniSockService;

/**
 * Asks the socket server for the daily sign-in's awards and status, signs the user in, and asks for
 * the daily tasks and their awards; each reply is posted
 * by its handler as a Result for the given page tag.
 */
public class TaskSignInApi {

    public static final int CMD_TASK_SIGN_IN_AWARD_CFG = 0x0A01;
    public static final int CMD_TASK_SIGN_IN = 0x0A02;
    public static final int CMD_TASK_SIGN_IN_STATUS = 0x0A03;
    public static final int CMD_TASK_VIEW = 0x0A04;
    public static final int CMD_TASK_AWARD = 0x0A05;

    /** The seven days' awards and title images; withDays asks for the days signed in so far too. */
    public static void requestAwardConfig(Object pageTag, boolean withDays) {
        MiniSockService.requestSock(CMD_TASK_SIGN_IN_AWARD_CFG, PbTask.AwardCfgReq.newBuilder().setWithDays(withDays).build().toByteArray(),
                new TaskSignInAwardConfigHandler(pageTag, "requestAwardConfig"));
    }

    /** The award settings with the days signed in so far, for the task list's sign-in (its known days and source aside). */
    public static void requestAwardConfig(Object pageTag, int signInDays, int source) {
        requestAwardConfig(pageTag, true);
    }

    /** The days the user has signed in so far and whether today is signed. */
    public static void requestSignInStatus(Object pageTag, boolean withAwards) {
        MiniSockService.requestSock(CMD_TASK_SIGN_IN_STATUS, PbTask.SignUpStatusReq.newBuilder().setWithAwards(withAwards).build().toByteArray(),
                new TaskSignInStatusHandler(pageTag, "requestSignInStatus"));
    }

    /** The daily tasks with the user's progress. */
    public static void requestTaskView(Object pageTag, int type) {
        MiniSockService.requestSock(CMD_TASK_VIEW, PbTask.TaskViewReq.newBuilder().setType(type).build().toByteArray(),
                new TaskViewHandler(pageTag, "requestTaskView", type));
    }

    /** Takes the award of a finished task. */
    public static void receiveTaskAward(Object pageTag, int taskId) {
        MiniSockService.requestSock(CMD_TASK_AWARD, PbTask.TaskAwardReq.newBuilder().setTaskId(taskId).build().toByteArray(),
                new TaskAwardReceiveHandler(pageTag, "receiveTaskAward", taskId));
    }

    /** Signs the user in for today; the reply names the day whose awards were won. */
    public static void signIn(Object pageTag, String source) {
        MiniSockService.requestSock(CMD_TASK_SIGN_IN, PbTask.SignUpReq.newBuilder().setSource(source).build().toByteArray(),
                new TaskSignInReqHandler(pageTag, "signIn"));
    }
}
