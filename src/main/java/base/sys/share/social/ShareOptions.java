/*
 * Builds the ordered list a feed's share sheet shows: the Facebook and WeChat entries come first,
 * then one last entry chosen by who wrote the feed. Option.type carries either a SharePlatform
 * value or one of the two local types below, so whoever handles a tap tells the entries apart by
 * that integer alone.
 */
package base.sys.share.social;

import base.common.utils.ResourceUtils;
import base.sys.share.model.SharePlatform;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.feed.model.MDFeedInfo;

import java.util.ArrayList;
import java.util.List;

import lib.basement.R;

/**
 * The entries of a feed's share sheet: the platforms it shares to (their SharePlatform values as
 * types), then for one's own feed more (its delete), for another's its report.
 */
public class ShareOptions {
    /**
     * Types of the two non-platform entries; they share Option.type's integer space with
     * SharePlatform values.
     */
    public static final int TYPE_MORE = 4;
    public static final int TYPE_REPORT = 5;

    public static class Option {
        public final int type;
        public final int iconRes;
        public final String label;

        public Option(int type, int iconRes, String label) {
            this.type = type;
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    public static List<Option> createOptions(MDFeedInfo feedInfo) {
        List<Option> options = new ArrayList<>();
        options.add(new Option(SharePlatform.FACEBOOK.value, R.drawable.selector_btn_share_facebook, ResourceUtils.getString(R.string.share_facebook)));
        options.add(new Option(SharePlatform.WECHAT.value, R.drawable.ic_share_option_wechat, ResourceUtils.getString(R.string.string_share_option_wechat)));
        // A feed without user info counts as someone else's and gets the report entry; e.g. one's
        // own feed yields [Facebook, WeChat, More].
        if (feedInfo.getUserInfo() != null && ProfileSourceHelper.isMe(feedInfo.getUserInfo().getUid())) {
            options.add(new Option(TYPE_MORE, R.drawable.ic_share_option_more, ResourceUtils.getString(R.string.string_share_option_more)));
        } else {
            options.add(new Option(TYPE_REPORT, R.drawable.ic_share_option_report, ResourceUtils.getString(R.string.string_share_option_report)));
        }
        return options;
    }
}
