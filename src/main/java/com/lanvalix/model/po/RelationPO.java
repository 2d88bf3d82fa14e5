package com.lanvalix.model.po;

/**
 * One row of RELATION_PO: a user the current user has a relation with, and its type (RelationType value).
 */
public class RelationPO {

    private Long uid;
    private Integer type;

    public RelationPO() {
    }

    public RelationPO(Long uid) {
        this.uid = uid;
    }

    public RelationPO(Long uid, Integer type) {
        this.uid = uid;
        this.type = type;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
