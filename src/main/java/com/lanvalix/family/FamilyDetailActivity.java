/*
 * Shows one family's profile page: it reads the family id from the launching intent, requests the
 * family detail, and rebuilds the screen when the matching result event arrives. The loaded
 * FamilyDetail is the shared state: its role decides which toolbar actions, credit, activity
 * banner, exit and apply-join controls appear, and most click paths do nothing until it is set. A
 * scroll detector switches the toolbar between two styles, and a nested grid adapter lists live
 * rooms delivered by a separate live-member event. Results arrive through event-bus subscribers,
 * and returning from the avatar or settings screens triggers a fresh detail request in onResume.
 */
package com.lanvalix.family;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.net.minisock.handler.FamilyLiveMemberHandler;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.biz.handler.FamilyApplyJoinHandler;
import base.okhttp.api.secure.biz.handler.FamilyDetailHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberOperateHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.sys.link.LinkOpener;
import base.syncbox.model.family.FamilyDetail;
import base.syncbox.model.family.FamilyRole;
import base.sys.app.AppPackageUtils;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.fragment.LayoutDirectionUtils;
import base.widget.toolbar.ToolbarUtils;

import com.live.common.old.task.LivePageSourceType;
import com.lanvalix.router.FamilyInviteRouter;
import com.lanvalix.family.widget.FamilyAvatarImageView;
import com.lanvalix.md.dialog.ConfirmDialog;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.main.widget.GridSpacingDecoration;
import com.lanvalix.model.protobuf.PbLiveCommon;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import res.values.ColorRes;
import res.values.DimenRes;
import res.values.DrawableRes2;
import res.values.IdRes2;
import res.values.LayoutRes2;
import res.values.StringRes;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityFamilyDetailBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.textview.MicoTextView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewScrollDetector;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Implements the click listener itself; initViews registers this activity for the toolbar, banner,
 * rank, join, level, exit and refresh controls, and onClick dispatches by view id.
 */
public class FamilyDetailActivity extends BaseMixToolbarVBActivity<ActivityFamilyDetailBinding> implements View.OnClickListener {
    /**
     * Progress value forced onto the experience bar when the current and next level are equal.
     */
    private int fullProgress = 100;
    /**
     * Read from the intent extra with 0 as default; sent with each detail, apply-join and quit
     * request and passed to the member, rank and credit screens.
     */
    private int familyId;
    /**
     * Forwarded unchanged to each getFamilyDetail call.
     */
    private boolean fromTag;
    /**
     * Null until a successful detail result arrives and replaced on each later one, so handlers
     * that read it see the latest load.
     */
    private FamilyDetail familyDetail;
    /**
     * Set before opening the avatar or settings screen; onResume clears it and re-requests the
     * detail, so the page reloads once on return.
     */
    private boolean refreshPending = false;
    /**
     * Created lazily on the first request and reused afterwards; dismissed when the detail result
     * arrives.
     */
    private LoadingDialog loadingDialog;
    private FamilyLiveMemberAdapter liveMemberAdapter;

    /**
     * Evaluated once when the activity is constructed; decides whether members see the exit
     * button.
     */
    private boolean isKitty = AppPackageUtils.INSTANCE.isKitty();

    /**
     * Grid adapter for live rooms; each position pairs an element, which supplies cover, nickname
     * and viewer count, with an identity, which supplies the uin opened on tap.
     */
    class FamilyLiveMemberAdapter extends RecyclerView.Adapter<FamilyLiveMemberAdapter.LiveMemberViewHolder> {

        /**
         * Both start as empty lists so getItemCount returns 0 before any data arrives.
         */
        private List<PbLiveCommon.RoomListElement> roomListElements = new ArrayList<>();
        private List<PbLiveCommon.RoomIdentity> roomIdentities = new ArrayList<>();


        @Override
        public void onBindViewHolder(LiveMemberViewHolder holder, int position) {
            PbLiveCommon.RoomListElement roomListElement = roomListElements.get(position);
            // Read at the same index as the element, so the identity list must be at least as long
            // as the element list.
            PbLiveCommon.RoomIdentity roomIdentity = roomIdentities.get(position);
            ImageLoader.loadImage(roomListElement.getCoverFid(), ImageSourceType.AVATAR_MID, holder.avatarView);
            TextViewUtils.setText(holder.nameView, roomListElement.getNickname());
            // The numeric viewer count is appended to a string literal to turn it into text, e.g.
            // 37 is shown as 37.
            TextViewUtils.setText(holder.liveNumbersView, roomListElement.getViewerNum() + "");
            // A new listener is set on each bind, replacing the one from the holder's previous
            // position, so a recycled view opens the room it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.startLiveRoom(FamilyDetailActivity.this, roomIdentity.getUin(), LivePageSourceType.FAMILY_LIST, 24);
                }
            });
        }

        @Override
        public LiveMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LiveMemberViewHolder(View.inflate(parent.getContext(), LayoutRes2.item_family_live_member, null));
        }

        /**
         * Stores the given lists themselves rather than copies and rebinds every item; later
         * changes to those lists show only after another notify.
         */
        public void updateData(List<PbLiveCommon.RoomListElement> roomElements, List<PbLiveCommon.RoomIdentity> roomIdentities) {
            this.roomListElements = roomElements;
            this.roomIdentities = roomIdentities;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Sized by the element list only.
            return roomListElements.size();
        }


        /**
         * Looks up the three child views once per holder so binding does not search the view tree
         * again.
         */
        class LiveMemberViewHolder extends RecyclerView.ViewHolder {
            private MicoImageView avatarView;
            private MicoTextView nameView;
            private MicoTextView liveNumbersView;

            public LiveMemberViewHolder(@NonNull View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(IdRes2.iv_avatar);
                nameView = itemView.findViewById(IdRes2.tv_name);
                liveNumbersView = itemView.findViewById(IdRes2.tv_live_numbers);
            }
        }
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.setMode(1);
        return builder.build();
    }

    /**
     * Called by the scroll detector; each branch sets status-bar mode, title selection, divider
     * visibility and toolbar color together, then refreshes the action icons so they follow the
     * toolbar's current theme mode.
     */
    protected void updateToolbarState(boolean isTransType) {
        setStatusBarMode(isTransType ? 0 : 1, true);
        ViewUtil.setSelected(getViewBinding().idTitleContainerFl, isTransType);
        ViewVisibleUtils.setVisibleGone(getViewBinding().idTitleDividerView, isTransType);
        ToolbarUtils.setToolbarColor(toolbar, isTransType ? -14868180 : -1);
        this.updateActionIcons();
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyDetailBinding viewBinding, @Nullable Bundle savedInstanceState) {
        // Missing extras give family id 0 and fromTag false.
        this.familyId = this.getIntent().getIntExtra("familyId", 0);
        this.fromTag = this.getIntent().getBooleanExtra("FROM_TAG", false);

        // Views and the adapter are set up before the scroll detector is attached and before the
        // request, so the result handlers always find the adapter in place.
        this.initViews();

        ViewScrollDetector.newBuilder(getViewBinding().scrollview).
                setScrollingView(getViewBinding().scrollview).
                setCallback(new ViewScrollDetector.FullScrollDetectCallback() {
                    @Override
                    protected boolean onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy) {
                        return false;
                    }

                    @Override
                    public int getDetectDistance() {
                        // The toolbar style switches after scrolling this many pixels: the header
                        // top margin minus toolbar and status-bar heights, e.g. 300 - 56 - 24 =
                        // 220.
                        return ResourceUtils.getDimensionPixelSize(DimenRes.dimen_family_detail_top_margin) -
                                ResourceUtils.getDimensionPixelSize(DimenRes.dimen_toolbar_height) -
                                DimenUtils.getStatusBarHeight(FamilyDetailActivity.this);
                    }

                    @Override
                    public void onScrollDetectChanged(boolean isTransType) {
                        updateToolbarState(isTransType);
                    }
                }).build();

        // The page stays behind the loading dialog until handleFamilyMemberDetailResult answers.
        requestFamilyDetail();
    }

    private void initViews() {
        // Two-column grid whose decoration gets edge, horizontal, top and vertical spacing
        // converted from dp to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        GridSpacingDecoration decoration = new GridSpacingDecoration(this, 2);
        decoration.setEdgeSpacing(ResourceUtils.dpToPx(12.0F));
        decoration.setHorizontalSpace(ResourceUtils.dpToPx(8.0F));
        decoration.setTopSpacing(ResourceUtils.dpToPx(16.0F));
        decoration.setVerticalSpace(ResourceUtils.dpToPx(8.0F));
        getViewBinding().recyclerLiveMember.setLayoutManager(layoutManager);
        getViewBinding().recyclerLiveMember.addItemDecoration(decoration);
        liveMemberAdapter = new FamilyLiveMemberAdapter();
        getViewBinding().recyclerLiveMember.setAdapter(liveMemberAdapter);
        ImageLoader2.setImageRes(getViewBinding().emptyLayout.idLoadRefresh, DrawableRes2.ic_gray_loadfaild_96px);
        // All listed views share this activity as listener and onClick tells them apart by id, so
        // a new control needs both an entry here and a branch there.
        ViewUtil.setOnClickListener(this, getViewBinding().mivFamilyActivity, getViewBinding().emptyLayout.idLoadRefresh,
                getViewBinding().rlFamilyCreditAssign, getViewBinding().idTbFamilyMember, getViewBinding().idTbFamilyShare, getViewBinding().idTbFamilySetting, getViewBinding().layoutFamilyDetailRank.getRoot()
                , getViewBinding().tvFamilyApplyJoin, getViewBinding().tvLevelEnter, getViewBinding().tvFamilyExit);
    }

    /**
     * Sends the request first, then shows the shared loading dialog, creating it only once and
     * skipping show when it is already up, so repeated refresh taps do not stack dialogs.
     */
    private void requestFamilyDetail() {
        ApiFamilyService.getFamilyDetail(this.getPageTag(), this.familyId, this.fromTag);
        if (ObjectUtils.isNull(this.loadingDialog)) {
            this.loadingDialog = LoadingDialog.createDialog(this);
        }
        if (!LoadingDialog.isDialogShowing(this.loadingDialog)) {
            LoadingDialog.showDialog(this.loadingDialog);
        }
    }

    /**
     * Does nothing until a detail is loaded and it carries a nonzero group chat id.
     */
    private void requestGroupChatInfo() {
        if (null != familyDetail && familyDetail.groupChatId != 0) {
            ApiFamilyService.getFamilyGroupChat(this.getPageTag(), familyDetail.groupChatId);
        }
    }

    /**
     * Only the label changes; callers set the enabled state separately.
     */
    private void updateApplyJoinButton(boolean hasApply) {
        TextViewUtils.setText(getViewBinding().tvFamilyApplyJoin,
                hasApply ? StringRes.string_family_has_apply_join : StringRes.string_family_apply_join);
    }

    /**
     * Skipped while the toolbar or the detail is missing, so scroll callbacks before the first
     * load leave the icons unchanged; theme mode 0 picks the dark variants.
     */
    private void updateActionIcons() {
        if (!ObjectUtils.isNull(this.toolbar) && !ObjectUtils.isNull(this.familyDetail)) {
            if (this.toolbar.getThemeMode() == 0) {
                ImageLoader2.setImageRes(getViewBinding().idTbFamilyShare, DrawableRes2.ic_family_detail_share_dark);
                ImageLoader2.setImageRes(getViewBinding().idTbFamilySetting, DrawableRes2.ic_family_detail_setting_dark);
                ImageLoader2.setImageRes(getViewBinding().idTbFamilyMember, DrawableRes2.ic_family_detail_member_dark);
            } else {
                ImageLoader2.setImageRes(getViewBinding().idTbFamilyShare, DrawableRes2.ic_family_detail_share);
                ImageLoader2.setImageRes(getViewBinding().idTbFamilySetting, DrawableRes2.ic_family_detail_setting);
                ImageLoader2.setImageRes(getViewBinding().idTbFamilyMember, DrawableRes2.ic_family_detail_member);
            }
        }
    }

    /**
     * Fills rank slots from the right: one avatar goes in slot 3, two go in slots 2 and 3, three
     * or more fill slots 1 to 3 and any extras are ignored. Slots are only made visible here,
     * never hidden.
     */
    private void showRankAvatars() {
        FrameLayout viewRank1 = getViewBinding().layoutFamilyDetailRank.flImage1;
        FrameLayout viewRank2 = getViewBinding().layoutFamilyDetailRank.flImage2;
        FrameLayout viewRank3 = getViewBinding().layoutFamilyDetailRank.flImage3;
        MicoImageView avatarRank1 = getViewBinding().layoutFamilyDetailRank.image1;
        MicoImageView avatarRank2 = getViewBinding().layoutFamilyDetailRank.image2;
        MicoImageView avatarRank3 = getViewBinding().layoutFamilyDetailRank.image3;

        // A null or empty avatar list leaves every rank slot in its current state.
        if (ObjectUtils.isNull(familyDetail.avatarList) || familyDetail.avatarList.size() <= 0)
            return;

        if (familyDetail.avatarList.size() == 1) {
            ViewVisibleUtils.setVisible(viewRank3);
            ImageLoader.loadImage(familyDetail.avatarList.get(0), ImageSourceType.AVATAR_MID, avatarRank3);
        } else if (familyDetail.avatarList.size() == 2) {
            ViewVisibleUtils.setVisible(viewRank2);
            ViewVisibleUtils.setVisible(viewRank3);
            ImageLoader.loadImage(familyDetail.avatarList.get(0), ImageSourceType.AVATAR_MID, avatarRank2);
            ImageLoader.loadImage(familyDetail.avatarList.get(1), ImageSourceType.AVATAR_MID, avatarRank3);
        } else {
            ViewVisibleUtils.setVisible(viewRank1);
            ViewVisibleUtils.setVisible(viewRank2);
            ViewVisibleUtils.setVisible(viewRank3);
            ImageLoader.loadImage(familyDetail.avatarList.get(0), ImageSourceType.AVATAR_MID, avatarRank1);
            ImageLoader.loadImage(familyDetail.avatarList.get(1), ImageSourceType.AVATAR_MID, avatarRank2);
            ImageLoader.loadImage(familyDetail.avatarList.get(2), ImageSourceType.AVATAR_MID, avatarRank3);
        }
    }

    /**
     * Master path: requests group chat info, shows member, setting, share and credit controls plus
     * the activity banner when a fid exists, and makes the family avatar tappable.
     */
    private void setupMasterActions() {
        requestGroupChatInfo();//家族群聊
        ViewVisibleUtils.setVisible(getViewBinding().idTbFamilyMember, getViewBinding().idTbFamilySetting,
                getViewBinding().idTbFamilyShare, getViewBinding().rlFamilyCreditAssign);

        // A blank activity fid hides the banner; otherwise it is shown and loaded from that fid.
        if (TextUtils.isEmpty(this.familyDetail.familyActivityFid)) {
            ViewVisibleUtils.setVisibleGone(false, getViewBinding().mivFamilyActivity);
        } else {
            ViewVisibleUtils.setVisibleGone(getViewBinding().mivFamilyActivity, true);
            ImageLoader3.loadFid(this.familyDetail.familyActivityFid, getViewBinding().mivFamilyActivity);
        }
        // This listener is set only on the master path; the flag makes onResume reload the detail
        // after the avatar screen closes.
        getViewBinding().familyAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshPending = true;
                FamilyInviteRouter.openFamilyAvatar(FamilyDetailActivity.this, familyDetail.familyAvatar, familyId, familyDetail.ownerUid, familyDetail.familyName);
            }
        });
    }

    /**
     * Admin and member path: like the master path without the setting button and avatar tap, plus
     * the exit button when isKitty is true.
     */
    private void setupMemberActions() {
        requestGroupChatInfo();//家族群聊
        ViewVisibleUtils.setVisible(getViewBinding().idTbFamilyMember, getViewBinding().idTbFamilyShare,
                getViewBinding().rlFamilyCreditAssign);
        ViewVisibleUtils.setVisibleGone(isKitty, getViewBinding().tvFamilyExit);

        // Posted so it runs after layout; the cast requires the share button's parent to be a
        // RelativeLayout, and its end margin is set to 0.
        getViewBinding().idTbFamilyShare.post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getViewBinding().idTbFamilyShare.getLayoutParams();
            layoutParams.setMarginEnd(0);
            getViewBinding().idTbFamilyShare.setLayoutParams(layoutParams);
        });
        if (TextUtils.isEmpty(this.familyDetail.familyActivityFid)) {
            ViewVisibleUtils.setVisibleGone(false, getViewBinding().mivFamilyActivity);
        } else {
            ViewVisibleUtils.setVisibleGone(getViewBinding().mivFamilyActivity, true);
            ImageLoader3.loadFid(this.familyDetail.familyActivityFid, getViewBinding().mivFamilyActivity);
        }
    }

    /**
     * Guest path, also taken for Unknown and any other role: the bottom apply bar appears only
     * when the user is not in this family, with the button disabled and relabeled if an
     * application is already pending.
     */
    private void setupGuestActions() {
        if (!this.familyDetail.isInThisFamily) {
            ViewVisibleUtils.setVisibleGone(getViewBinding().llBottomContainer, true);
            ViewVisibleUtils.setGone(getViewBinding().tvLevelEnter);
            ViewUtil.setEnabled(getViewBinding().tvFamilyApplyJoin, !this.familyDetail.hasApplyJoin);
            this.updateApplyJoinButton(this.familyDetail.hasApplyJoin);
        }
    }

    /**
     * Hides every role-dependent control first, so after a re-fetch with a different role nothing
     * from the previous role stays visible.
     */
    private void hideAllActions() {
        ViewVisibleUtils.setGone(getViewBinding().idTbFamilyMember, getViewBinding().idTbFamilyShare, getViewBinding().idTbFamilySetting,
                getViewBinding().rlFamilyCreditAssign, getViewBinding().mivFamilyActivity, getViewBinding().llBottomContainer, getViewBinding().llLiveMembers, getViewBinding().tvFamilyExit);
    }

    /**
     * Sets the dark background, binds family info, then role-dependent views; a later live-member
     * result may switch the background to white.
     */
    private void showFamilyContent() {
        getViewBinding().rlParent.setBackgroundColor(getResources().getColor(ColorRes.color1D212C));
        this.bindFamilyInfo();
        this.refreshAllViews();
    }

    private void bindFamilyInfo() {
        // Clears the block overlay and empty layout left by a failed load.
        ViewVisibleUtils.setGone(getViewBinding().blockView, getViewBinding().emptyLayout.getRoot());

        FamilyAvatarImageView avatarImageView = getViewBinding().familyAvatarView;
        avatarImageView.loadDecorate(FamilyLevelUtils.getDecorateRes(this.familyDetail.familyLevel), this.familyDetail.familyLevel);
        avatarImageView.setAvatar(this.familyDetail.familyAvatar);
        if (!TextUtils.isEmpty(this.familyDetail.familyBackground)) {
            ImageLoader3.loadFidWithType(this.familyDetail.familyBackground, ImageSourceType.ORIGIN_IMAGE, getViewBinding().mivFamilyCover);
        } else {
            // A blank background fid falls back to a fixed default fid.
            ImageLoader3.loadFid("family_detail_bg", getViewBinding().mivFamilyCover);
        }
        TextViewUtils.setText(getViewBinding().tvFamilyName, this.familyDetail.familyName);
        TextViewUtils.setText(getViewBinding().tvFamilyId, String.valueOf(this.familyDetail.familyId));
        // Points still needed for the next level, clamped at 0, e.g. next-level score 2000 and
        // score 2100 shows 0.
        long restExp = this.familyDetail.familyNextLevelScore - this.familyDetail.familyLevelScore;
        TextViewUtils.setText(getViewBinding().tvUpgradeRequiredExp, ResourceUtils.getString(StringRes.string_family_points_require) + ": " + Math.max(restExp, 0));
        TextViewUtils.setText(getViewBinding().tvFamilyCurrentLevel, "Lv" + this.familyDetail.familyLevel);
        TextViewUtils.setText(getViewBinding().tvFamilyNextLevel, "Lv" + this.familyDetail.familyNextLevel);
        // Progress is the share of the current level's span already earned: with current-level
        // score 1000, score 1500 and next-level score 2000, currExp 500 of nextExp 1000 gives 50.
        long currExp = this.familyDetail.familyLevelScore - this.familyDetail.familyCurrentLevelScore;
        long nextExp = this.familyDetail.familyNextLevelScore - this.familyDetail.familyCurrentLevelScore;
        int progress = (int) ((float) currExp / (float) nextExp * 100.0F);
        // When current and next level are equal the bar is shown full regardless of the computed
        // ratio.
        if (familyDetail.familyLevel == this.familyDetail.familyNextLevel)
            progress = fullProgress;
        getViewBinding().pbFamilyExp.setProgress(progress);

        // Right-to-left layouts use a separate background for the level entry.
        if (LayoutDirectionUtils.isRtl(this)) {
            getViewBinding().tvLevelEnter.setBackgroundResource(DrawableRes2.bg_family_detail_level_enter_ar);
        } else {
            getViewBinding().tvLevelEnter.setBackgroundResource(DrawableRes2.bg_family_detail_level_enter);
        }
    }

    /**
     * Shows the live-member grid only when a detail is loaded, the role is known and at least one
     * room exists; otherwise it restores the dark background and hides the section.
     */
    private void updateLiveMembers(List<PbLiveCommon.RoomListElement> roomListElements, List<PbLiveCommon.RoomIdentity> roomIdentities) {
        if (ObjectUtils.isNull(familyDetail) || (familyDetail.familyRole == FamilyRole.Unknown) || ObjectUtils.isNull(roomListElements) || roomListElements.size() <= 0) {
            getViewBinding().rlParent.setBackgroundColor(getResources().getColor(ColorRes.color1D212C));
            ViewVisibleUtils.setGone(getViewBinding().llLiveMembers);
            return;
        }
        // The white background and viewBg are shown together with the list.
        getViewBinding().rlParent.setBackgroundColor(getResources().getColor(ColorRes.white));
        ViewVisibleUtils.setVisible(getViewBinding().viewBg);
        ViewVisibleUtils.setVisible(getViewBinding().llLiveMembers);
        liveMemberAdapter.updateData(roomListElements, roomIdentities);
    }

    /**
     * Order matters: hide everything, apply the role's actions, then description, icons and rank,
     * all of which read familyDetail and expect it loaded.
     */
    private void refreshAllViews() {
        this.hideAllActions();
        switch (this.familyDetail.familyRole) {
            case MASTER:
                this.setupMasterActions();
                break;
            case ADMIN:
            case MEMBER:
                this.setupMemberActions();
                break;
            case Unknown:
            default:
                this.setupGuestActions();
        }
        // A blank declaration hides both the text and its container.
        if (!TextUtils.isEmpty(familyDetail.familyDeclaration)) {
            ViewVisibleUtils.setVisibleGone(true, getViewBinding().llDescContainer, getViewBinding().tvDesc);
            TextViewUtils.setText(getViewBinding().tvDesc, ResourceUtils.getString(StringRes.string_family_desc) + ": " + familyDetail.familyDeclaration);
        } else {
            ViewVisibleUtils.setVisibleGone(getViewBinding().tvDesc, false);
            ViewVisibleUtils.setVisibleGone(getViewBinding().llDescContainer, false);
        }
        this.updateActionIcons();
        // The rank block is shown whenever content loads; showRankAvatars decides which slots
        // appear.
        ViewVisibleUtils.setVisibleGone(getViewBinding().layoutFamilyDetailRank.rlFamilyDetailRank, true);
        this.showRankAvatars();
    }

    /**
     * Reacts to the quit operation started from the exit dialog; results sent for other pages are
     * dropped by the tag check, success closes this screen and failure is ignored here.
     */
    @EventSubscribe
    public void handleExitFamilyResult(@NonNull FamilyMemberOperateHandler.Result result) {
        if (!result.isSenderEqualTo(this.getPageTag())) return;
        if (result.getFlag()) {
            ToastUtils.showToast(StringRes.string_success);
            this.finish();
        }
    }

    /**
     * Handles the apply-join result for this page's own request, dropping results tagged for other
     * pages.
     */
    @EventSubscribe
    public void handleFamilyApplyJoinResult(@NonNull FamilyApplyJoinHandler.Result result) {
        if (!result.isSenderEqualTo(this.getPageTag())) return;
        if (result.getFlag()) {
            // An auto-join family re-fetches the detail so the new role rebuilds the page; no
            // loading dialog is shown on this path.
            if (familyDetail.isAutoJoin()) {
                ApiFamilyService.getFamilyDetail(this.getPageTag(), this.familyId, this.fromTag);
                return;
            }
            // The button stays disabled after a successful application, matching the state onClick
            // set before the request.
            ViewUtil.setEnabled(getViewBinding().tvFamilyApplyJoin, false);
            ToastUtils.showToast(StringRes.string_family_apply_join_success);
            this.updateApplyJoinButton(true);
        } else {
            // On failure an already-applied error keeps the button disabled with the applied
            // label; any other error re-enables it, since onClick disabled it before sending.
            if (result.getErrorCode() == RestApiError.FAMILY_HAS_APPLY_JOIN.getErrorCode()) {
                this.updateApplyJoinButton(true);
                ViewUtil.setEnabled(getViewBinding().tvFamilyApplyJoin, false);
            } else {
                ViewUtil.setEnabled(getViewBinding().tvFamilyApplyJoin, true);
            }
            // Known join errors map to specific toasts; everything else goes to the shared API
            // error handler.
            if ((result.getErrorCode() == RestApiError.FAMILY_ALREADY_JOIN_OTHER.getErrorCode()) ||
                    (result.getErrorCode() == RestApiError.FAMILY_ALREADY_JOIN_THIS.getErrorCode())) {
                ToastUtils.showToast(StringRes.string_family_apply_join_error);
            } else if (result.getErrorCode() == RestApiError.FAMILY_LEVEL_LIMIT.getErrorCode()) {
                ToastUtils.showToast(StringRes.string_family_join_level_limit);
            } else {
                ApiErrorHandler.handleError(result);
            }
        }
    }

    /**
     * Dismisses the loading dialog for any outcome; a failed request or a null detail shows the
     * empty layout with the block view, whose refresh button retries.
     */
    @EventSubscribe
    public void handleFamilyMemberDetailResult(@NonNull FamilyDetailHandler.Result result) {
        if (!result.isSenderEqualTo(this.getPageTag())) return;
        LoadingDialog.dismissDialog(loadingDialog);
        if (result.getFlag()) {
            this.familyDetail = result.getFamilyDetail();
            if (ObjectUtils.isNull(this.familyDetail)) {
                ViewVisibleUtils.setVisibleGone(true, getViewBinding().emptyLayout.getRoot(), getViewBinding().blockView);
            } else {
                this.showFamilyContent();
            }
        } else {
            ViewVisibleUtils.setVisibleGone(true, getViewBinding().emptyLayout.getRoot(), getViewBinding().blockView);
        }
    }

    /**
     * Failure mirrors the empty branch of updateLiveMembers: dark background and hidden section.
     */
    @EventSubscribe
    public void handlerFamilyLiveMemberResult(FamilyLiveMemberHandler.Result result) {
        if (result.flag) {
            updateLiveMembers(result.listElements, result.roomIdentities);
        } else {
            getViewBinding().rlParent.setBackgroundColor(getResources().getColor(ColorRes.color1D212C));
            ViewVisibleUtils.setGone(getViewBinding().llLiveMembers);
        }
    }

    /**
     * Dispatches by view id; most branches need familyDetail and do nothing before it loads, while
     * members, rank, refresh and exit need only familyId.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.miv_family_activity) {
            if (ObjectUtils.isNotNull(familyDetail)) LinkOpener.openLink(this, familyDetail.familyActivityLink); // 家族活动

        } else if (v.getId() == IdRes2.tv_family_apply_join) {
            if (ObjectUtils.isNotNull(familyDetail)) {
                // Disabled before sending so repeated taps cannot send duplicate applications; the
                // result handler decides whether to re-enable it.
                ViewUtil.setEnabled(getViewBinding().tvFamilyApplyJoin, false);
                ApiFamilyService.applyJoinFamily(this.getPageTag(), this.familyId, this.familyDetail.ownerUid);
            }
        } else if (v.getId() == IdRes2.rl_family_credit_assign) {
            if (ObjectUtils.isNotNull(familyDetail))
                FamilyInviteRouter.openCreditAssign(this, this.familyId, this.familyDetail.ownerUid, this.familyDetail.familyRole);
        } else if (v.getId() == IdRes2.id_tb_family_member) {
            FamilyInviteRouter.openFamilyMembers(this, this.familyId);
        } else if (v.getId() == IdRes2.id_tb_family_setting) {
            if (ObjectUtils.isNotNull(familyDetail)) {
                // The flag makes onResume reload the detail after the settings screen closes.
                refreshPending = true;
                FamilyInviteRouter.openFamilySetting(this, familyDetail);
            }
        } else if (v.getId() == IdRes2.id_tb_family_share) {
            if (ObjectUtils.isNotNull(familyDetail))
                FamilyInviteRouter.openFamilyShare(this, familyDetail);
        } else if (v.getId() == IdRes2.id_load_refresh) {
            // Hides the empty layout before retrying; the block view stays until a successful bind
            // hides it.
            ViewVisibleUtils.setGone(getViewBinding().emptyLayout.getRoot());
            requestFamilyDetail();
        } else if (v.getId() == IdRes2.layout_family_detail_rank) {
            FamilyInviteRouter.openFamilyRank(this, this.familyId);
        } else if (v.getId() == IdRes2.tv_level_enter) {
            if (ObjectUtils.isNotNull(familyDetail))
                LinkOpener.openLink(this, familyDetail.rulesPage);
        } else if (v.getId() == IdRes2.tv_family_exit) {
            // The quit request is sent only from the confirm callback; handleExitFamilyResult
            // closes the page on success.
            ConfirmDialog.showExitFamily(this, () -> ApiFamilyService.operateFamilyMember(this.getPageTag(), familyId, ApiFamilyService.FamilyMemberOpType.QUIT, 0L, 0L));
        }
    }

    /**
     * Runs on every resume, including the first, but requests only when the avatar or settings
     * click set the flag; the flag is cleared first so the request fires once, without the loading
     * dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (refreshPending) {
            refreshPending = false;
            ApiFamilyService.getFamilyDetail(this.getPageTag(), this.familyId, this.fromTag);
        }
    }
}
