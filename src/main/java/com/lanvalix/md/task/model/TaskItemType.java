/*
 * Maps codes 1 and 2 to AllPlatform and GameRoom, and valueOf(int) returns Unknown, whose own code
 * is 0, for every other value.
 */
package com.lanvalix.md.task.model;

public enum TaskItemType {
    Unknown(0),
    AllPlatform(1),
    GameRoom(2),
    ;

    public int code;

    TaskItemType(int code) {
        this.code = code;
    }

    public static TaskItemType valueOf(int code) {
        for (TaskItemType rc : TaskItemType.values()) {
            if (code == rc.code) {
                return rc;
            }
        }
        return TaskItemType.Unknown;
    }
}
