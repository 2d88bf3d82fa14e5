/*
 * Represents an @-mention in feed text as a user id plus start and end character positions, with
 * both ends inclusive. parse reads the "mentions" array of the feed's extend JSON.
 * validMentionUsers then keeps only entries that checkWithContent confirms against the text, in
 * start order and without overlaps. checkWithContent also fills mentionName. toJsonBuilder writes
 * the same uid, start and end keys that parse reads.
 */
package com.lanvalix.data.feed.model;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import core.common.log.Logger;
import libx.android.common.JsonBuilder;

public class MentionUser implements Serializable {

    public long mentionUid;
    public int startIndex;
    public int endIndex;
    public String mentionName;

    public MentionUser(long mentionUid, int startIndex, int endIndex) {
        this.mentionUid = mentionUid;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public static List<MentionUser> parse(String feedText, String extend) {
        List<MentionUser> mentionUsers = new ArrayList<>();
        // An empty extend or a missing or non-array mentions node yields no candidates; an error
        // part-way through is logged and keeps the entries already read, which still go through
        // validation.
        if (ObjectUtils.isNotEmptyText(extend)) {
            try {
                JsonWrapper extendJson = new JsonWrapper(extend);
                if (extendJson.isNotNull()) {
                    JsonWrapper mentionsNode = extendJson.getJsonNode("mentions");
                    if (ObjectUtils.isNotNull(mentionsNode) && mentionsNode.isNotNull() && mentionsNode.isArray()) {
                        int len = mentionsNode.size();
                        for (int i = 0; i < len; i++) {
                            JsonWrapper mentionNode = mentionsNode.getArrayNode(i);
                            long uid = mentionNode.getLong("uid");
                            int startIndex = mentionNode.getInt("start");
                            int endIndex = mentionNode.getInt("end");
                            mentionUsers.add(new MentionUser(uid, startIndex, endIndex));
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.e(e);
            }
        }

        return validMentionUsers(feedText, mentionUsers);
    }

    public static List<MentionUser> validMentionUsers(String content, List<MentionUser> mentionUsers) {
        List<MentionUser> results = new ArrayList<>();
        if (ObjectUtils.isNotEmptyText(content) && ObjectUtils.isNotEmptyCollection(mentionUsers)) {
            // Sorts the caller's list in place by startIndex so the overlap check can walk it
            // once; Collections.sort is stable, so equal starts keep their input order.
            Collections.sort(mentionUsers, new Comparator<MentionUser>() {// 排序
                @Override
                public int compare(MentionUser o1, MentionUser o2) {
                    int diff = o1.startIndex - o2.startIndex;
                    if (diff > 0) {
                        return 1;
                    } else if (diff < 0) {
                        return -1;
                    }
                    return 0;
                }
            });

            // tempEndIndex holds the end of the last kept mention, and a mention is kept only if
            // it starts after it; e.g. spans 0-4 and 3-7 keep only the first, while 0-4 and 5-9
            // keep both.
            int tempEndIndex = -1;
            for (MentionUser mentionUser : mentionUsers) {
                if (mentionUser.checkWithContent(content)) {
                    if (mentionUser.startIndex > tempEndIndex) { // 不能有重叠的位置
                        tempEndIndex = mentionUser.endIndex;
                        results.add(mentionUser);
                    }
                }
            }
        }
        return results;
    }

    public boolean checkWithContent(String content) {
        try {
            // Needs a uid that ObjectUtils.isInvalidId accepts, start at least 0, end above start,
            // end inside the text and an '@' at start; e.g. "hi @bob" with start 3 and end 6 gives
            // mentionName "@bob".
            if (!ObjectUtils.isInvalidId(this.mentionUid) &&
                    this.startIndex >= 0 &&
                    this.endIndex > this.startIndex &&
                    ObjectUtils.isNotEmptyText(content)) {
                int len = content.length();
                if (this.endIndex < len && '@' == content.charAt(this.startIndex)) {
                    this.mentionName = content.substring(this.startIndex, this.endIndex + 1);
                    return true;
                }
            }
        } catch (Throwable e) {
            Logger.e(e);
        }
        return false;
    }

    /**
     * Checks only the index shape, not the uid or the text, so it can pass where checkWithContent
     * fails.
     */
    public boolean isAvailable() {
        return this.startIndex >= 0 && this.endIndex > this.startIndex;
    }

    @Override
    public String toString() {
        return "MentionUser{" +
                "mentionUid=" + mentionUid +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                ", mentionName='" + mentionName + '\'' +
                '}';
    }

    public JsonBuilder toJsonBuilder() {
        JsonBuilder builder = new JsonBuilder();
        {
            builder.append("uid", mentionUid);
            builder.append("start", startIndex);
            builder.append("end", endIndex);
        }
        return builder;
    }
}
