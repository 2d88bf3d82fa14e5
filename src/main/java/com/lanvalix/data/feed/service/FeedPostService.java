package com.lanvalix.data.feed.service;

import com.lanvalix.data.feed.model.FeedPostInfo;
import com.lanvalix.data.event.feed.FeedCreateEvent;
import com.lanvalix.data.feed.model.FeedVideoInfo;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.model.LocationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import base.okhttp.api.secure.biz.service.ApiFeedService;
import base.app.AppEventBus;
import widget.nice.common.MentionedEditText;

/**
 * The user's posts on their way: each is sent (ApiFeedService.createFeed) and stays a posting task
 * until the server's answer (FeedCreateHandler.Result) comes back.
 */
public class FeedPostService {

    private static final List<FeedPostInfo> postingTasks = new CopyOnWriteArrayList<>();

    /** A post of the text, the shared card, place, video and the mentioned users, with where it was made. */
    public static FeedPostInfo createPostInfo(String text, String cardJson, LocationInfo locationInfo, FeedVideoInfo videoInfo,
                                              List<MentionedEditText.MentionSpan> mentions, String extraInfo) {
        FeedPostInfo info = new FeedPostInfo();
        info.text = text;
        info.cardJson = cardJson;
        info.locationInfo = locationInfo;
        info.videoInfo = videoInfo;
        info.extraInfo = extraInfo;
        if (mentions != null) {
            for (MentionedEditText.MentionSpan span : mentions) {
                if (!info.mentionUids.contains(span.uid)) {
                    info.mentionUids.add(span.uid);
                }
            }
        }
        return info;
    }

    /** The posts sent and not answered yet, oldest first. */
    public static List<FeedPostInfo> getPostingTasks() {
        return new ArrayList<>(postingTasks);
    }

    /** Sends the post; retry: it failed before and is a task already, in its place. */
    public static void post(FeedPostInfo info, boolean retry) {
        if (!retry || !postingTasks.contains(info)) {
            postingTasks.add(info);
        }
        ApiFeedService.createFeed(info);
    }

    /**
     * The server answered the post: it is no task any more; a posted one (feedInfo, else null)
     * brings the feed pages to their top and the main feed page to its tab.
     */
    public static void onPostAnswered(FeedPostInfo info, MDFeedInfo feedInfo) {
        postingTasks.remove(info);
        if (feedInfo != null) {
            AppEventBus.post(new FeedPostEvent(feedInfo));
            AppEventBus.post(new FeedCreateEvent(feedInfo));
        }
    }
}
