/*
 * Parses one page of join requests into ApplyItem values, kept in the order of the JSON array.
 * parse is the only place the list is filled, and getApplyList hands out the model's own list.
 */
package com.lanvalix.family.model;

import java.util.ArrayList;
import java.util.List;

import base.common.json.JsonWrapper;

/**
 * A page of the users asking to join a family.
 */
public class FamilyApplyModel {
    private final List<ApplyItem> applyList = new ArrayList<>();

    /** Reads {"applyList": [{"uid", "name", "avatar", "gender", "birthday", "level", "desc"}]}. */
    public static FamilyApplyModel parse(JsonWrapper json) {
        // Only the elements of "applyList" are read; any other keys in the JSON are ignored.
        FamilyApplyModel model = new FamilyApplyModel();
        for (JsonWrapper item : json.getJsonNodeList("applyList")) {
            model.applyList.add(new ApplyItem(item.getLong("uid"), item.getString("name"), item.getString("avatar"),
                    item.getInt("gender"), item.getLong("birthday"), item.getInt("level"), item.getString("desc")));
        }
        return model;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the model.
     */
    public List<ApplyItem> getApplyList() {
        return applyList;
    }

    /** One user asking to join. */
    public static class ApplyItem {
        private final long uid;
        private final String name;
        private final String avatar;
        private final int gender;
        private final long birthday;
        private final int level;
        private final String desc;

        public ApplyItem(long uid, String name, String avatar, int gender, long birthday, int level, String desc) {
            this.uid = uid;
            this.name = name;
            this.avatar = avatar;
            this.gender = gender;
            this.birthday = birthday;
            this.level = level;
            this.desc = desc;
        }

        public long getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public long getBirthday() {
            return birthday;
        }

        public int getLevel() {
            return level;
        }

        public String getDesc() {
            return desc;
        }
    }
}
