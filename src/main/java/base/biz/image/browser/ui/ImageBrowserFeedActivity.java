/*
 * An image browser for the images of one feed post, which can like the post when the adapter calls
 * tryAutoLike. parseIntent adds the post id, looks up the post through FeedService and decides
 * whether the one-time like guide dialog is due; createAdapter registers this activity as the
 * auto-like callback. likeFeed likes a known, not yet liked post through the cache, action poster
 * and API, or, when the intent allows a missing post, likes it by id and owner id.
 */
package base.biz.image.browser.ui;

import android.content.Intent;
import android.view.View;

import base.biz.image.browser.utils.AutoLikeCallback;
import base.biz.image.browser.utils.MDImageBrowserInfo;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.service.ApiFeedService;
import base.sys.utils.PrefUtils;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedCache;
import com.lanvalix.data.feed.service.FeedService;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.notify.feed.action.FeedActionPoster;
import com.lanvalix.md.feed.ui.dialog.FeedImgLikedGuideDialog;

import app.res.LayoutRes2;

public class ImageBrowserFeedActivity extends ImageBrowserBaseActivity implements AutoLikeCallback{

    private MDFeedInfo feedInfo;
    private String cid;
    private boolean showLikeGuide;

    //自动赞了的话就不能重复赞
    private boolean likeRequested;
    //如果FeedService取不到的情况查看allowNullFeed，默认false，如果true会用intent传送的ownerId
    private boolean allowNullFeed;
    /**
     * Read only when allowNullFeed is set; otherwise stays 0 and the lookup gets 0 as owner.
     */
    private long ownerId;

    @Override
    public boolean tryAutoLike() {
        if (!likeRequested) {
            this.likeFeed();
        }

        // Reports true even when a like was already sent or none could be sent.
        return true;
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);

        cid = intent.getStringExtra("cid");
        allowNullFeed = intent.getBooleanExtra("feedinfo_allow_null", false);
        if (allowNullFeed) {
            ownerId = intent.getLongExtra("ownerId", 0L);
        }

        if (!ObjectUtils.isEmptyString(cid)) {
            // Skipped for an empty id, leaving feedInfo null so only the id-based like path can
            // apply.
            feedInfo = FeedService.getFeedInfo(this, cid, ownerId);
        }
        // The guide shows until the pref flag is saved in onStart.
        showLikeGuide = !PrefUtils.isTagSet("TAG_FEED_IMG_LIKED_GUIDE");
    }

    @Override
    protected View.OnClickListener getItemClickListener() {
        return null;
    }

    @Override
    protected int getIndexLayoutId() {
        return LayoutRes2.md_activity_image_browers_feed;
    }

    @Override
    protected int getItemLayoutId() {
        return LayoutRes2.item_pager_image_feed;
    }

    //创建adapter
    @Override
    protected void createAdapter() {
        super.createAdapter();

        // The adapter exists only after the super call, so the callback must be set here.
        adapter.setAutoLikeCallback(this);
    }

    @Override
    protected void onCurrentInfoChanged(MDImageBrowserInfo info) {}

    private void likeFeed() {
        if (ObjectUtils.isNotNull(feedInfo)) {
            UserInfo profile = feedInfo.getUserInfo();
            if (ObjectUtils.isNotNull(profile)) {
                // An already liked post sends nothing and does not set likeRequested, yet still
                // returns before the id-based path.
                if (!feedInfo.isLiked()) {
                    likeRequested = true;
                    FeedCache.updateLiked(feedInfo);
                    FeedActionPoster.postAction(1, feedInfo);
                    ApiFeedService.likeFeed(feedInfo, profile.getUid(), "");
                }
                return;
            }
        }

        // The id-based path needs permission, a non-zero owner and a non-empty id; e.g.
        // allowNullFeed true but ownerId 0 likes nothing.
        if (!allowNullFeed || ObjectUtils.isZero(ownerId) || ObjectUtils.isEmptyString(cid)) {
            return;
        }

        likeRequested = true;
        ApiFeedService.likeFeedByCid(this.cid, ownerId,  "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.showLikeGuide) {
            // Cleared and saved before showing, so the dialog appears once per install, not on
            // every restart.
            this.showLikeGuide = false;
            PrefUtils.saveFlag("TAG_FEED_IMG_LIKED_GUIDE");
            new FeedImgLikedGuideDialog().show(getSupportFragmentManager(), "FeedImgLikedGuide");
        }
    }
}
