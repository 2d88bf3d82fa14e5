package com.lanvalix.data.feed.service;

import base.common.json.JsonWrapper;
import base.sys.location.data.LocationVO;

import com.lanvalix.data.feed.model.FeedType;
import com.lanvalix.data.feed.model.MDFeedInfo;

import lib.net.api.result.ApiResultChecker;

public class FeedJsonParser {

    /**
     * A feed from the server's JSON: feed_id, text, fids, like_count, comment_count, liked, privacy,
     * type (the FeedType code), create_time, extend, language, lat/lng when it has a place, and its
     * owner (user) when the answer holds it.
     * Null without a feed_id.
     */
    public static MDFeedInfo parseFeedInfo(JsonWrapper json) {
        if (json == null || json.isNull()) {
            return null;
        }
        String feedId = json.get("feed_id");
        if (feedId == null || feedId.isEmpty()) {
            return null;
        }
        MDFeedInfo info = new MDFeedInfo();
        info.setFeedId(feedId);
        info.setFeedText(json.get("text"));
        info.setFids(json.getStringList("fids"));
        info.setLikeCount(json.getLong("like_count", 0));
        info.setCommentCount(json.getLong("comment_count", 0));
        info.setLiked(json.getBoolean("liked", false));
        info.setFeedPrivacyType(json.getInt("privacy", 0));
        info.setFeedType(FeedType.which(json.getInt("type", 0)));
        info.setCreateTime(json.getLong("create_time", System.currentTimeMillis()));
        String extend = json.get("extend");
        if (extend != null && !extend.isEmpty()) {
            info.setExtend(extend);
        }
        info.setLanguage(json.get("language"));
        LocationVO location = json.get("lat") != null && json.get("lng") != null
                ? new LocationVO(json.getDouble("lat"), json.getDouble("lng")) : null;
        info.setLocationVO(location);
        info.setUserInfo(ApiResultChecker.parseUserInfo(json.getJsonNode("user")));
        info.parseFeedViewType();
        return info;
    }
}
