package app.net.api.task;

import com.lanvalix.model.protobuf.PbTask;

import base.net.minisock.handler.SendHeartGiftHandler;
import base.net.minisock.handler.TaskAwardReceiveHandler;
import base.net.minisock.handler.TaskSignInAwardConfigHandler;
import base.net.minisock.handler.TaskSignInReqHandler;
import base.net.minisock.handler.TaskSignInStatusHandler;
import base.net.minisock.handler.TaskViewHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import com.live.service.LiveLinkState;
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
    public static final int CMD_SEND_HEART_GIFT = 0x0A06;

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

    /**
     * The heart gift task's status in the room (1: a 30 s watch cycle is done, 0: only its state);
     * answered as the task view of that type.
     */
    public static void notifyStatus(Object pageTag, int status) {
        MiniSockService.requestSock(CMD_TASK_VIEW, PbTask.TaskViewReq.newBuilder().setType(status).setHeartTask(true).build().toByteArray(),
                new TaskViewHandler(pageTag, "notifyStatus", status));
    }

    /** Sends one of the user's heart gifts to the presenter of the room the user is in. */
    public static void sendGift(Object pageTag) {
        RoomIdentityEntity room = LiveLinkState.INSTANCE.getRoomIdentity();
        PbTask.SendHeartGiftReq.Builder req = PbTask.SendHeartGiftReq.newBuilder();
        if (room != null) {
            req.setRoomId(room.roomId).setPresenterUin(room.uin);
        }
        MiniSockService.requestSock(CMD_SEND_HEART_GIFT, req.build().toByteArray(), new SendHeartGiftHandler(pageTag));
    }
}
