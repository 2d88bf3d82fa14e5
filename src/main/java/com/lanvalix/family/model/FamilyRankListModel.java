package com.lanvalix.family.model;

import java.util.ArrayList;
import java.util.List;

import base.common.json.JsonWrapper;

/**
 * A page of a family's ranking (FamilyRankListHandler): its members by their score, most first,
 * and the summary line of the whole list.
 */
public class FamilyRankListModel {

    /** One ranked member. */
    public static class RankItem {
        public int rank;
        public long uid;
        public String displayName;
        public String avatar;
        public long score;
    }

    private final List<RankItem> rankList = new ArrayList<>();
    private String summary;

    public static FamilyRankListModel fromJson(JsonWrapper json) {
        FamilyRankListModel model = new FamilyRankListModel();
        model.summary = json.getString("summary", "");
        for (JsonWrapper node : json.getJsonNodeList("rankList")) {
            RankItem item = new RankItem();
            item.rank = node.getInt("rank");
            item.uid = node.getLong("uid");
            item.displayName = node.getString("displayName", "");
            item.avatar = node.getString("avatar", "");
            item.score = node.getLong("score");
            model.rankList.add(item);
        }
        return model;
    }

    public List<RankItem> getRankList() {
        return rankList;
    }

    public String getSummary() {
        return summary;
    }
}
