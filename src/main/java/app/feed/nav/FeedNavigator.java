/*
 * Each method opens a feed-related screen by passing ActivityLauncher an IntentSetter whose
 * setIntent writes that screen's extras under fixed string keys. Share navigation and
 * comment-detail navigation reject private feeds, then restricted feeds, with a toast before
 * launching. Detail opens from a feed object or from a push payload both go through
 * openFeedDetails, which records a detail stat and passes only the feed id and owner uid. User
 * feed lists send the signed-in user to openMyFeeds and any other uid to the same activity with
 * that uid as target.
 */
package app.feed.nav;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import base.sys.stat.app.FeedDetailStat;
import base.sys.stat.app.PushStat;
import base.sys.stat.utils.live.StatPushExt;
import com.lanvalix.launcher.ActivityLauncher;
import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;
import com.lanvalix.md.dialog.ToastUtils;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedService;
import base.sys.share.social.FeedShareOptsActDialog;
import com.lanvalix.md.feed.notify.FeedNotifyActivity;
import com.lanvalix.md.feed.personal.UserFeedsActivity;
import com.lanvalix.md.feed.ui.FeedCreateActivity;
import com.lanvalix.md.feed.ui.FeedDetailsActivity;
import com.lanvalix.md.feed.utils.FeedPrivacyUtils;
import base.biz.report.ui.ReportDetailActivity;
import com.lanvalix.data.user.model.UserInfo;
import com.biz.user.data.service.UserSessionService;

import core.common.log.AppLog;

import ui.resources.AnimResIds;
import app.resources.NobleResIds;

import logging.biz.feed.FeedLog;

import java.io.Serializable;
import java.util.ArrayList;

import base.common.json.JsonWrapper;

public class FeedNavigator extends ActivityLauncher {

    /**
     * Does nothing when either argument is null; the private check runs first, so a feed that
     * passes both checks shows only the private tip.
     */
    public static void showShareOptions(BaseActivity activity, MDFeedInfo feedInfo) {
        if (ValueUtils.areNotNull(activity, feedInfo)) {

            if(FeedPrivacyUtils.isPrivate(feedInfo.getFeedPrivacyType())) {
                ToastUtils.show(NobleResIds.feedPrivateTip);
                return;
            }
            if(FeedPrivacyUtils.isRestricted(feedInfo.getFeedPrivacyType())) {
                ToastUtils.show(NobleResIds.feedRestrictedTip);
                return;
            }
            final String feedId=feedInfo.getFeedId();
            ActivityLauncher.IntentSetter listener=new ActivityLauncher.IntentSetter() {
                @Override
                public void setIntent(Intent intent) {
                    intent.putExtra("id",feedId);
                }
            };
            ActivityLauncher.startActivity(activity, FeedShareOptsActDialog.class, listener);
            // Called right after startActivity so the dialog-enter animation applies to this
            // launch; the 0 gives the current screen no exit animation.
            activity.overridePendingTransition(AnimResIds.dialogEnter,0);
        }
    }

    public static void openFeedCreateWithLink(final Activity context, final String link) {
        ActivityLauncher.IntentSetter listener=new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                intent.putExtra("link",true);
                intent.putExtra("extend", link);
            }
        };
        ActivityLauncher.startActivity(context, FeedCreateActivity.class, listener);
    }

    /**
     * Both image launchers pass the Uri list under a screen-specific key, IMAGE_FEED_URIS here and
     * IMAGE_REPORT_URIS for reports, so the two screens read different extras.
     */
    public static void openFeedCreateWithImages(final Activity context, final ArrayList<Uri> uris) {
        ActivityLauncher.IntentSetter listener=new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                intent.putParcelableArrayListExtra("IMAGE_FEED_URIS",uris);
            }
        };
        ActivityLauncher.startActivity(context, FeedCreateActivity.class, listener);
    }

    public static void openReportWithImages(final Activity context, final ArrayList<Uri> uris) {
        ActivityLauncher.IntentSetter listener=new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                intent.putParcelableArrayListExtra("IMAGE_REPORT_URIS",uris);
            }
        };
        ActivityLauncher.startActivity(context, ReportDetailActivity.class, listener);
    }

    /**
     * Opens details only when both the feed and its user info are present, using that user's uid
     * as the owner, and silently does nothing otherwise; no privacy check runs on this path.
     */
    public static void openFeedDetailsFromInfo(Activity context, MDFeedInfo feedInfo,int fromTag) {
        if (ValueUtils.isNotNull(feedInfo)) {
            UserInfo userInfo = feedInfo.getUserInfo();
            if(ValueUtils.isNotNull(userInfo)) {
                openFeedDetails(context, feedInfo.getFeedId(), userInfo.getUid(),fromTag);
            }
        }
    }

    /**
     * info is dereferenced without a null check, so it must not be null. After the privacy checks,
     * FeedService.onFeedOpen is called before launching; here FROM_TAG is a boolean extra, and no
     * FeedDetailStat is recorded, unlike openFeedDetails, where fromTag is an int used only for
     * the stat.
     */
    public static void openFeedDetailsWithComment(Activity context, final MDFeedInfo info, final boolean fromTag, final MDComment comment,final long owner) {
        if(FeedPrivacyUtils.isPrivate(info.getFeedPrivacyType())) {
            ToastUtils.show(NobleResIds.feedPrivateTip);
            return;
        }
        if(FeedPrivacyUtils.isRestricted(info.getFeedPrivacyType())) {
            ToastUtils.show(NobleResIds.feedRestrictedTip);
            return;
        }
        FeedService.onFeedOpen(info.getFeedId());
        ActivityLauncher.IntentSetter listener=new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                intent.putExtra("id",info.getFeedId());
                intent.putExtra("FROM_TAG",fromTag);
                intent.putExtra("COMMENT_INFO",comment);
                intent.putExtra("owner",owner);
            }
        };
        ActivityLauncher.startActivity(context, FeedDetailsActivity.class, listener);
    }

    /**
     * When ValueUtils.isEmpty reports the id empty, it returns before any stat is recorded;
     * fromTag goes only to FeedDetailStat and never reaches the intent.
     */
    public static void openFeedDetails(Activity context, final String feedId, final long owner, int fromTag) {
        if (ValueUtils.isEmpty(feedId)) {
            return;
        }

        FeedDetailStat.record(fromTag);

        ActivityLauncher.IntentSetter listener=new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                intent.putExtra("id",feedId);
                intent.putExtra("owner",owner);
            }
        };
        ActivityLauncher.startActivity(context, FeedDetailsActivity.class, listener);
    }

    /**
     * The push is reported before the payload is checked, so it counts even when data is empty or
     * invalid. For a payload such as {"cid":"123","uid":42}, it opens feed 123 with owner 42 and
     * stat tag 0; a missing cid or uid falls back to the given default. Any exception from parsing
     * or launching is logged and swallowed.
     */
    public static void openFeedFromPush(Activity activity, String data, StatPushExt source) {
        PushStat.report("k_open_new_moment", source);
        if (ValueUtils.isNotEmpty(data)) {
            try {
                JsonWrapper json = new JsonWrapper(data);
                if (json.isValid()) {
                    String feedId = json.getString("cid", "");
                    long uid = json.getLong("uid", 0);
                    openFeedDetails(activity, feedId, uid, 0);
                }
            } catch (Throwable e) {
                AppLog.error(e);
            }
        }
    }

    /**
     * A null action leaves the setter null, so no "action" extra is written.
     */
    public static void openFeedNotify(Activity scene, final Serializable action) {
        ActivityLauncher.IntentSetter listener=null;
        if(ValueUtils.isNotNull(action)) {
            listener=new ActivityLauncher.IntentSetter() {
                @Override
                public void setIntent(Intent intent) {
                    intent.putExtra("action",action);
                }
            };
        }
        ActivityLauncher.startActivity(scene, FeedNotifyActivity.class, listener);
    }

    /**
     * The current user's uid is read inside the setter rather than passed in.
     */
    public static void openMyFeeds(Activity context,final boolean flag) {
        ActivityLauncher.IntentSetter listener=new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                intent.putExtra("targetUid", UserSessionService.getMeUid());
                intent.putExtra("flag", flag);
            }
        };
        ActivityLauncher.startActivity(context, UserFeedsActivity.class, listener);
    }

    /**
     * An invalid uid is logged and ignored; the signed-in user's own uid goes to openMyFeeds with
     * flag false and circleBg dropped; any other uid opens UserFeedsActivity with "circle_bg"
     * added only when it is non-empty.
     */
    public static void openUserFeeds(Activity context, final long uid, final String circleBg) {
        if (ValueUtils.isInvalidId(uid)) {
            FeedLog.INSTANCE.d("showUserFeeds error! activity = " + context);
            return;
        }

        if (UserSessionService.isMe(uid)) {
            openMyFeeds(context,false);
            return;
        }

        ActivityLauncher.IntentSetter listener=new ActivityLauncher.IntentSetter() {
            @Override
            public void setIntent(Intent intent) {
                intent.putExtra("targetUid", uid);
                if(ValueUtils.isNotEmpty(circleBg)) {
                    intent.putExtra("circle_bg", circleBg);
                }
            }
        };
        ActivityLauncher.startActivity(context, UserFeedsActivity.class, listener);
    }

}
