/*
 * Shows one feed post with its author header, a grid of users who liked it and a paged comment
 * list, plus a keyboard bar for writing comments and replies. initViews reads the feed from
 * FeedService using the id and owner passed in the intent. A FeedDetailShowHandler result or a
 * FEED_VIEW_UPDATE event can later replace feedInfo; each time, updateToolbarState and
 * bindFeedContent rebuild the menu, the adapters and the first pages of likes and comments.
 * Network results arrive as @EventSubscribe callbacks, and many of them are ignored unless their
 * sender equals getPageTag(). Menu clicks and dialog request codes start deletes, reports and
 * relation changes, and their results come back through those same callbacks.
 */
package com.lanvalix.md.feed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import base.biz.report.ReportHandler;
import base.biz.report.model.ReportType;
import base.biz.report.model.ReportParams;
import base.biz.report.ui.ReportChooseActivity;
import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.CommentCreateHandler;
import base.okhttp.api.secure.biz.handler.FeedDestroyHandler;
import base.okhttp.api.secure.biz.handler.FeedDetailCommentHandler;
import base.okhttp.api.secure.biz.handler.FeedDetailLikeHandler;
import base.okhttp.api.secure.biz.handler.FeedDetailShowHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.service.ApiFeedListService;
import base.okhttp.api.secure.biz.service.ApiFeedService;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.sys.app.AppPackageUtils;
import base.sys.notify.system.SystemNotifyUtils;
import base.sys.relation.RelationOp;
import base.sys.stat.bigdata.FollowSourceType;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;
import base.widget.activity.LiveBaseActivity;
import base.widget.fragment.page.RefreshablePage;
import base.widget.toolbar.ToolbarUtils;

import com.live.util.LiveUtils;
import com.lanvalix.biz.feed.event.FeedCommentReplyEvent;
import com.lanvalix.biz.feed.event.FeedCommentShowEvent;
import com.lanvalix.biz.feed.event.FeedCommentTranslateEvent;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.store.common.FeatureSwitch;
import com.lanvalix.event.feed.notify.FeedCommentDeleteEvent;
import app.feed.nav.FeedNavigator;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedService;
import com.lanvalix.data.feed.service.MDUpdateFeedType;
import com.lanvalix.data.user.event.MDUpdateUserType;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.data.user.event.UserUpdateUtils;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.ui.feed.adapter.FeedCommentAdapter;
import com.lanvalix.ui.feed.adapter.FeedLikeAdapter;
import com.lanvalix.ui.feed.adapter.FeedListAdapter;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;
import com.lanvalix.ui.feed.holder.FeedHeaderHolder;
import com.lanvalix.ui.feed.holder.FeedMediaHeaderHolder;
import com.lanvalix.ui.feed.holder.FeedOwnerHeaderHolder;
import com.lanvalix.ui.feed.request.FeedCommentRequest;
import com.lanvalix.ui.feed.request.FeedLikeRequest;
import com.lanvalix.ui.feed.request.FeedListRequest;
import com.lanvalix.md.dialog.FeedDialogUtils;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogResult;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.feed.utils.FeedAudioUtils;
import com.lanvalix.md.feed.utils.FeedCommentSender;
import com.lanvalix.md.feed.utils.FeedPrivacyUtils;
import com.lanvalix.md.feed.view.FeedShowKeyboardActionView;
import com.lanvalix.md.feed.view.FeedShowKeyboardLayout;
import com.lanvalix.md.feed.view.FeedVisitorGridLayout;
import com.lanvalix.md.main.widget.HeightNoneLayout;

import core.app.config.AppConfig;
import core.common.log.Logger;
import lib.view.click.ActivityClickListener;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import lib.basement.R;
import lib.basement.databinding.ActivityFeedShowBinding;

import libx.android.common.NetStatKt;

import library.player.video.VideoPlaybackController;

import widget.nice.common.LoadingListView;
import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class FeedDetailsActivity extends LiveBaseActivity<ActivityFeedShowBinding> implements LoadingListView.LoadingListener, RefreshablePage, View.OnClickListener {
    /**
     * Rebuilt on every bindFeedContent call, so it can be null until the first feed with user info
     * has been bound; event handlers check it before use.
     */
    private FeedCommentAdapter feedAdapter;
    private FeedLikeAdapter likeListAdapter;
    private String feedId;
    /**
     * Starts as the "owner" intent extra (0 when absent) and is replaced by the feed author's uid
     * once a locally loaded feed has user info; it targets relation changes and like and comment
     * requests.
     */
    private long ownerUid;
    /**
     * Page number of the last successful comment result; onLoadMore asks for this plus one.
     */
    private int commentPage = 1;
    /**
     * Page number of the last successful like list result for this page; the grid's load-more
     * click asks for this plus one.
     */
    private int likePage = 1;
    private LoadingDialog dialogHelper;
    private HeightNoneLayout details_commentHeaderView;
    private LoadingListView contentListView;
    private FeedShowKeyboardLayout rootLayout;
    private FeedShowKeyboardActionView keyboardActionView;
    private FeedHeaderHolder headerView;
    private FeedVisitorGridLayout visitorGridLayout;
    /**
     * Reply target held back until the window regains focus; set only by a delayed
     * FeedCommentReplyEvent and consumed once in onWindowFocusChanged.
     */
    private MDComment pendingComment;
    private MDFeedInfo feedInfo;
    private View feed_create_share;
    private boolean fromComment = false;    //是否从评论跳转

    /**
     * Sets up the comment list and the keyboard input layout; runs from initViews before any feed
     * is known, so the comment action starts disabled.
     */
    private void setupListView() {
        contentListView.setLoadingListener(this);
        contentListView.setPreloadPosition(0);
        contentListView.setHeaderDividersEnabled(false);
        contentListView.setFooterDividersEnabled(false);
        contentListView.setPreloadPosition(0);
        contentListView.setDivider(ResourceUtils.getDrawable(R.drawable.divider_feed_show));

        rootLayout.setupWith(this, new FeedShowKeyboardLayout.InputListener() {
            @Override
            public int getTopHeight() {
                if (ObjectUtils.isNotNull(toolbar)) {
                    return toolbar.getHeight();
                }

                return 0;
            }

            @Override
            public void onAvatarClick() {
                // Opens the current user's own profile, not the feed owner's.
                AppConfig.startUserProfile(FeedDetailsActivity.this, ProfileSourceHelper.getMeUid(), ProfileSourceType.UNKNOWN);
            }

            @Override
            public void onSendComment(String commentTxt) {
                // Passes rootLayout's tag with the typed text; the result comes back as a
                // CommentCreateHandler.Result handled in onCommentCreateHandler.
                FeedCommentSender.sendComment(getPageTag(), FeedDetailsActivity.this, rootLayout.getTag(), commentTxt, feedInfo, ownerUid);
            }
        });

        // Stays off until bindFeedContent finds a non-null feedInfo.
        keyboardActionView.setActionEnable(false);
    }

    /**
     * The flag picks the list, not the paging mode: true requests a page of comments and false a
     * page of likes, both 20 per page and tagged with this page so the results route back here.
     */
    private void loadFeedList(boolean isLoadMore, final int page) {

        if (isLoadMore) {
            ApiFeedListService.requestCommentList(feedInfo, ownerUid, getPageTag(), page, 20);
        } else {
            ApiFeedListService.requestLikeList(getPageTag(), feedInfo, page, 20, ownerUid);
        }
    }

    /**
     * Safe to call more than once: the three header views are created and added to the list only
     * on the first call, while both adapters are rebuilt and page 1 of likes and comments is
     * requested again each time.
     */
    private void bindFeedContent() {
        // With no feed there is nothing to comment on, so the action is disabled before the early
        // return.
        keyboardActionView.setActionEnable(ObjectUtils.isNotNull(feedInfo));

        if (ObjectUtils.isNull(feedInfo)) {
            return;
        }

        final boolean hasHeaderView = ObjectUtils.isNotNull(headerView);
        final boolean hasWatchFeedHeaderView = ObjectUtils.isNotNull(visitorGridLayout);
        final boolean hasDetailCommetnTv = ObjectUtils.isNotNull(details_commentHeaderView);

        if (!hasWatchFeedHeaderView) {
            visitorGridLayout = new FeedVisitorGridLayout(this);
        }

        if (!hasDetailCommetnTv) {
            // The comments tip header starts with no content height and is expanded only once at
            // least one comment is loaded or created.
            details_commentHeaderView = (HeightNoneLayout) LayoutInflater.from(this).inflate(R.layout.feed_detail_comment_tv, null);
            details_commentHeaderView.setContentHeightNone(true, false);
        }

        // moment header
        if (!hasHeaderView) {
            // The holder type depends on the feed's view type code, which decides whether the
            // owner-follow and media handling later in this class applies.
            headerView = FeedListAdapter.createHeaderHolder(LayoutInflater.from(this), contentListView, feedInfo.getFeedViewType().getCode(), false, ProfileSourceType.FEED_DETAIL, null);
        }

        // A new adapter each call drops comments already shown; the page 1 request below refills
        // it.
        feedAdapter = new FeedCommentAdapter(this, new FeedCommentRequest(getPageTag(), this, feedInfo));

        // The load-more handler is given to the like adapter as the click action that pages or
        // refreshes the visitor grid.
        likeListAdapter = new FeedLikeAdapter(this, new FeedLikeRequest(FeedDetailsActivity.this), new FeedDetailLoadMoreHandler(this));
        visitorGridLayout.setAdapter(likeListAdapter);

        // Header order matters: the feed header, the visitor grid and the comment tip become
        // positions 0, 1 and 2, which onCommentCreateHandler relies on when it scrolls. Headers
        // are added before setAdapter, which older ListView versions require.
        if (!hasHeaderView) {
            contentListView.addHeaderView(headerView.itemView);
        }

        if (!hasWatchFeedHeaderView) {
            contentListView.addHeaderView(visitorGridLayout);
        }

        if (!hasDetailCommetnTv) {
            contentListView.addHeaderView(details_commentHeaderView);
        }

        contentListView.setAdapter(feedAdapter);

        refreshHeader(false);

        // false selects the like list here, not "no load more".
        loadFeedList(false, 1);

        // true when comments are closed for this feed; the keyboard bar shows that state and the
        // first comment page is then not requested.
        boolean loaded = FeedCommentSender.isCommentClosed(feedInfo);
        keyboardActionView.setViewStatus(loaded);

        if (!loaded) {
            loadFeedList(true, 1);
        }
    }

    /**
     * Chooses which toolbar actions and share button fit the current feed and viewer.
     */
    private void updateToolbarState() {
        if (ObjectUtils.isNotNull(feedInfo)) {
            // When the feature switch hides the menu for this owner, neither delete nor report is
            // shown.
            if (FeatureSwitch.shouldHideMenu(ownerUid)) {
                ToolbarUtils.setActionMenuVisible(toolbar, false);
            } else if (ObjectUtils.isNotNull(toolbar)) {
                Menu menu = toolbar.getActionMenu();
                ToolbarUtils.setActionMenuVisible(toolbar, true);

                if (ObjectUtils.isNotNull(menu)) {
                    // The owner sees delete but not report, and everyone else sees report but not
                    // delete.
                    if (ProfileSourceHelper.isMe(ownerUid)) {
                        menu.findItem(R.id.id_menu_feed_report).setVisible(false);
                    } else {
                        menu.findItem(R.id.id_menu_feed_delete).setVisible(false);
                    }
                }
            }
        }

        // In the Kitty package the share button is left as it is; elsewhere it is visible only
        // when the feed can be shared, and invisible (still taking space) otherwise.
        if (!AppPackageUtils.INSTANCE.isKitty()) {
            ViewVisibleUtils.setVisibleInvisible(feed_create_share, FeedCommentSender.canShare(feedInfo));
        }
    }

    /**
     * Owner headers always get the latest feedInfo; the full bind runs only when refreshFollowView
     * is false, which is every call shown here.
     */
    private void refreshHeader(boolean refreshFollowView) {
        if (ObjectUtils.isNull(headerView)) {
            return;
        }

        if (headerView instanceof FeedOwnerHeaderHolder) {
            ((FeedOwnerHeaderHolder) headerView).updateFeedInfo(feedInfo);
        }

        if (!refreshFollowView) {
            headerView.bind(feedInfo, new FeedListRequest(getPageTag(), this, null));
        }
    }

    @Override
    protected void parseIntent(Intent intent, @Nullable Bundle savedInstanceState) {
        super.parseIntent(intent, savedInstanceState);
        feedId = intent.getStringExtra("id");
        ownerUid = intent.getLongExtra("owner", 0);

        fromComment = intent.getBooleanExtra("FROM_TAG", false);
        getWindow().setBackgroundDrawableResource(R.color.white);
    }

    @Override
    public void finish() {
        // Stops video playback before the activity finishes, so a header video does not keep
        // playing after the page closes.
        VideoPlaybackController.release();
        super.finish();
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // The loading dialog is shown while relation changes run and dismissed in
        // onRelationModifyHandlerResult.
        dialogHelper = LoadingDialog.create(this);

        rootLayout = ((ActivityFeedShowBinding) getViewBinding()).rootLayout;

        keyboardActionView = (FeedShowKeyboardActionView) findViewById(R.id.id_keyboard_action_view);

        contentListView = ((ActivityFeedShowBinding) getViewBinding()).idContentLv;

        feed_create_share = ((ActivityFeedShowBinding) getViewBinding()).idFeedShare;
        ViewUtil.setOnClickListener(this, feed_create_share);

        setupListView();

        // Without a feed id there is nothing to load, so the page closes at once.
        if (ObjectUtils.isEmptyString(feedId)) {
            closePage();
        } else {
            // 默认隐藏
            ToolbarUtils.setActionMenuVisible(toolbar, false);

            // If this returns null but an owner uid was given, the page stays open with the
            // comment action disabled; onFeedShowHandler is the path that can still supply the
            // feed.
            feedInfo = FeedService.loadFeed(getPageTag(), feedId, ownerUid);

            if (ObjectUtils.isNotNull(feedInfo)) {
                UserInfo userInfo = feedInfo.getUserInfo();

                if (ObjectUtils.isNotNull(userInfo)) {
                    // The author's uid from the feed replaces the intent's owner extra, so later
                    // owner checks use the real author.
                    ownerUid = userInfo.getUid();

                    updateToolbarState();
                    bindFeedContent();

                    // 是否点击的评论 跳转过来的
                    if (fromComment) {
                        // 取出点击评论数据
                        MDComment comment =  (MDComment) getIntent().getSerializableExtra("COMMENT_INFO");

                        // 触发回复
                        if (ObjectUtils.isAllNotNull(comment)) {
                            // Posted with delayed set to true: the reply is stored as
                            // pendingComment and opened only when the window gains focus, after
                            // the page is on screen.
                            FeedCommentReplyEvent.post(getPageTag(), comment, true);
                        }
                    }
                }

            } else if (ObjectUtils.isZero(ownerUid)) {
                // No cached feed and no owner to look it up by, so the page cannot show anything.
                closePage();
            }
        }
    }

    /**
     * Called by the list when it reaches its end; loads the next comment page after commentPage.
     */
    @Override
    public void onLoadMore() {
        loadFeedList(true, commentPage + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            ReportHandler.onReportResult(this, data);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && requestCode == 819) {
            ReportHandler.onReportResultCode(this, data, resultCode);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_feed_share && !ClickUtil.isFastClick()) {
            FeedNavigator.showShareOptions(this, feedInfo);
        }
    }

    /**
     * 评论事件
     */
    @EventSubscribe
    public void onCommentCreateHandler(CommentCreateHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (result.getFlag()) {
            if (ObjectUtils.isNotNull(feedAdapter)) {
                // The new comment is added to the adapter directly rather than reloading the list.
                feedAdapter.addComment(result.getComment());
            }

            if (!ObjectUtils.isNull(contentListView)) {
                // Expands the comment tip header, which may still have no height if the feed had
                // no comments before.
                details_commentHeaderView.setContentHeightNone(false, true);
                // header view 一共三个，1 Moment 头部，2 访客，3 评论 Tips
                contentListView.setSelection(2);
            }

            // Uses the uid of the user the new comment is addressed to.
            SystemNotifyUtils.showEntranceNotify(this, 4, result.getComment().getToUser().getUid());
        } else {
            // On failure the list is left unchanged and the error goes to the shared handler.
            ApiErrorHandler.handleError(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!ObjectUtils.isNull(likeListAdapter)) {
            // Releases the like adapter only after the base class has done its own teardown.
            likeListAdapter.release();
        }
    }

    /**
     * 删除评论
     */
    @EventSubscribe
    public void onFeedCommentDelete(FeedCommentDeleteEvent event) {
        if (ObjectUtils.isAllNotNull(feedAdapter)) {
            feedAdapter.removeComment(event.comment);
        }
    }

    @EventSubscribe
    public void onFeedCommentList(FeedDetailCommentHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (ObjectUtils.isNull(contentListView)) {
            return;
        }

        if (ObjectUtils.isAllNotNull(feedAdapter)) {
            if (result.getFlag()) {
                // Updated from the result before checking whether the page is empty.
                commentPage = result.getPage();
                List<MDComment> commentList = result.getCommentList();

                // An empty first page leaves the tip header collapsed and the list unchanged, and
                // the list is still not marked as having no more.
                if (result.getPage() == 1) {
                    contentListView.finishLoading();

                    if (!ObjectUtils.isEmptyCollection(commentList)) {
                        details_commentHeaderView.setContentHeightNone(false, true);
                        feedAdapter.updateComments(commentList, false);
                    }
                } else {
                    if (ObjectUtils.isEmptyCollection(commentList)) {
                        contentListView.finishLoadingNoMore();

                    } else {
                        contentListView.finishLoading();
                        feedAdapter.updateComments(commentList, true);
                    }
                }
            } else {
                // Loading is ended on failure too, so the list can request again later.
                contentListView.finishLoading();
                ApiErrorHandler.handleError(result);
            }
        }
    }


    /**
     * 评论回复
     */
    @EventSubscribe
    public void onFeedCommentReplay(FeedCommentReplyEvent event) {
        Logger.debug("onFeedCommentReplay");

        // 是否传入相同的页面
        if (!ObjectUtils.isEquals(getPageTag(), event.pageTag)) {
            return;
        }

        final MDComment comment = event.comment;

        // 为 true 时等窗口获得焦点后再回复
        if (event.delayed) {
            // Only the latest delayed reply is kept; a second one before focus returns replaces
            // the first.
            pendingComment = comment;

        } else if (ObjectUtils.isAllNotNull(rootLayout, comment)) {
            rootLayout.replyTo(comment);
        }
    }


    /**
     * 评论展示
     */
    @EventSubscribe
    public void onFeedCommentShow(FeedCommentShowEvent event) {
        if (ObjectUtils.isAllNotNull(rootLayout)) {
            rootLayout.hideKeyboard();
        }
    }


    @EventSubscribe
    public void onFeedCommentTranslate(FeedCommentTranslateEvent event) {
        // Translated text is shown by redrawing the whole comment list.
        if (ObjectUtils.isAllNotNull(feedAdapter, event) && getPageTag().equals(event.pageTag)) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    @EventSubscribe
    public void onFeedDestroyHandler(FeedDestroyHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        MDFeedInfo feedInfo = result.getFeedInfo();
        if (ObjectUtils.isNull(feedInfo)) {
            return;
        }

        // A delete result for a different feed id is ignored, even if this page sent it.
        if (!ObjectUtils.isEqualString(feedId, feedInfo.getFeedId())) {
            return;
        }

        if (result.getFlag()) {
            ToastUtils.showToast(R.string.feed_delete_succ);
            closePage();

        } else {
            ApiErrorHandler.handleError(result.getErrorCode(), result.getErrorMsg());
        }
    }

    @EventSubscribe
    public void onFeedLikeListHandler(FeedDetailLikeHandler.Result result) {
        if (result.isSenderEqualTo(getPageTag()) && result.getFlag()) {
            likePage = result.getPage();
        }
        FeedCommentSender.handleLikeListResult(getPageTag(), result, likeListAdapter);
    }

    @EventSubscribe
    public void onFeedOwnerFollowEvent(FeedOwnerFollowEvent event) {
        if (ObjectUtils.isNull(headerView)) {
            return;
        }

        Object sender = event.getSender();
        if (ObjectUtils.isAllNotNull(sender) && sender.equals(getPageTag())) {
            if (headerView instanceof FeedOwnerHeaderHolder) {
                // The follow button is hidden as soon as the follow request returns true, before
                // the server result arrives in onRelationModifyHandlerResult.
                if (ApiRelationService.followUser(sender, event.getUid(), FollowSourceType.MOMENT_FOLLOW)) {
                    ViewVisibleUtils.setVisibleGone(((FeedOwnerHeaderHolder) headerView).followView, false);
                }
            }
        }

    }

    @EventSubscribe
    public void onFeedShowHandler(FeedDetailShowHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (result.getFlag()) {
            MDFeedInfo feedInfo = result.getFeedInfo();
            if (ObjectUtils.isNotNull(feedInfo)) {

                // A deleted or blocked feed closes the page with a notice; a feed with no user
                // info closes it silently.
                if (FeedPrivacyUtils.isDeleted(feedInfo.getFeedPrivacyType())) {
                    ToastUtils.showToast(R.string.moment_delete);
                    closePage();
                } else if (FeedPrivacyUtils.isBlocked(feedInfo.getFeedPrivacyType())) {
                    ToastUtils.showToast(R.string.feed_blocked);
                    closePage();
                } else if (ObjectUtils.isNotNull(feedInfo.getUserInfo())) {
                    // ownerUid is not updated here, so it keeps the value from the intent or the
                    // cached feed.
                    this.feedInfo = feedInfo;

                    updateToolbarState();
                    bindFeedContent();
                } else {
                    // A successful result with no feed leaves the page as it is.
                    closePage();
                }
            }

        } else {
            ApiErrorHandler.handleError(result);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Audio playback started by the feed is stopped whenever the page leaves the foreground.
        FeedAudioUtils.INSTANCE.stopFeedAudioPlay();
    }

    @EventSubscribe
    public void onRelationModifyHandlerResult(RelationModifyHandler.Result result) {
        // This page's own result ends the loading shown by onDialogResult.
        if (result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismiss(dialogHelper);
        }

        if (ObjectUtils.isNull(headerView)) {
            return;
        }

        // Changes to other users are ignored, except for dismissing this page's own loading dialog
        // above.
        if (ownerUid == result.getTargetUid()) {
            if (headerView instanceof FeedOwnerHeaderHolder) {
                boolean isSender = result.isSenderEqualTo(getPageTag());
                boolean isFollow = LiveUtils.isFollowAdded(result);

                // This page's own change that did not add a follow, such as an unfollow or a
                // block, shows the follow button again and ends here.
                if (isSender && !isFollow) {
                    ViewVisibleUtils.setVisibleGone(((FeedOwnerHeaderHolder) headerView).followView, true);
                    return;
                }

                // A follow added from any page hides the follow button here as well.
                if (isFollow) {
                    ViewVisibleUtils.setVisibleGone(((FeedOwnerHeaderHolder) headerView).followView, false);
                }

                // Only a follow sent from this page shows the social entrance notice, picked from
                // the follow source type.
                if (isFollow && isSender) {
                    SystemNotifyUtils.showEntranceNotify(this,
                            FollowSourceType.getSystemNotifyEntranceSocial(result.getFollowSourceType()),
                            result.getTargetUid());
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Audio is stopped on resume too, so nothing carries over from another screen.
        super.onResume();

        FeedAudioUtils.INSTANCE.stopFeedAudioPlay();

        if (headerView instanceof FeedMediaHeaderHolder) {
            FeedMediaHeaderHolder feedHeaderHolder = (FeedMediaHeaderHolder) headerView;
            if (ObjectUtils.isAllNotNull(feedHeaderHolder.mediaView) && ObjectUtils.isAllNotNull(feedHeaderHolder.mediaView.playView)) {
                // A media header starts playback by a simulated tap, only on Wi-Fi.
                if (NetStatKt.isWifiConnected()) {
                    feedHeaderHolder.mediaView.playView.performClick();
                }
            }
        }
    }

    @EventSubscribe
    public void onUpdateUFeedEvent(FeedUpdateEvent event) {
        if (FeedCommentSender.isTargetFeed(event, feedId, ownerUid)) {

            if (ObjectUtils.isAllNotNull(headerView, feedInfo)) {
                refreshHeader(false);
            }

            // Like added or removed only adjusts the grid adapter; no list reload is requested.
            if (event.isUpdateType(MDUpdateFeedType.FEED_LIKE_UPDATE)) {
                if (ObjectUtils.isAllNotNull(likeListAdapter)) {
                    likeListAdapter.onLikeAdded();
                }

            } else if (event.isUpdateType(MDUpdateFeedType.FEED_LIKE_DELETE)) {
                if (ObjectUtils.isAllNotNull(likeListAdapter)) {
                    likeListAdapter.onLikeRemoved();
                }

            } else if (event.isUpdateType(MDUpdateFeedType.FEED_VIEW_UPDATE)) {
                if (ObjectUtils.isAllNotNull(event.getFeedInfo())) {
                    // A new view of the feed replaces feedInfo and rebinds the page, which reuses
                    // the headers but reloads likes and comments from page 1.
                    feedInfo = event.getFeedInfo();
                    bindFeedContent();
                }
            }
        }
    }

    @EventSubscribe
    public void onUpdateUserEvent(UserUpdateEvent event) {
        if (UserUpdateUtils.isTargetUser(event, ownerUid)) {
            if (ObjectUtils.isAllNotNull(headerView, feedInfo)) {
                refreshHeader(false);
            }
        }

        if (ObjectUtils.isNotNull(feedAdapter)) {
            if (feedAdapter.containsUser(event.getUid())) {
                if (event.isUpdateType(MDUpdateUserType.USER_AVATAR_UPDATE,
                        MDUpdateUserType.USER_NAME_UPDATE,
                        MDUpdateUserType.USER_LEVEL_UPDATE)) {

                    // Errors from the redraw are only logged, so a failing adapter does not end
                    // the event delivery.
                    try {
                        feedAdapter.notifyDataSetChanged();
                    } catch (Throwable e) {
                        Logger.error(e);
                    }
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            if (!ObjectUtils.isNull(pendingComment)) {
                MDComment comment = pendingComment;
                // Cleared before replying so the same comment is not replied to again on the next
                // focus change.
                pendingComment = null;

                if (!ObjectUtils.isNull(rootLayout)) {
                    rootLayout.replyTo(comment);
                }
            }
        } else {
            if (!ObjectUtils.isNull(rootLayout)) {
                rootLayout.hideKeyboard();
            }
        }
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();

        builder.applyDefaults();

        return builder.build();
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String flag) {
        super.onDialogResult(requestCode, which, flag);
        if (211 == requestCode && DialogWhich.DIALOG_POSITIVE == which) {
            ApiFeedService.deleteFeed(getPageTag(), feedInfo);
        } else if (217 == requestCode && DialogWhich.DIALOG_POSITIVE == which) {
            ApiRelationService.modifyRelation(getPageTag(), ownerUid, RelationOp.FOLLOW_REMOVE);
            // The loading dialog stays up until this page's RelationModifyHandler result arrives.
            LoadingDialog.show(dialogHelper);
        } else if (216 == requestCode && DialogWhich.DIALOG_POSITIVE == which) {
            ApiRelationService.modifyRelation(getPageTag(), ownerUid, RelationOp.BLOCK_ADD);
            LoadingDialog.show(dialogHelper);
        } else if (218 == requestCode && DialogWhich.DIALOG_POSITIVE == which) {
            ApiRelationService.modifyRelation(getPageTag(), ownerUid, RelationOp.BLOCK_REMOVE);
            LoadingDialog.show(dialogHelper);
        }
    }

    @Override
    public void onToolbarMenuClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.id_menu_feed_delete) {
            FeedDialogUtils.showDeleteFeedDialog(this);
        } else if (id == R.id.id_menu_feed_report) {
            ReportParams.Builder builder = new ReportParams.Builder(ReportType.CIRCLE.value());
            // The feed id must be a numeric string here, or Long.valueOf throws.
            builder.setFeedId(Long.valueOf(feedInfo.getFeedId()));
            builder.setUid(feedInfo.getUserInfo().getUid());
            ReportChooseActivity.start(this, builder.build());
        }
    }

    @Override
    public void onDialogResult(int requestCode, DialogResult dialogResult) {
        super.onDialogResult(requestCode, dialogResult);

        if (337 == requestCode) {
            MDComment comment = (MDComment) dialogResult.getExtra();
            int actionId = dialogResult.getActionId();

            if (338 == actionId) {
                // Delayed, so the reply opens once the window has focus again after the dialog
                // closes.
                FeedCommentReplyEvent.post(getPageTag(), comment, true);
            } else if (339 == actionId) {
                if (ObjectUtils.isAllNotNull(comment, feedInfo)) {
                    // The delete request carries the uids of the comment's addressee, its author
                    // and the feed owner, together with the comment id.
                    ApiFeedService.deleteComment(getPageTag(), comment.getCommentId(), feedInfo, comment.getToUser().getUid(), comment.getUserInfo().getUid(), feedInfo.getUserInfo().getUid());
                }
            }
        }
    }

    /**
     * Click action for the like grid: pages the like list while more pages remain and otherwise
     * refreshes the adapter.
     */
    private class FeedDetailLoadMoreHandler extends ActivityClickListener {
        FeedDetailLoadMoreHandler(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected final void onActivityClick(View view, BaseActivity activity) {
            if (ObjectUtils.isNull(likeListAdapter)) {
                return;
            }

            try {
                // A click during any load is ignored, so the same page is not requested twice.
                if (likeListAdapter.isLoading()) {
                    return;  // 在加载中
                }

                if (likeListAdapter.hasMore()) {

                    if (!likeListAdapter.isLoadingMore()) {
                        // Shows the loading-more state first, so later clicks see isLoadingMore
                        // and skip a second request for the same page.
                        likeListAdapter.showLoadingMore(); // 加载更多
                        loadFeedList(false, likePage + 1);
                    }

                } else {
                    // With no pages left, the click only refreshes the adapter and sends no
                    // request.
                    likeListAdapter.refresh(); // 刷新
                }

            } catch (Throwable e) {
                Logger.error(e);
            }

        }
    }
}
