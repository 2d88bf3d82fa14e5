/*
 * Result codes for task requests: 0 is Success, 4001 through 4007 name specific failures, and
 * valueOf(int) maps any other code, including -1, to Unknown.
 */
package com.lanvalix.md.task.model;

public enum TaskRetCode {
    Unknown(-1),
    Success(0),
    TaskListFailed(4001),
    TaskProgressFailed(4002),
    AwardGetFailed(4003),
    AwardNotSatisfy(4004),
    ClientReqArgError(4005),
    BrokeSuccourRepeated(4006),
    BrokeSuccourFailed(4007);

    public int code;

    TaskRetCode(int code) {
        this.code = code;
    }

    public static TaskRetCode valueOf(int code) {
        for (TaskRetCode rc : TaskRetCode.values()) {
            if (code == rc.code) {
                return rc;
            }
        }
        return TaskRetCode.Unknown;
    }
}
