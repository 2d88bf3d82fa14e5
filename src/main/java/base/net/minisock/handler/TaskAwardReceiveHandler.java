/*
 * Checks the server's answer to claiming a task's award and posts success or failure with the task
 * id. The id is kept from the constructor, so the listener can tell which claim was answered. No
 * award data is read from the reply.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbTask;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** Posts the answer to taking a finished task's award. */
public class TaskAwardReceiveHandler extends MinisockHandler {

    private final int taskId;

    public TaskAwardReceiveHandler(Object owner, String tag, int taskId) {
        super(owner, tag);
        this.taskId = taskId;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, taskId).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        // Begins at -1, so an unreadable reply posts a failure with code -1.
        int code = -1;
        try {
            code = PbTask.TaskAwardRsp.parseFrom(extensionValue).getRspHead().getCode();
        } catch (Exception e) {
            log("parse failed: " + e);
        }
        new Result(owner, code == 0, code, taskId).post();
    }

    public static class Result extends BaseResult {
        public final int taskId;

        public Result(Object owner, boolean success, int errorCode, int taskId) {
            super(owner, success, errorCode);
            this.taskId = taskId;
        }
    }
}
