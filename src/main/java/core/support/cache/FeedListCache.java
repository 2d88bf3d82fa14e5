/*
 * Keeps the raw JSON of each feed list in one private preferences file, keyed by the list type's
 * name, and parses it back on demand. save stores the string as given, and getFeedInfos reads it
 * back under feedListType.name() and parses it with FeedParser.
 */
package core.support.cache;

import android.content.Context;

import base.common.json.JsonWrapper;
import base.okhttp.api.secure.biz.parser.FeedParser;
import base.sys.app.AppInfoUtils;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.MDFeedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The first page of each feed list as the server last sent it, shown when a refresh fails.
 */
public class FeedListCache {
    private static final String PREFS = "FeedListCache";

    /**
     * The key must equal FeedListType.name() of the list, or getFeedInfos will not find it; apply
     * makes the new value readable at once and writes it to disk later.
     */
    public static void save(String feedListTypeName, String json) {
        AppInfoUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(feedListTypeName, json).apply();
    }

    public static List<MDFeedInfo> getFeedInfos(FeedListType feedListType) {
        String json = AppInfoUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(feedListType.name(), null);
        // A type never saved gives a new empty list instead of a parse.
        if (json == null) {
            return new ArrayList<>();
        }
        return FeedParser.parseFeedInfos(new JsonWrapper(json), feedListType, 1);
    }
}
