/*
 * Shows the signed-in user's own feeds, with a header that tracks posts in progress and a cover
 * background the user can replace. Loading starts with the refresh in onViewCreated; results
 * arrive as FeedListHandler events matched by page tag and end in onFeedsLoaded. Changing the
 * cover is a chain of events. The post button opens a background picker, and its ImageBgUtils
 * event either uploads the file first or updates the background directly. The UserUpdateHandler
 * result then hides the loading dialog and applies the new cover. Posts completed in the header
 * are inserted at the top of the list through onFeedPosted.
 */
package com.lanvalix.md.feed.personal.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.biz.image.bg.utils.ImageBgUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.okhttp.api.secure.biz.handler.UserUpdateHandler;
import base.okhttp.api.secure.biz.service.BaseApiUserEditService;
import base.okhttp.api.secure.upload.UploadFileResult;
import base.okhttp.api.secure.upload.FileUploader;
import base.sys.utils.PrefUtils;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedPostEvent;
import com.lanvalix.data.feed.service.FeedPostService;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;
import com.lanvalix.launch.ChatImageSender;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.feed.view.FeedPostProgressHeaderView;

import event.bus.annotation.EventSubscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.basement.R;

import library.player.video.VideoPlaybackController;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.ViewUtil;

/**
 * 个人动态页面
 */
public class SelfFeedsFragment extends BaseFeedFragment implements FeedPostProgressHeaderView.FeedPostCallBack {

    /**
     * Set in setupViews. Its child count decides whether the page counts as empty.
     */
    private FeedPostProgressHeaderView headerView;

    @Override
    protected boolean isContentEmpty() {
        // The page is empty only when the list is empty and the header has no children, so a post
        // in progress keeps the failed status away.
        return super.isContentEmpty() && (ObjectUtils.isNull(headerView) || headerView.getChildCount() <= 0);
    }

    @EventSubscribe
    public void onFeedCoverBGResult(UserUpdateHandler.Result result) {
        // Any UserUpdateHandler result reaching this fragment is handled while the target is the
        // current user.
        if (ProfileSourceHelper.isMe(targetUid)) {

            if (ObjectUtils.isNotNull(host)) {
                host.hideLoading();
            }

            if (result.getFlag()) {
                // On success the background tip is cleared and the cover is redrawn from the
                // stored tag.
                PrefUtils.clearTips("TAG_FEED_BG_SETTING_TIPS");
                updateCoverBg(MedalEventReporter.getMomentBgTag());
            } else {
                ToastUtils.showToast(R.string.record_upload_fail);
            }
        }
    }

    /**
     * Left empty, because loading starts from refreshLayout.startRefresh in onViewCreated.
     */
    @Override
    protected void onLazyLoad(int loadType) {

    }

    @Override
    @EventSubscribe
    public void onFeedListHandlerResult(FeedListHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (ObjectUtils.isAllNotNull(feedAdapter, refreshLayout)) {
            // The requested page number. It is stored as the current page only on success.
            int pageFlag = result.getPage();
            if (result.getFlag()) {
                page = pageFlag;
                final List<MDFeedInfo> datas = result.getFeedInfos();
                // The data passes through the refresh layout's callback, which hands it to
                // onFeedsLoaded with a total size of 0.
                refreshLayout.finishRefreshWithData(new NiceSwipeRefreshLayout.RefreshCallback<List<MDFeedInfo>>(datas) {
                    @Override
                    protected void onRefreshData(List<MDFeedInfo> values) {
                        onFeedsLoaded(pageFlag, values, 0);
                    }
                });
            } else {
                ApiErrorHandler.handleError(result);
                refreshLayout.stopRefresh();

                // After a failed first page, any feeds still in the result are shown and the
                // status turns normal. With no feeds and nothing on screen, the failed status is
                // shown.
                if (pageFlag == 1) {
                    //首页, 有旧数据
                    if (ObjectUtils.isNotEmptyCollection(result.getFeedInfos())) {
                        refreshLayout.setSimpleNormalStatus();
                        feedAdapter.updateDatas(result.getFeedInfos(), false);
                        return;
                    }
                    if (isContentEmpty()) {
                        refreshLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
                    }
                }
            }
        }
    }

    @EventSubscribe
    public void onMomentBgLoadEvent(ImageBgUtils event) {
        // Ignores events with no page tag or with another page's tag, so only selections started
        // with this fragment's tag are handled.
        if (ProfileSourceHelper.isMe(targetUid) && !ObjectUtils.isEmptyString(event.pageTag) && getPageTag().equals(event.pageTag)) {
            if (ObjectUtils.isNotNull(host)) {
                host.showLoading();
            }

            // Cover images are uploaded first and then applied by file id in onUploadMomentFile.
            // Other images update the background straight from the file path. In both cases the
            // loading dialog stays up until a result event arrives.
            if (event.isCover) {
                FileUploader.upload(getPageTag(), event.filePath);
            } else {
                BaseApiUserEditService.updateFeedBg(getPageTag(), event.filePath);
            }

        }
    }

    @EventSubscribe
    public void onUploadMomentFile(UploadFileResult result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // This is the second step of the cover path. On success the loading dialog stays shown
        // until onFeedCoverBGResult; on failure it is hidden here.
        if (result.getFlag()) {
            BaseApiUserEditService.updateFeedBg(getPageTag(), result.getFid());
        } else {
            if (ObjectUtils.isNotNull(host)) {
                host.hideLoading();
            }
            ToastUtils.showToast(R.string.record_upload_fail);
        }
    }

    @EventSubscribe
    public void onFeedPostResult(FeedPostEvent event) {
        if (!ProfileSourceHelper.isMe(targetUid)) {
            return;
        }

        if (ObjectUtils.isAllNotNull(refreshLayout, headerView)) {
            // Scrolls to the top so the header, which receives the event, is in view.
            refreshLayout.getRecyclerView().scrollToPosition(0);
            headerView.onPostEvent(event);

            // A header with rows switches the layout to normal status even when the list itself is
            // empty.
            if (headerView.getChildCount() > 0) {
                refreshLayout.setSimpleNormalStatus();
            }
        }
    }

    @Override
    @EventSubscribe
    public void onFeedOwnerFollowEvent(FeedOwnerFollowEvent event) {
        super.onFeedOwnerFollowEvent(event);
    }

    @Override
    public void onPostStateChanged() {
    }

    @Override
    public void onFeedPosted(MDFeedInfo feed) {
        if (ObjectUtils.isAllNotNull(feedAdapter, feed)) {
            // Playback is stopped and all players are released before the insert, and playback is
            // enabled again afterwards.
            feedPlayHelper.stopPlay();
            VideoPlaybackController.releaseAll();
            // The feed is marked as a fake send and placed first. Two seconds later, on the main
            // thread, its row is refreshed if the adapter still exists.
            feed.setFakeSend(true);
            feedAdapter.insertData(0, feed);
            Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    if (ObjectUtils.isAllNotNull(feedAdapter, feed)) {
                        feedAdapter.refreshItem(feed);
                    }
                }
            });
            feedPlayHelper.setPlayEnabled(true);
        }
    }

    @Override
    protected void onFeedsLoaded(int pageFlag, List<MDFeedInfo> feeds, int feedTotalSize) {
        // On the first page, the load flags are reset and the cover is redrawn from the stored tag
        // before the base class adds the feeds.
        if (pageFlag == 1) {
            updateLoadFlags(1, 2);
            updateCoverBg(MedalEventReporter.getMomentBgTag());
        }
        super.onFeedsLoaded(pageFlag, feeds, feedTotalSize);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the post service still has tasks, the header shows them before the first refresh
        // starts.
        if (ObjectUtils.isNotEmptyCollection(FeedPostService.getPostingTasks())) {
            headerView.showPosting();
        }
        refreshLayout.startRefresh();
    }

    @Override
    @EventSubscribe
    public void onUpdateFeedEvent(FeedUpdateEvent result) {
        super.onUpdateFeedEvent(result);
    }

    @Override
    @EventSubscribe
    public void onUpdateUserEvent(UserUpdateEvent result) {
        super.onUpdateUserEvent(result);
    }

    @Override
    protected FeedListType getFeedListType() {
        return FeedListType.FEED_LIST_ME;
    }

    @Override
    protected void setupViews(View contentView, View emptyView) {
        super.setupViews(contentView, emptyView);
        headerView = contentView.findViewById(R.id.id_feed_posting_progress_view);
        headerView.setFeedPostCallBack(this);

        // On this page the post button opens the background picker, which starts the cover chain
        // handled by onMomentBgLoadEvent.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatImageSender.startFeedBgSelect(getActivity(), getPageTag());
            }
        }, postButton);

        // Whether the background tip is still stored is passed to setupCoverBg. The tip is cleared
        // after a successful update.
        boolean hasTips = PrefUtils.hasTips("TAG_FEED_BG_SETTING_TIPS");
        setupCoverBg(hasTips, MedalEventReporter.getMomentBgTag());
    }
}
