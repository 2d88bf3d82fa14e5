package com.lanvalix.model.po;

/**
 * One row of MSG_COUNT_DATA: a user with counted messages.
 */
public class MsgCountData {

    private Long uid;

    public MsgCountData() {
    }

    public MsgCountData(Long uid) {
        this.uid = uid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
