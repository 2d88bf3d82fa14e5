package base.sys.link.main;

import android.content.Context;
import android.content.Intent;

import com.zalmerio.android.ui.main.KittyMainActivity;

import base.common.json.JsonWrapper;
import base.sys.stat.utils.live.StatPushExt;

/**
 * Where a link into the main screen leads: one of the main feed page's tabs, or a pushed link
 * (PUSH_LINK). Comes with the main screen's intent ("MainLinkType") or, while it is open, as an event.
 */
public enum MainLinkType {
    FEED_FOLLOW,
    FEED_HOT,
    FEED_NEARBY,
    PUSH_LINK;

    /**
     * The main screen's intent for a notification: the link type, its parameter (for PUSH_LINK,
     * JSON whose "link" the main screen opens, as "url") and the push's statistics.
     */
    public static Intent getNotifyIntent(Context context, MainLinkType type, String param, StatPushExt stat) {
        Intent intent = new Intent(context, KittyMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("MainLinkType", type)
                .putExtra("param", param)
                .putExtra("stat", stat);
        if (type == PUSH_LINK) {
            intent.putExtra("url", new JsonWrapper(param).getString("link", ""));
        }
        return intent;
    }
}
