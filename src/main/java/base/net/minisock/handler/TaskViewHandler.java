/*
 * Turns the server's task-view reply into a ViewTaskRsp and posts it with the request type it was
 * asked for. Two passes fill the response: progress entries go into taskInfo, and task
 * definitions, with their award items, into taskConfig. The heart gift fields are copied after
 * both lists. The type comes from the constructor, so error and success Results both say which
 * view they answer. A nonzero code or an unreadable reply posts null with a false flag.
 */
package base.net.minisock.handler;

import com.lanvalix.md.task.model.AwardItem;
import com.lanvalix.md.task.model.DailyTaskItem;
import com.lanvalix.model.protobuf.PbTask;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/**
 * Posts the daily tasks: the user's progress (taskInfo) and the tasks as the server sets them
 * (taskConfig), for the request type asked, with the heart gift task's state.
 */
public class TaskViewHandler extends MinisockHandler {

    private final int type;

    public TaskViewHandler(Object owner, String tag, int type) {
        super(owner, tag);
        this.type = type;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, type, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        ViewTaskRsp rsp = null;
        int code = 0;
        try {
            PbTask.TaskViewRsp reply = PbTask.TaskViewRsp.parseFrom(extensionValue);
            code = reply.getRspHead().getCode();
            if (code == 0) {
                rsp = new ViewTaskRsp();
                // Progress items carry only taskId, progress, status and signInDay; name, target
                // and awards stay unset here.
                for (PbTask.TaskInfo info : reply.getTaskInfoList()) {
                    DailyTaskItem item = new DailyTaskItem();
                    item.taskId = info.getTaskId();
                    item.progress = info.getProgress();
                    item.status = info.getStatus();
                    item.signInDay = info.getSignInDay();
                    rsp.taskInfo.add(item);
                }
                // Definition items carry taskId, name, target and awards but no progress. The two
                // lists aren't joined here, and taskId is the field they share.
                for (PbTask.TaskConfig config : reply.getTaskConfigList()) {
                    DailyTaskItem item = new DailyTaskItem();
                    item.taskId = config.getTaskId();
                    item.name = config.getName();
                    item.target = config.getTarget();
                    for (PbTask.AwardItem award : config.getAwardsList()) {
                        AwardItem awardItem = new AwardItem();
                        awardItem.type = award.getType();
                        awardItem.count = award.getCount();
                        item.awards.add(awardItem);
                    }
                    rsp.taskConfig.add(item);
                }
                rsp.heartGiftCount = reply.getHeartGiftCount();
                rsp.viewTaskCount = reply.getViewTaskCount();
                rsp.viewTaskReward = reply.getViewTaskReward();
                rsp.heartEnabled = reply.getHeartEnabled();
            }
            // Logs how many task definitions arrived, or a dash when the code is nonzero.
            log("tasks: " + (rsp == null ? "-" : rsp.taskConfig.size()) + ", code: " + code);
        } catch (Exception e) {
            log("parse failed: " + e);
        }
        // A parse failure leaves code at 0 with rsp null, so the flag is false while the code
        // reads 0.
        new Result(owner, rsp != null, code, type, rsp).post();
    }

    public static class ViewTaskRsp {
        /**
         * Both lists start empty and are final, so a successful reply with no tasks still gives
         * empty lists, not null.
         */
        public final List<DailyTaskItem> taskInfo = new ArrayList<>();
        public final List<DailyTaskItem> taskConfig = new ArrayList<>();
        /** the heart gift task: hearts held, watch cycles done today, hearts a cycle gives, still running today */
        public int heartGiftCount;
        public int viewTaskCount;
        public int viewTaskReward;
        public boolean heartEnabled;
    }

    public static class Result extends BaseResult {
        public final int type;
        public final ViewTaskRsp viewTaskRsp;

        public Result(Object owner, boolean success, int errorCode, int type, ViewTaskRsp viewTaskRsp) {
            super(owner, success, errorCode);
            this.type = type;
            this.viewTaskRsp = viewTaskRsp;
        }
    }
}
