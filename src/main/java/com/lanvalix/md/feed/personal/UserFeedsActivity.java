/*
 * Hosts one user's feed list. The intent supplies the target uid, and initViews picks
 * SelfFeedsFragment when that uid is the signed-in user and UserFeedsFragment otherwise. Both
 * fragments call back through the FeedsHost methods for the loading dialog, the title and whether
 * all feeds may be viewed. For the own profile it shows a create button that opens the toolbar
 * overflow menu, and it can open the feed image picker half a second after start. A follow chosen
 * in a dialog is sent from here, and its RelationModifyHandler result, matched by page tag, is
 * passed on to the fragment.
 */
package com.lanvalix.md.feed.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import base.biz.image.select.utils.ImageFilterSourceType;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.sys.app.AppPackageUtils;
import base.sys.relation.RelationHelper;
import base.sys.stat.bigdata.FollowSourceType;
import base.widget.activity.LiveBaseActivity;
import base.widget.fragment.LayoutDirectionUtils;
import base.widget.fragment.scroll.ScrollDetectListener;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.store.common.FeatureSwitch;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.launch.FeedImageSender;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.feed.personal.fragments.BaseFeedFragment;
import com.lanvalix.md.feed.personal.fragments.SelfFeedsFragment;
import com.lanvalix.md.feed.personal.fragments.UserFeedsFragment;
import com.lanvalix.md.main.widget.TitleActionView;
import com.lanvalix.model.store.RelationType;

import event.bus.annotation.EventSubscribe;

import guard.action.ActionChecker;

import lib.basement.R;
import lib.basement.databinding.ActivityUserFeedsBinding;

import widget.nice.common.WeakRefRunnable;
import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.ViewMarginUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 个人动态列表
 */
public class UserFeedsActivity extends LiveBaseActivity<ActivityUserFeedsBinding> implements FeedsHost, ScrollDetectListener {

    /**
     * Set once in initViews to the chosen fragment. It stays null when the page closes for a zero
     * uid, so every use is null-checked.
     */
    private FeedsContent feedFragment;
    private LoadingDialog progressDialog;

    /**
     * Zero means there is no valid target, and initViews then closes the page.
     */
    private long targetUid;
    private String circleBg;
    /**
     * Read from the "flag" extra. It only has an effect when the target is the current user.
     */
    private boolean openPostOnStart;

    private View titleContainer;
    private View titleDivider;

    /**
     * Set to null by updateCreateFeedButton when creating is not allowed, so the styling in
     * onTitleBarModeChanged skips it.
     */
    private TitleActionView createFeedView;
    
    /**
     * The scheduled auto-open task, or null. It is cleared when it runs or is cancelled, so it is
     * never removed twice.
     */
    private CreateFeedTask pendingTask;

    /**
     * Holds the activity only through a weak reference, so the delayed post on the toolbar does
     * not keep a finished activity alive. run does nothing once the reference is gone.
     */
    private static class CreateFeedTask extends WeakRefRunnable<UserFeedsActivity> {
        CreateFeedTask(UserFeedsActivity ref) {
            super(ref);
        }

        @Override
        public void run() {
            UserFeedsActivity act = getReferenceObj(true);
            if (ObjectUtils.isNotNull(act)) {
                act.openFeedEditor(true);
            }
        }
    }

    /**
     * Shows the create button only when canCreate holds; in the isKitty build, payment must also
     * be enabled. The button is made invisible rather than gone, so it keeps its space in the
     * toolbar. It does not open the editor itself: it expands the overflow menu, whose photo item
     * reaches onToolbarMenuClick.
     */
    private void updateCreateFeedButton(boolean canCreate) {
        if (AppPackageUtils.INSTANCE.isKitty()) {
            canCreate = canCreate && PayStateUtils.isPayEnabled();
            ViewVisibleUtils.setVisibleInvisible(createFeedView, canCreate);
        }else {
            ViewVisibleUtils.setVisibleInvisible(createFeedView, canCreate);
        }

        if (canCreate) {
            ViewUtil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != toolbar) {
                        toolbar.showOverflowMenu();
                    }
                }
            }, createFeedView);
            if (AppPackageUtils.INSTANCE.isKitty()) {
                ViewMarginUtils.setRightMargin(createFeedView, ResourceUtils.dpToPx(6f), true);
            }
            // The menu is adjusted only for left-to-right layouts.
            if (!LayoutDirectionUtils.isRtl(this)) {
                LayoutDirectionUtils.adjustMenu(toolbar.getActionMenuView().getMenu());
            }
        } else {
            createFeedView = null;
        }
        // This runs in both branches, so the action menu view gets zero width whether or not
        // creating is allowed.
        ViewUtil.setViewWidth(toolbar.getActionMenuView(), 0, true);
    }

    /**
     * directly is true only when called from CreateFeedTask, which clears pendingTask because the
     * task has already run. The menu path leaves a still-scheduled task in place.
     */
    private void openFeedEditor(boolean directly) {
        if (directly) {
            pendingTask = null;
        }
        FeedImageSender.startFeedImageSelect(this, getPageTag(), ImageFilterSourceType.ALBUM_EDIT_FEED);
    }

    /**
     * The field is cleared before the callbacks are removed and the task released. A second call,
     * such as finish followed by onDestroy, then finds nothing to do.
     */
    private void cancelPendingTask() {
        if (ObjectUtils.isNotNull(pendingTask)) {
            WeakRefRunnable task = pendingTask;
            pendingTask = null;
            if (ObjectUtils.isNotNull(toolbar)) {
                toolbar.removeCallbacks(task);
            }
            task.release();
        }
    }

    @Override
    protected void parseIntent(Intent newIntent, @Nullable Bundle savedInstanceState) {
        super.parseIntent(newIntent, savedInstanceState);
        targetUid = newIntent.getLongExtra("targetUid", 0);
        circleBg = newIntent.getStringExtra("circle_bg");
        openPostOnStart = newIntent.getBooleanExtra("flag", false);
    }

    @Override
    public void onTitleBarModeChanged(boolean downGoUp) {
        // When downGoUp is true, this selects status bar mode 0, marks the title container
        // selected, shows the divider and applies the first of the two toolbar colours. When it is
        // false, each of these is reversed.
        super.setStatusBarMode(!downGoUp ? 1 : 0, true);
        ViewUtil.setSelected(titleContainer, downGoUp);
        ViewVisibleUtils.setVisibleGone(titleDivider, downGoUp);
        ToolbarUtils.setToolbarColor(toolbar, downGoUp ? 0xFF1D212C : 0xFFFFFFFF);
        if (ObjectUtils.isNotNull(createFeedView)) {
            ViewUtil.setSelected(createFeedView.getIconView(), downGoUp);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It cannot be cancelled by the user, so only
        // hideLoading closes it.
        if (ObjectUtils.isNull(progressDialog)) {
            progressDialog = LoadingDialog.create(this);
            progressDialog.setCancelable(false);
        }
        LoadingDialog.showDialog(progressDialog);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog(progressDialog);
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels the auto-open task so it cannot start the picker after the page has begun
        // finishing, then lets the fragment react.
        cancelPendingTask();
        if (ObjectUtils.isNotNull(feedFragment)) {
            feedFragment.onHostFinish();
        }
    }

    @Override
    public int getDetectDistance() {
        // Returns 0 until the title container has been laid out. After that, the distance is 56.7%
        // of the screen height, minus 32dp, minus the title height. Example: a 2000px screen at
        // density 3 gives 1134 - 96 = 1038, and a 200px title leaves 838.
        int maxHeight = titleContainer.getHeight();
        if (maxHeight > 0) {
            int screenHeight = Math.round(ResourceUtils.getScreenHeight() * 0.567f);
            int targetHeight = screenHeight - ResourceUtils.dpToPx(32f);
            return targetHeight - maxHeight;
        }
        return 0;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        ActivityUserFeedsBinding viewBinding = getViewBinding();
        titleContainer = viewBinding.idTitleContainerFl;
        titleDivider = viewBinding.idTitleDividerView;
        createFeedView = viewBinding.idTbActionCreateFeed;

        // Checked after the view fields are bound but before any fragment is created, so a closed
        // page never gets a fragment.
        if (ObjectUtils.isZero(targetUid)) {
            closePage();
            return;
        }

        boolean isMe = ProfileSourceHelper.isMe(targetUid);
        updateCreateFeedButton(isMe);

        UserInfo user = CurrentUserProvider.getUserProfile(targetUid);
        if (ObjectUtils.isNotNull(user)) {
            ToolbarUtils.setTitle(toolbar, user.getDisplayName());
        }

        BaseFeedFragment fragment;
        if (isMe) {
            SelfFeedsFragment selfFragment = new SelfFeedsFragment();
            // The FeedsContent field and the local variable point to the same instance; the local
            // variable is used for the transaction.
            feedFragment = fragment = selfFragment;
            selfFragment.setTargetUid(targetUid);
        } else {
            UserFeedsFragment userFragment = new UserFeedsFragment();
            feedFragment = fragment = userFragment;
            userFragment.setTargetUser(targetUid, circleBg);
        }

        // commitNow runs the transaction at once, and the AllowingStateLoss variant permits it
        // even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_fragment_content_fl, fragment).commitNowAllowingStateLoss();

        if (isMe && openPostOnStart) {
            // pendingTask is set in the same statement as the post, so cancelPendingTask can
            // always remove it.
            toolbar.postDelayed(pendingTask = new CreateFeedTask(this), 500L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPendingTask();
    }

    @EventSubscribe
    public void onRelationModifyHandlerResult(RelationModifyHandler.Result result) {
        // Only results of requests sent with this page's tag are handled, such as the follow
        // started in onDialogResult.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        hideLoading();
        if (ObjectUtils.isNotNull(feedFragment)) {
            feedFragment.onRelationModified(result);
        }
    }

    @Override
    public boolean canViewAllFeeds() {
        // True for the current user, for a whitelisted uid, or for a cached relation of FRIEND or
        // FAVORITE. The relation lookup is skipped when either of the first two already holds.
        boolean isMe = ProfileSourceHelper.isMe(targetUid);
        boolean isFriend = isMe || FeatureSwitch.isWhitelisted(targetUid);
        if (!isFriend) {
            RelationType relationType = RelationHelper.getRelationType(targetUid);
            isFriend = RelationType.FRIEND == relationType || RelationType.FAVORITE == relationType;
        }
        return isFriend;
    }

    @Override
    public void updateTitle(String userName) {
        ToolbarUtils.setTitle(toolbar, userName);
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.setMode(1);
        return builder.build();
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich dialogWhich, String dialogTag) {
        super.onDialogResult(requestCode, dialogWhich, dialogTag);
        // For this request code, needCancel decides whether the fragment's open load-more is
        // ended. A positive answer that actually starts a follow shows loading and leaves
        // load-more open until the relation result arrives. The following cases all end load-more:
        // being blocked, a positive answer when viewing is already allowed, a positive answer
        // whose follow did not start, and negative or cancel. Any other button leaves load-more
        // untouched.
        if (215 == requestCode) {
            boolean needCancel = true;
            if (!ActionChecker.isBlocked()) {
                if (DialogWhich.DIALOG_POSITIVE == dialogWhich) {
                    if (!canViewAllFeeds() && ApiRelationService.followUser(getPageTag(), targetUid, FollowSourceType.MOMENT_LIMIT_FOLLOW)) {
                        showLoading();
                        needCancel = false;
                    }
                } else if (DialogWhich.DIALOG_NEGATIVE == dialogWhich || DialogWhich.DIALOG_CANCEL == dialogWhich) {
                    needCancel = true;
                } else {
                    needCancel = false;
                }
            } else {
                needCancel = true;
            }

            if (needCancel && ObjectUtils.isNotNull(feedFragment)) {
                feedFragment.completeLoadMore();
            }
        }
    }

    @Override
    public void onToolbarMenuClick(MenuItem item) {
        // Only the photo item is handled. Passing false keeps any scheduled auto-open task.
        if (item.getItemId() == R.id.id_feed_create_photo) {
            openFeedEditor(false);
        }
    }
}
