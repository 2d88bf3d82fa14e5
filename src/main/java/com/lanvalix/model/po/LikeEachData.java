package com.lanvalix.model.po;

/**
 * One row of LIKE_EACH_DATA: a user the current user and who follow each other.
 */
public class LikeEachData {

    private Long uid;

    public LikeEachData() {
    }

    public LikeEachData(Long uid) {
        this.uid = uid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
