/*
 * Abstract base for a user profile screen. onCreate reads the target uid and source from the
 * intent and closes the screen when the uid is not positive. Otherwise it sets the subclass
 * layout, wires the listeners and the scroll-driven toolbar, and lets the subclass build its
 * views. Requests are tagged with getPageTag(), and each bus handler drops results from other
 * senders before filling the bound views. The stored profile, the guard history and userId are
 * shared with the click handlers, which check them before acting. Subclasses supply the layout,
 * setupSubViews and onViewClick.
 */
package com.zalmerio.android.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.net.minisock.handler.LiveUserGuardHistoryHandler;
import base.net.minisock.handler.LiveUserGuardProfileHandler;
import base.okhttp.api.secure.biz.handler.LiveRankAllHandler;
import base.okhttp.api.secure.biz.kittyuser.ApiBizKittyUserService;
import base.okhttp.api.secure.biz.kittyuser.KittyUserProfile;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.RoomIdentityEntity;
import base.sys.app.AppPackageUtils;
import base.sys.stat.bigdata.ProfileSourceType;
import base.sys.stat.utils.live.LiveStatUtils;
import base.widget.activity.BaseMixToolbarActivity;
import base.widget.toolbar.ToolbarUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.contact.ContactsActivity;
import com.zalmerio.android.ui.main.widget.FansAvatarContainerView;
import com.zalmerio.android.ui.profile.view.ProfileBackgroundEffectView;
import com.zalmerio.android.ui.profile.view.ProfileBasicInfoView;
import com.zalmerio.android.ui.profile.view.ProfileCountFaceView;
import com.zalmerio.android.ui.profile.view.ProfileLevelView;
import com.zalmerio.android.ui.profile.view.ProfileUserIdView;
import com.live.common.widget.ProfileCarAnimUtil;
import com.live.guardian.GuardianAvatarImageView;
import com.live.guardian.GuardianListDialog;
import com.live.guardian.model.GuardianHistoryRsp;
import com.live.medal.MedalBinder;
import com.lanvalix.router.FamilyInviteRouter;
import app.feed.nav.FeedNavigator;
import com.lanvalix.router.MedalRouter;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserCounter;
import com.lanvalix.data.user.model.UserFamily;
import com.lanvalix.data.user.model.UserIdInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedalShort;
import com.lanvalix.data.user.model.VehicleInformation;
import com.lanvalix.family.FamilyLevelUtils;
import com.lanvalix.family.widget.FamilyAvatarImageView;
import com.lanvalix.md.user.avatar.UserAvatarLoader;
import com.lanvalix.md.user.profile.widget.ProfileMomentsView;
import com.lanvalix.model.protobuf.PbLive;

import lib.image.loader.ImageLoader;
import core.live.api.guard.PageStatReporter;

import java.util.List;

import event.bus.annotation.EventSubscribe;

import widget.nice.common.FitsWindowFrameLayout;
import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

abstract class BaseProfileActivity extends BaseMixToolbarActivity {
    @BindView(R.id.id_root_view)
    protected FitsWindowFrameLayout toolbarContainer;
    @BindView(R.id.id_nested_scroll_view)
    protected NestedScrollView profileScrollView;
    @BindView(R.id.id_profile_level_view)
    protected ProfileLevelView profileLevelView;
    @BindView(R.id.id_basic_info_view)
    protected ProfileBasicInfoView profileBasicInfoView;
    @BindView(R.id.id_face_count_view)
    protected ProfileCountFaceView profileCountFaceView;
    @BindView(R.id.id_background_effect_view)
    protected ProfileBackgroundEffectView profileBgEffectView;
    @BindView(R.id.id_me_top_fans_layout)
    protected FansAvatarContainerView topFansAvatarContainerView;
    @BindView(R.id.id_me_knight_layout)
    protected View guardianKnightContainer;
    @BindView(R.id.id_profile_gold_user_id_view)
    protected ProfileUserIdView profileGoldIdView;
    @BindView(R.id.id_profile_user_id_view)
    protected ProfileUserIdView profileUserIdView;
    @BindView(R.id.id_profile_guardian_picture_img)
    protected GuardianAvatarImageView guardianAvatarImageView;
    @BindView(R.id.id_profile_family_container)
    protected View profileFamilyContainer;
    @BindView(R.id.id_profile_medal_container)
    protected View profileMedalContainer;
    @BindView(R.id.id_profile_moments_view)
    protected ProfileMomentsView profileMomentsView;


    /**
     * Target user read from the "uid" extra; onCreate closes the screen when it is zero or
     * negative.
     */
    protected long userId;
    /**
     * Last profile delivered with a successful result. Click handlers, setupUserIds and
     * setupFamilyInfo read it, and it stays null until a result arrives.
     */
    protected KittyUserProfile kittyUserProfile;
    /**
     * Set from every guard-history result, null included; the guardian avatar click does nothing
     * while it is null.
     */
    protected GuardianHistoryRsp guardHistory;
    /**
     * Replaced in readIntentExtras. A guardian deep-link source makes the profile result open the
     * guardian list with buying turned on.
     */
    protected ProfileSourceType sourceType = ProfileSourceType.UNKNOWN;

    /**
     * Opens the guardian list for the profile user when the guardian avatar is tapped. It uses the
     * user id for both room identity fields and picks the entrance by the app package check.
     * Unlike showGuardianList, it reports no statistic and leaves buying closed.
     */
    private final class GuardianClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.id_profile_guardian_picture_img && ObjectUtils.isNotNull(guardHistory)) {
                // Taps in quick succession are dropped so that only one dialog opens.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                GuardianListDialog dialog = GuardianListDialog.newInstance(BaseProfileActivity.this,
                        new RoomIdentityEntity(userId, userId),
                        AppPackageUtils.INSTANCE.isKitty() ? PbLive.GuardBidEntrance.kGuardBidEntrance_personal : PbLive.GuardBidEntrance.kGuardBidEntrance_personal4mico);
                dialog.showDialog();
            }
        }
    }

    /**
     * Count view clicks go through onBaseViewClick, and the moments view opens either feed
     * creation or the target user's feeds.
     */
    protected void setupListeners() {
        toolbarContainer.setOnApplyFitsWindowCallback(profileBasicInfoView);
        guardianAvatarImageView.setOnClickListener(new GuardianClickListener());
        profileCountFaceView.setOnClickListener(this::onBaseViewClick);
        profileMomentsView.setCallback(new ProfileMomentsView.Callback() {
            @Override
            public void onCreateClicked() {
                FeedNavigator.openMyFeeds(BaseProfileActivity.this, true);
            }

            @Override
            public void onViewClicked() {
                // Falls back to an empty background while the profile or its extension is not
                // loaded.
                String circleBackground = "";
                if (ObjectUtils.nonNull(kittyUserProfile) && ObjectUtils.nonNull(kittyUserProfile.getUserExtend())) {
                    circleBackground = kittyUserProfile.getUserExtend().getCircleBg();
                }
                FeedNavigator.openUserFeeds(BaseProfileActivity.this, userId, circleBackground);
            }
        });
        // Resets the fan slots and the background effect before any result arrives.
        topFansAvatarContainerView.setFansAvatars(null);
        profileBgEffectView.setupViews("");
    }

    /** 设置守护我的头像 */
    protected void showGuardMeAvatars(List<String> guardImgUrls) {
        // Shows the guardian container, then fills its three fixed slots in order; with two URLs,
        // the third slot gets an empty string.
        ViewVisibleUtils.setVisibleGone(guardianKnightContainer, true);
        MicoImageView[] imageViews = new MicoImageView[3];
        imageViews[0] = guardianKnightContainer.findViewById(2131296362);
        imageViews[1] = guardianKnightContainer.findViewById(2131296363);
        imageViews[2] = guardianKnightContainer.findViewById(2131296364);
        for (int i = 0; i < 3; i++) {
            String url = "";
            if (guardImgUrls.size() > i) {
                url = guardImgUrls.get(i);
            }
            ImageLoader.displayImage(url, ImageSourceType.AVATAR_MID, imageViews[i]);
        }
    }

    /**
     * Returns null until a profile has been stored.
     */
    protected UserInfo getProfileUserInfo() {
        if (ObjectUtils.isNotNull(kittyUserProfile)) {
            return kittyUserProfile.getUserInfo();
        }
        return null;
    }

    protected void readIntentExtras(Intent intent) {
        // A missing uid extra reads as 0.
        userId = intent.getLongExtra("uid", 0L);
        String source = intent.getStringExtra("source");
        sourceType = ProfileSourceType.which(source);
    }

    /**
     * Handles profile results only for this page's own requests. The profile is stored before the
     * views are filled, because getProfileUserInfo, setupUserIds and setupFamilyInfo read the
     * field. Nothing is updated on a failed flag, a null profile or a profile without user info.
     */
    @EventSubscribe
    protected void onUserProfileHandlerResult(ApiBizKittyUserService.KittyUserProfileResult kittyUserProfileResult) {
        if (!kittyUserProfileResult.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (kittyUserProfileResult.getFlag()) {
            KittyUserProfile userProfile = kittyUserProfileResult.getKittyUserProfile();
            if (ObjectUtils.nonNull(userProfile)) {
                kittyUserProfile = userProfile;
                UserInfo userInfo = getProfileUserInfo();
                if (ObjectUtils.isNotNull(userInfo)) {
                    if (ObjectUtils.nonNull(profileBasicInfoView)) {
                        profileBasicInfoView.setupViews(userProfile);
                    }
                    if (ObjectUtils.nonNull(profileCountFaceView)) {
                        profileCountFaceView.setupCountViewsWith(userProfile, isSelfProfile());
                    }
                    if (ObjectUtils.nonNull(profileMomentsView)) {
                        // The circle count falls back to 0 when the profile carries no counter.
                        UserCounter userCounter = userProfile.getUserCounter();
                        profileMomentsView.setupViews(isSelfProfile(),
                                userProfile.getCircleImgs(),
                                ObjectUtils.nonNull(userCounter) ? userCounter.getCircleCount() : 0L,
                                userProfile.getLastFeedType(),
                                PayStateUtils.isPayEnabled());
                    }
                    if (ObjectUtils.nonNull(profileLevelView)) {
                        profileLevelView.setupViews(userProfile);
                    }
                    setupUserIds();
                    if (ObjectUtils.nonNull(profileBgEffectView)) {
                        profileBgEffectView.setupViews(ObjectUtils.isNotNull(userInfo) ? userInfo.getAvatar() : "");
                    }
                    setupMedals(userProfile.getUserMetalCount(), userProfile.getUserMedals(), ObjectUtils.isNotNull(userInfo) ? userInfo.getGendar() : Gendar.UNKNOWN);
                    setupFamilyInfo();
                    // The arrival animation plays only for a vehicle id other than 0.
                    if (userProfile.getVehicleInformation().getId() != 0) {
                        playVehicleAnim(userProfile.getVehicleInformation());
                    }
                    // Opening from a guardian deep link shows the guardian list with buying open
                    // once the profile has loaded.
                    if (sourceType == ProfileSourceType.DEEPLINK_PROFILE_GUARDIAN) {
                        showGuardianList(true);
                    }
                }
            }
        }
    }

    /**
     * Shows the guard-me avatars for this page's successful guard-profile results.
     */
    @EventSubscribe
    public void onGuardianInfoResult(LiveUserGuardProfileHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (result.getFlag()) {
            List<String> guardAvatars = result.getGuardMeAvatars();
            showGuardMeAvatars(guardAvatars);
        }
    }

    /**
     * Passes the rank list to the fan avatars regardless of the result flag; the container keeps
     * only the first three entries.
     */
    @EventSubscribe
    protected void onLiveRankAllHandler(LiveRankAllHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (ObjectUtils.isNotNull(topFansAvatarContainerView)) {
            topFansAvatarContainerView.setFansAvatars(result.getLiveRankUsers());
        }
    }

    /**
     * Stores whatever guard history came back. When it is present, the handler stamps it with the
     * current time in milliseconds and loads the guardian's avatar into the guardian image.
     */
    @EventSubscribe
    protected void onGuardianInfoHandlerResult(LiveUserGuardHistoryHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        guardHistory = result.getLiveGuardHistoryRsp();
        if (guardHistory != null) {
            guardHistory.updateTime = System.currentTimeMillis();
            UserAvatarLoader.loadAvatar(guardHistory.getGuardian(), guardianAvatarImageView.getAvatarCiv(), ImageSourceType.AVATAR_MID);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void setupSubViews();

    /**
     * Returning true switches the count views, the moments view and several click targets to their
     * own-profile behaviour.
     */
    protected boolean isSelfProfile() {
        return false;
    }

    /**
     * Any item click opens the guardian list without buying.
     */
    public void onItemClick(View view, int position) {
        showGuardianList(false);
    }

    /**
     * Reports the user, in both room identity fields and as the user id, under this page's tag.
     */
    protected void bindRoomIdentity(long userId) {
        RoomIdentityEntity identity = new RoomIdentityEntity(userId, userId);
        PageStatReporter.sendRoomIdentity(getPageTag(), identity);
        PageStatReporter.sendUserId(getPageTag(), userId);
    }

    /**
     * Requests the profile and the full live rank for the target user under this page's tag. The
     * answers arrive in onUserProfileHandlerResult and onLiveRankAllHandler.
     */
    protected void loadUserStatus(long targetUid) {
        ApiBizKittyUserService.Requests.loadProfile(getPageTag(), targetUid);
        ApiLiveService.getLiveRankAll(getPageTag(), targetUid);
        bindRoomIdentity(targetUid);
    }

    /**
     * Runs only when the scroll crosses the threshold. When shown, the title is the user name and
     * the container becomes selected and clickable; when hidden, the title is cleared. Padding is
     * applied with the inverse of shown.
     */
    protected void updateToolbarState(boolean shown) {
        String title = "";
        if (shown) {
            title = profileBasicInfoView.getUserNameTxt();
        }
        ToolbarUtils.setTitle(fixedToolbar, title);
        ViewUtil.setSelected(toolbarContainer, shown);
        ViewUtil.setClickable(toolbarContainer, shown);
        applyToolbarPadding(!shown, true);
    }

    /**
     * The animation helper observes this activity's lifecycle and plays over the window's decor
     * view, covering the whole screen.
     */
    protected void playVehicleAnim(VehicleInformation information) {
        ProfileCarAnimUtil carAnimUtil = new ProfileCarAnimUtil();
        getLifecycle().addObserver(carAnimUtil);
        carAnimUtil.play((ViewGroup) getWindow().getDecorView(), information);
    }

    /**
     * The local userId shadows the field: the displayed ids come from the loaded profile, while
     * the isMe check uses the page's target id.
     */
    protected void setupUserIds() {
        if (ObjectUtils.nonNull(kittyUserProfile) && ObjectUtils.nonNull(kittyUserProfile.getUserInfo())) {
            long userId = kittyUserProfile.getUserInfo().getUserId();
            UserIdInfo userIdInfo = new UserIdInfo(userId, kittyUserProfile.getGoldID() ,kittyUserProfile.getIsCharmingId());


            boolean hasGoldId = userIdInfo.isGoldId();
            // The gold id view is made invisible rather than gone, so it keeps its space.
            ViewVisibleUtils.setVisibleInvisible(profileGoldIdView, hasGoldId);
            if (hasGoldId) {
                profileGoldIdView.setupViews(userIdInfo.getUserIdView(), true);
            }


            profileUserIdView.setupViews(String.valueOf(userId), false);
            // The ternary binds last, so the plain id is hidden only when viewing another user who
            // has a gold id. On the own profile, or without a gold id, it stays visible.
            ViewVisibleUtils.setVisibleInvisible(profileUserIdView,
                    !ProfileSourceHelper.isMe(this.userId) && hasGoldId ? false : true);
        }
    }

    /**
     * Gathers three medal images and two texts from the medal container and hands them to
     * MedalBinder with the count, the list, the target id and the gender.
     */
    protected void setupMedals(int count, List<UserMedalShort> medalShortList, Gendar gendar) {
        long targetUid = userId;
        MicoImageView[] medalImageViews = new MicoImageView[]{
                profileMedalContainer.findViewById(2131299036),
                profileMedalContainer.findViewById(2131299037),
                profileMedalContainer.findViewById(2131299038),
        };
        MedalBinder.bind(count, medalShortList, targetUid, gendar, medalImageViews,
                profileMedalContainer,
                (TextView) profileMedalContainer.findViewById(2131299779),
                (TextView) profileMedalContainer.findViewById(2131299778));
    }

    /**
     * Shows the family block only for a family whose id is above 0, and sets it gone otherwise. A
     * level of 3 reads "Lv3".
     */
    protected void setupFamilyInfo() {
        if (ObjectUtils.isNotNull(kittyUserProfile) && ObjectUtils.isNotNull(kittyUserProfile.getUserInfo())) {
            UserFamily userFamily = kittyUserProfile.getUserFamily();
            boolean showFamily = ObjectUtils.nonNull(userFamily) && userFamily.getFamilyId() > 0;
            ViewVisibleUtils.setVisibleGone(profileFamilyContainer, showFamily);
            if (showFamily) {
                FamilyAvatarImageView ivAvatar = profileFamilyContainer.findViewById(2131296665);
                TextView tvFamilName = profileFamilyContainer.findViewById(2131299651);
                TextView tvFamilLevel = profileFamilyContainer.findViewById(2131299648);
                ivAvatar.loadDecorate(FamilyLevelUtils.getDecorateRes(userFamily.getFamilyLevel()), userFamily.getFamilyLevel());
                ivAvatar.setAvatar(userFamily.getFamilyAvatar());
                TextViewUtils.setText(tvFamilName, userFamily.getFamilyName());
                TextViewUtils.setText(tvFamilLevel, "Lv" + userFamily.getFamilyLevel());
            }
        }
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = createToolbarBuilder();
        builder.setMode(1);
        return builder.build();
    }

    /**
     * Handles the bound view clicks and the count view clicks. Cases that return are fully handled
     * here, while the family case and any other id continue to the subclass's onViewClick.
     */
    @OnClick({2131297094, 2131297147, 2131297227, 2131297235, 2131297873, 2131297877, 2131297885, 2131297887})
    public final void onBaseViewClick(View v) {
        final boolean isSelfProfile = isSelfProfile();
        switch (v.getId()) {
            // These two ids both open the medal wall for the target user.
            case 2131297094:
            case 2131297887:
                MedalRouter.openMedalWall(this, userId, 1);
                return;
            // The contacts mode is 2 on the own profile and 1 otherwise; the next case passes 1
            // and 0.
            case 2131297147:
                ContactsActivity.start(this, userId, isSelfProfile ? 2 : 1);
                return;
            case 2131297227:
                ContactsActivity.start(this, userId, isSelfProfile ? 1 : 0);
                return;
            // Only the own profile opens contacts here, with mode 0.
            case 2131297235:
                if (isSelfProfile) {
                    ContactsActivity.start(this, userId, 0);
                }
                return;
            // Fast repeat taps are ignored before the guardian list opens without buying.
            case 2131297873:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                showGuardianList(false);
                return;
            // Needs a loaded profile. The own user goes to medal editing; for anyone else, that
            // user's medals are listed.
            case 2131297877:
                UserInfo userInfo = getProfileUserInfo();
                if (ObjectUtils.isNotNull(userInfo) && ObjectUtils.isNotNull(kittyUserProfile)) {
                    if (ProfileSourceHelper.isMe(userInfo.getUid())) {
                        MedalRouter.openMedalEdit(this);
                    } else {
                        MedalRouter.openUserMedals(this, userInfo);
                    }
                }
                return;
            // Opens the family only when one is loaded, then still falls through to onViewClick.
            case 2131297885:
                if (kittyUserProfile != null && ObjectUtils.nonNull(kittyUserProfile.getUserFamily())) {
                    FamilyInviteRouter.openFamily(this, kittyUserProfile.getUserFamily().getFamilyId());
                }
                break;
            default:
                break;
        }
        onViewClick(v);
    }

    public abstract void onViewClick(View v);

    /**
     * Logs a guardian-list statistic, 2 for the own profile and 3 otherwise, then opens the list.
     * openBuy decides whether buying opens when the dialog shows.
     */
    protected void showGuardianList(boolean openBuy) {
        LiveStatUtils.reportGuardianList(ProfileSourceHelper.isMe(userId) ? 2 : 3);
        GuardianListDialog dialog = GuardianListDialog.newInstance(this,
                new RoomIdentityEntity(userId, userId),
                AppPackageUtils.INSTANCE.isKitty() ? PbLive.GuardBidEntrance.kGuardBidEntrance_personal : PbLive.GuardBidEntrance.kGuardBidEntrance_personal4mico);
        dialog.setOpenBuyOnShow(openBuy);
        dialog.showDialog();
    }

    /**
     * The intent is read before any layout, so an invalid id can finish the screen with no
     * animation. The later steps follow setContentView because they use the views bound from the
     * layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras(getIntent());
        if (userId <= 0) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        setContentView(getLayoutId());
        setupListeners();
        setupScrollListener();
        setupSubViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null-checked because onCreate can return before any layout is set.
        if (ObjectUtils.isNotNull(profileBgEffectView)) {
            profileBgEffectView.resumeEffect();
        }
    }

    /**
     * Shows the compact toolbar once scrolling passes half of a background dimension minus 24dp.
     * For example, a 200px dimension with 24dp at 72px gives (200-72)/2 = 64px.
     */
    private void setupScrollListener() {
        final int bgHeightDiff = (ResourceUtils.getDimen(2131165411) - ResourceUtils.dpToPx(24.0F)) / 2;
        profileScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int basicInfoHeight;
            boolean toolbarShown;
            int threshold = bgHeightDiff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The info view's height is 0 before layout, so it is read again on each scroll
                // until it is positive.
                if (basicInfoHeight <= 0) {
                    basicInfoHeight = profileBasicInfoView.getHeight();
                }
                boolean show = scrollY > threshold;
                // toolbarShown makes updateToolbarState run only when scrolling crosses the
                // threshold, not on every scroll event.
                if (toolbarShown && !show) {
                    toolbarShown = false;
                    updateToolbarState(false);
                } else if (!toolbarShown && show) {
                    toolbarShown = true;
                    updateToolbarState(true);
                }
                // The background effect receives every scroll position together with the info
                // view's height.
                profileBgEffectView.onScroll(scrollY, basicInfoHeight);
            }
        });
    }
}
