/*
 * Runs the app's main screen: a tabbed pager under a collapsing app bar, with toolbar icons, an
 * avatar and a broadcast button for starting a live session. Injected DataManager, MainPresenter
 * and event Bus are read in initData, which also fills preferences and userModel; initViews, the
 * lifecycle callbacks and click handlers all depend on those fields. Each tab change or page
 * selection re-points the app bar and broadcast-button behaviors at that page's RecyclerView. A
 * delayed GuideHandler message, scheduled in onResume and cancelled in onPause, pops the broadcast
 * tip, while task and live guides are chosen in showGuideIfNeeded.
 */
package com.zalmerio.android.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmerio.android.R;
import com.zalmerio.android.event.LiveClosedEvent;
import com.zalmerio.android.common.WeakHandler;
import com.zalmerio.android.base.app.AppManager;
import com.zalmerio.android.base.util.AppUpdater;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.TimeUtils;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.util.CachePaths;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.util.PermissionUtils;
import com.zalmerio.android.util.ProfileHelper;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.task.MyTaskModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.task.MyTaskResponse;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.service.NotificationSyncService;
import com.zalmerio.android.streamingsdk.StreamingPusher;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.chatroom.LiveActivity;
import com.zalmerio.android.ui.chatroom.widget.LiveDialog;
import com.zalmerio.android.ui.chatroom.widget.PrepareLiveDialog;
import com.zalmerio.android.ui.feed.FeedList;
import com.zalmerio.android.ui.main.adapter.MainPagerAdapter;
import com.zalmerio.android.ui.main.behavior.AppBarLayoutNoEmptyScrollBehavior;
import com.zalmerio.android.ui.main.behavior.ScaleNavigationBehavior;
import com.zalmerio.android.ui.main.presenter.MainPresenter;
import com.zalmerio.android.ui.main.widget.InterceptCoordinatorLayout;
import com.zalmerio.android.ui.main.widget.ScaleUtils;
import com.zalmerio.android.ui.main.widget.splash.SplashView;
import com.zalmerio.android.ui.search.SearchActivity;
import com.zalmerio.android.ui.user.MainMeActivity;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.zalmerio.android.ui.widget.popup.PopupView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;

import javax.inject.Inject;

@NBSInstrumented
public class MainActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, LiveDialog.LiveDialogListener, FeedList.FeedItemListener,
        MaiThemeGuideFragment.OnThemeChosenListener, MainView, SplashView, PopupView.PopupClickListener, TraceFieldInterface {

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Builds an intent whose mode extra initData reads into launchMode; FROM_WIDGET (1) makes
     * startLiveIfNeeded open LiveActivity and onRestart restart the app, and 2 lets
     * checkStartupGuide show the welcome screen.
     */
    public static Intent createWidgetLaunchIntent(Context context, int mode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("widget_launch_to_main", mode);
        return intent;
    }

    /**
     * The tab index set here is read by selectTabFromIntent, both on first launch and through
     * onNewIntent when the activity is reused.
     */
    public static Intent createTabIntent(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_index", tabIndex);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTabFromIntent(intent);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        setupActionBar();
        // Reloads the avatar each time the screen becomes visible, so avatar changes made
        // elsewhere show on return.
        loadAvatar(userModel);

        if (preferences.hasPendingLiveNotice()) {
            // Clears the pending flag before showing the notice so it is shown only once.
            preferences.clearPendingLiveNotice();
            presenter.showLiveNotice(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.onRestarted(this);

        if (FROM_WIDGET == launchMode) {
            AppManager.getInstance().restart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offset listener is added here and removed in onPause, so icon fading only runs while
        // the screen is in the foreground.
        mAppBarLayout.addOnOffsetChangedListener(this);

        startService(NotificationSyncService.newIntent(this).setAction("action_sync_request"));
        // Queues the broadcast tip five seconds later; onPause cancels the message and dismisses
        // any open tip, so it never appears after leaving.
        scheduleGuide();
        if (wasPaused) {
            presenter.resumeSync();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(this);
        startService(NotificationSyncService.newIntent(this).setAction("action_stop_request"));
        wasPaused = true;
        cancelGuide();
        if (guideView != null) {
            guideView.dismiss();
        }
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        if (liveDialog != null && liveDialog.isShowing()) {
            liveDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        releaseResources(this);
        // Unregisters from the bus so closeLive is not delivered to a destroyed activity.
        eventBus.unregister(this);
        super.onDestroy();
        if (liveDialog != null) liveDialog.release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // closeLive reads this flag to decide whether a dialog can be shown.
        this.windowFocused = hasFocus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Defaults to NONE_WIDGET (0) when the intent carries no mode.
        launchMode = getIntent().getIntExtra("widget_launch_to_main", NONE_WIDGET);
        preferences = dataManager.getAccountManager();
        userModel = dataManager.getCurrentUser();
        // preferences and userModel are filled first because the presenter and later view setup
        // read them.
        presenter.init(this, this, userModel);
        if (!preferences.isDeviceRegistered() && !TimeUtils.isDateValid(preferences.getLastSyncDate())) {
            preferences.setLastSyncTime(TimeUtils.now());
        }
        if (preferences != null) {
            preferences.syncAccount();
        }
        eventBus.register(this);
        // 72 dp converted to pixels is the app bar travel used by onOffsetChanged to scale the
        // icons.
        scrollRange = DensityUtils.dp2px(getResources(), 72.0F);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        setupTabs();
        selectTabFromIntent(getIntent());
        // Uses preferences loaded in initData, so initData must run before this.
        updateBroadcastIcon(preferences.getBroadcastMode());
        showRedDotIfNeeded();
        checkStartupGuide();
    }

    @Override
    protected void startLiveIfNeeded() {
        if (FROM_WIDGET == launchMode) {
            startActivity(LiveActivity.createIntent(this));
        }
    }

    @Override
    public void attachPresenter() {
        getActivityComponent().inject(this);
    }

    @Subscribe
    public void closeLive(LiveClosedEvent event) {
        if (windowFocused) {
            // Clearing the flag means a second close event arriving before focus returns does not
            // attach another dialog.
            windowFocused = false;
            liveDialog = new LiveDialog(this);
            liveDialog.setListener(this);
            liveDialog.attachTo(mInterceptCoordinatorLayout);
            AnalyticsTracker.trackLiveDialogShown(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch resets the flag, so a back press after touching shows the toast again instead
        // of leaving.
        backPressedOnce = false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // a second back press within the interval, with no touch in between, leaves the screen
        if (isRepeatedWithin(2000L) && backPressedOnce) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, R.string.main_twice_back, Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
        }
    }

    @OnClick(R.id.iv_search)
    public void goSearchActivity(View view) {
        startActivity(SearchActivity.createIntent(this));
    }

    @OnClick(R.id.miv_avatar)
    public void goMainMeActivity(View view) {
        startActivity(MainMeActivity.newIntent(this));
        // The red dot is hidden only once, the first time the profile is opened while it is
        // unread.
        if (preferences != null && preferences.hasRedDot() && !preferences.isRedDotRead()) {
            preferences.setRedDotRead(true);
            mRedDotIv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.iv_main_broadcast)
    public void prepareToLive(View v) {
        // The camera is opened only when both checks pass; otherwise the preparation dialog is
        // shown instead.
        if (StreamingPusher.checkEnableOpenCamera() && PermissionUtils.hasCameraPermission()) {
            presenter.openLiveCamera(this);
        } else {
            PrepareLiveDialog.createDialog(getSupportFragmentManager()).setCancelable(true).show();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showToastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startLive() {
        startActivity(LiveActivity.createIntent(this));
    }

    @Override
    public void showToastResource(int res) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateDialog(final boolean mandatory) {
        // mandatory is passed on so the dialog factory can decide whether the dialog may be
        // cancelled.
        final AlertDialog dialog = DialogUtils.createConfirmDialog(this,
                null,
                getString(R.string.dialog_update_content),
                getString(R.string.dialog_update_confirm),
                getString(R.string.global_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, -1,
                mandatory);
        dialog.show();
        // Buttons are looked up after show(), because an AlertDialog creates them only when shown.
        final Button confirmBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancelBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        confirmBtn.setTextColor(getResources().getColor(R.color.primary));
        cancelBtn.setTextColor(getResources().getColor(R.color.text_primary));
        // replaces the dialog's own handler so a mandatory update keeps the dialog open
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Only an optional update closes the dialog; a mandatory one stays up after
                // opening the update URL.
                if (!mandatory) {
                    dialog.dismiss();
                }
                String url = dataManager.getAccountManager().getUpdateUrl();
                AppUpdater.openUrl(MainActivity.this,url);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void updateUser(UserModel userModel) {
        this.userModel = userModel;
        loadAvatar(this.userModel);
    }

    @Override
    public void onLiveStatusChanged(boolean isStarted) {
        if (!isStarted) {
            DialogUtils.dismissDialog(this);
        }
    }

    @Override
    public void onTaskLoaded(MyTaskResponse response) {
        // An empty task list counts as all done, so it also triggers the completion screen.
        if (isAllTasksDone(response)) {
            dismissTaskGuide();
        }
    }

    @Override
    public void handleDialogAction(int action) {
        // Action 0 opens the store listing and action 1 the user's profile, both resetting the
        // update prompt flag; action 2 marks the update dismissed and stamps the sync time only
        // while an update is pending; any other value is ignored.
        if (action == 0) {
            String googlePlay = "https://play.google.com/store/apps/details?id=com.zalmerio.android";
            AppUpdater.openUrl(this, googlePlay);
            preferences.setUpdatePromptShown(false);
        } else if (action == 1) {
            ProfileHelper.showProfile(this, userModel);
            preferences.setUpdatePromptShown(false);
        } else if (action == 2) {
            if (preferences.shouldShowUpdate()) {
                preferences.setUpdateDismissed(true);
                preferences.setLastSyncTime(TimeUtils.now());
            }
        }
    }

    @Override
    public void onViewStateChanged(View avatar, int status, boolean indicator) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // fade and shrink the toolbar icons as the app bar collapses
        float decrease = Math.abs(offset / scrollRange);
        float alpha = 1 - decrease > 1 ? 1 : 1 - decrease;
        mLogoIv.setAlpha(ScaleUtils.getAlpha(alpha));
        mSearchIv.setAlpha(ScaleUtils.getAlpha(alpha));
        mAvatarIv.setAlpha(ScaleUtils.getAlpha(alpha));
        mRedDotIv.setAlpha(ScaleUtils.getAlpha(alpha));
        float scale = ScaleUtils.getScale(alpha);
        mLogoIv.setScaleX(scale);
        mLogoIv.setScaleY(scale);
        mSearchIv.setScaleX(scale);
        mSearchIv.setScaleY(scale);
        mAvatarIv.setScaleX(scale);
        mAvatarIv.setScaleY(scale);
        mRedDotIv.setScaleX(scale);
        mRedDotIv.setScaleY(scale);
    }

    @Override
    public void onPageSelected(int position) {
        attachScrollBehavior(position);
    }

    @Override
    public void onThemeChosen(int type) {
        // Saves the theme, then swaps the broadcast icon and tells the adapter so the pages follow
        // the same theme.
        preferences.setSelectedTheme(type);
        updateBroadcastIcon(type);
        pagerAdapter.setTheme(type);
    }

    @Override
    public void showLiveEntry() {
        // Reveals the content that checkStartupGuide hid before the welcome screen, then runs the
        // guide check it skipped.
        mInterceptCoordinatorLayout.setVisibility(View.VISIBLE);
        showGuideIfNeeded();
    }

    // shows the delayed "start broadcast" tip
    class GuideHandler extends WeakHandler {

        public GuideHandler(Object owner) {
            super(owner);
        }

        @Override
        protected void handleMessage(Object owner, Message msg) {
            if (owner != null) {
                switch (msg.what) {
                    case GUIDE_INDEX:
                        if (!"TH".equals(userModel.getCountry())) {
                            if (navigationBehavior.isScaledDown()) return;
                            // The popup is created once and reused, and onPause dismisses it.
                            if (guideView == null) {
                                guideView = new PopupView(MainActivity.this);
                            }
                            guideView.show(mBroadcastIv, mInterceptCoordinatorLayout, getString(R.string.start_broadcast_guide), getResources().getColor(R.color.guide_tips_bg), getResources().getColor(R.color.guide_tips_textColor),
                                    1,0,0);
                            preferences.setLiveGuideShown(false);
                        }
                        break;
                }
            }
        }
    }

    private void setupTabs() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this, mTabLayout);
        pagerAdapter.setListener(this);
        // Keeping every page offscreen keeps each page's RecyclerView alive, so getPageView can
        // return a view for any tab.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        // Page 1 is the starting tab unless selectTabFromIntent picks another.
        mViewPager.setCurrentItem(1);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(MainPagerAdapter.titles[i]);
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The index is stored, the pager is synced and the scroll behaviors are re-pointed
                // at the new page before the adapter is told.
                currentTabIndex = tab.getPosition();
                mViewPager.setCurrentItem(currentTabIndex);
                attachScrollBehavior(currentTabIndex);
                pagerAdapter.onTabSelected(currentTabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                pagerAdapter.onTabReselected(tab.getPosition());
            }
        });
    }

    /**
     * Reuses the behaviors already installed when they have the expected type, otherwise installs
     * new ones, then points both at the given page's RecyclerView.
     */
    private void attachScrollBehavior(int currentIndex) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        RecyclerView pageView = pagerAdapter.getPageView(currentIndex);
        AppBarLayoutNoEmptyScrollBehavior behavior;
        if (params.getBehavior() != null && params.getBehavior() instanceof AppBarLayoutNoEmptyScrollBehavior) {
            behavior = (AppBarLayoutNoEmptyScrollBehavior) params.getBehavior();
        } else {
            behavior = new AppBarLayoutNoEmptyScrollBehavior(this);
            params.setBehavior(behavior);
        }
        behavior.setScrollView(pageView);
        // If the new page cannot scroll, the app bar is expanded so it is not left collapsed above
        // a list that cannot bring it back.
        if (!behavior.isScrollable(mAppBarLayout, pageView)) {
            mAppBarLayout.setExpanded(true, true);
        }

        CoordinatorLayout.LayoutParams navigationParams =
                (CoordinatorLayout.LayoutParams) mBroadcastIv.getLayoutParams();
        if (navigationParams.getBehavior() != null &&
                navigationParams.getBehavior() instanceof ScaleNavigationBehavior) {
            navigationBehavior = (ScaleNavigationBehavior) navigationParams.getBehavior();
        } else {
            navigationBehavior = new ScaleNavigationBehavior<>(this);
            navigationParams.setBehavior(navigationBehavior);
        }
        navigationBehavior.updateForScrollTarget(mBroadcastIv,pageView);
    }

    private void loadAvatar(UserModel user) {
        // A source of 2 with a cached file present loads the local image; the signature keys the
        // image cache so an updated file is loaded again rather than served from cache.
        int avatarSource = dataManager.getAccountManager().getAvatarSource();
        File avatarFile = new File(CachePaths.getAvatarCachePath());
        mAvatarIv.setUserBadge(this, user);
        if (avatarSource == 2 && avatarFile.exists()) {
            ImageLoader.with(this)
                    .load(CachePaths.getAvatarCachePath())
                    .signature(dataManager.getAccountManager().getAvatarSignature())
                    .into(mAvatarIv);
        } else {
            // Otherwise the remote avatar at QUALITY_XSMALL (4) is loaded with a default
            // placeholder while it downloads.
            String avatarUrl = AvatarUrlHelper.getAvatarUrl(user, QUALITY_XSMALL);
            ImageLoader.with(this)
                    .load(avatarUrl)
                    .placeholder(R.drawable.profile_avatar_default)
                    .into(mAvatarIv);
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void showRedDotIfNeeded() {
        if (preferences != null && preferences.hasRedDot() && !preferences.isRedDotRead()) {
            mRedDotIv.setVisibility(View.VISIBLE);
        }
    }

    private void checkStartupGuide() {
        if (2 == launchMode) {
            // With launch mode 2 and more than LIVE_GUIDE_INTERVAL (300000 ms, five minutes) since
            // the last live, the content is hidden and the welcome screen shown; showLiveEntry
            // later reveals it.
            if (System.currentTimeMillis() - preferences.getLastLiveTime() > LIVE_GUIDE_INTERVAL) {
                mInterceptCoordinatorLayout.setVisibility(View.INVISIBLE);
                Navigator.showWelcome(this);
                return;
            }
        }
        showGuideIfNeeded();
    }

    private void selectTabFromIntent(Intent intent) {
        if (intent != null) {
            // -1 marks an intent without a tab; onNewIntent may call this before the pager is
            // bound, hence the null check.
            int tabIndex = intent.getIntExtra("tab_index", -1);
            if (mViewPager != null && tabIndex != -1) mViewPager.setCurrentItem(tabIndex);
        }
    }

    private void dismissTaskGuide() {
        if (preferences != null) {
            Navigator.showTaskCompleted(this);
            preferences.setTaskCompleted(true);
        }
    }

    private boolean isAllTasksDone(MyTaskResponse response) {
        // Example: statuses 3, 3, 1 return false at the third task; only a list whose every status
        // is 3 returns true.
        for (MyTaskModel task : response.getBasicTaskList()) {
            if (task.getStatus() != 3) {
                return false;
            }
        }
        return true;
    }

    private void showGuideIfNeeded() {
        // The task guide takes priority; the live guide is tried only when the task guide is not
        // shown.
        if (preferences.isTaskGuideNeeded() && dataManager.canShowTaskGuide(this, userModel)) {
            Navigator.showTaskGuide(this);
            preferences.setTaskGuideNeeded(false);
        } else if (preferences.hasRedDot()
                && !preferences.isLiveGuideShown()
                && dataManager.isLiveGuideAllowed()) {
            presenter.showLiveGuide(this);
        }
    }

    private void updateBroadcastIcon(int mode) {
        // Mode 1 and mode 0 pick different icons; any other value leaves the current icon
        // unchanged.
        if (mode == 1) mBroadcastIv.setImageResource(R.drawable.selector_mai_main_broadcast);
        else if (mode == 0) mBroadcastIv.setImageResource(R.drawable.selector_main_broadcast);
    }

    public void scheduleGuide() {
        if (preferences.isGuideEnabled())
            handler.sendEmptyMessageDelayed(GUIDE_INDEX, 5000L);
    }

    public void cancelGuide() {
        handler.removeMessages(GUIDE_INDEX);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * NONE_WIDGET and FROM_WIDGET are the launch modes from the widget extra; GUIDE_INDEX is the
     * message code the guide handler reacts to.
     */
    private static final int NONE_WIDGET = 0;
    private static final int FROM_WIDGET = 1;
    private static final int LIVE_GUIDE_INTERVAL = 300000;
    private static final int QUALITY_XSMALL = 4;
    private static final int GUIDE_INDEX = 0;
    private int launchMode;
    MainPagerAdapter pagerAdapter;
    private LiveDialog liveDialog;
    /**
     * Set by the first back press and cleared by any touch; onBackPressed leaves only when it is
     * set.
     */
    private boolean backPressedOnce = false;
    private boolean windowFocused = false;
    private AccountDataManager preferences;
    private UserModel userModel;
    @Inject
    MainPresenter presenter;
    @Inject
    DataManager dataManager;
    @Inject
    Bus eventBus;
    protected PopupView guideView;

    @BindView(R.id.coordinator_layout)
    InterceptCoordinatorLayout mInterceptCoordinatorLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_main_broadcast)
    ImageView mBroadcastIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.miv_avatar)
    MarkedImageView mAvatarIv;
    @BindView(R.id.iv_logo)
    ImageView mLogoIv;
    @BindView(R.id.iv_search)
    ImageView mSearchIv;
    @BindView(R.id.iv_red_dot)
    ImageView mRedDotIv;

    private GuideHandler handler = new GuideHandler(this);

    private int currentTabIndex;
    /**
     * Set by attachScrollBehavior and read by the guide handler to skip the tip while the button
     * is scaled down.
     */
    private ScaleNavigationBehavior navigationBehavior;
    private float scrollRange;
}
