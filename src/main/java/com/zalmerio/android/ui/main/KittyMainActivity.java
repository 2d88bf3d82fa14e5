/*
 * Hosts the four-tab main screen: a tab bar whose selection decides which of four fragments is
 * shown, with animated or static tab icons, badge tips on two tabs and a return-to-top tip.
 * onCreate requires a logged-in user, builds the tabs and fragments, then routes the launch intent
 * to pick the first tab. onNewIntent reruns the same login check and routing but has no
 * default-tab fallback. Event-bus handlers for payment results, chat events, tip updates, bans and
 * redirects switch tabs or refresh badges. Tab switches reach onTabSelected, which swaps fragments
 * in one immediate transaction and caps the hidden one at STARTED.
 */
package com.zalmerio.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import core.app.config.AppConfig;
import app.core.lifecycle.resume.ResumeHelper;
import core.common.log.Logger;
import app.core.stat.StartupTracker;

import base.biz.apk.ActivityTagger;
import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.UserBanPersistHandler;
import base.syncbox.packet.sync.ChatSyncManager;
import base.sys.link.LinkUtils;
import base.sys.link.delay.LinkDelayEvent;
import base.sys.link.delay.LinkDelayHelper;
import base.sys.notify.NotifyHelper;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipEvent;
import base.sys.strategy.StrategyUtils;
import base.sys.strategy.TabMainType;
import base.sys.utils.DeviceUtils;
import base.sys.utils.EmulatorCheckUtils;
import base.sys.utils.PrefUtils;
import base.widget.activity.BaseMixToolbarActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmerio.android.R;
import com.zalmerio.android.dialog.KittyDialogs;
import com.zalmerio.android.tips.TabTipsUtils;
import com.zalmerio.sys.router.Router;
import com.live.common.old.main.ui.DiscoverPageSpan;
import com.live.common.old.main.ui.tab.MainTabListener;
import com.live.common.old.main.widget.TabIconHelper;
import com.live.common.ui.dialog.LiveAppAgreementDialog;
import com.live.event.LiveEventBus;
import com.live.floatview.manager.FloatViewManager;
import com.live.service.LiveRoomService;
import com.lanvalix.data.user.event.UserEventLog;
import com.lanvalix.library.pay.mico.utils.PayLogger;
import com.lanvalix.library.pay.mico.utils.GooglePayHelper;
import com.lanvalix.library.pay.mico.utils.ProductPayResult;
import com.lanvalix.md.chat.event.ChatEventBus;
import com.lanvalix.md.chat.event.ChattingEvent;
import com.lanvalix.md.chat.event.ChattingEventCallback;
import com.lanvalix.md.chat.event.ChattingEventReceiver;
import com.lanvalix.md.chat.event.ChattingEventType;
import com.lanvalix.md.chat.event.ChattingListener;
import com.lanvalix.md.dialog.ConfirmDialog;
import com.lanvalix.md.dialog.DialogUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.main.widget.ReturnToTopTips;
import com.lanvalix.md.pay.model.PayResultNotifyEntity;
import com.lanvalix.md.pay.model.TransactionStatus;
import com.lanvalix.md.pay.utils.PayResultDispatcher;
import com.lanvalix.model.pref.basic.UserPref;

import ext.anim.res.load.main.tab.AnimatorHelper;
import event.bus.annotation.EventSubscribe;

import ixdevik.service.api.IxdevikSdkServiceKt;

import app.statusbar.StatusBarUtils;
import widget.nice.common.tips.TipsShowLayout;
import widget.ui.tabbar.OnTabSelectedListener;
import widget.ui.tabbar.TabBarLinearLayout;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Implements the tab-bar, return-to-top tip, chat-event and chat-sync callbacks so it receives
 * each directly. The fields marked BindView are filled by KittyMainActivity_ViewBinding and
 * cleared again by its unbind.
 */
public class KittyMainActivity extends BaseMixToolbarActivity
        implements MainTabListener, OnTabSelectedListener,
        ReturnToTopTips.Listener, ChattingEventCallback, ChatSyncManager.SyncListener {

    /*TabBar*/
    @BindView(R.id.id_main_tabbar)
    TabBarLinearLayout tabBarLayout;

    @BindView(R.id.id_tab_home_anim_view)
    LottieAnimationView tabHomeAnimView;
    @BindView(R.id.id_tab_discover_anim_view)
    LottieAnimationView tabDiscoverAnimView;
    @BindView(R.id.id_tab_messages_anim_view)
    LottieAnimationView tabFeedAnimView;
    @BindView(R.id.id_tab_explore_anim_view)
    LottieAnimationView tabMeAnimView;

    @BindView(R.id.view_main_return_to_top_tips)
    ViewStub returnToTopTipsVS;
    /**
     * True when tab animations were still pending at setup. onStart checks it to swap in the
     * animated icons once AnimatorHelper reports them loaded, then clears it so the swap happens
     * at most once.
     */
    private boolean animPending;
    /**
     * Set from the low-end device check. When true, the tabs keep static off-state images and
     * animation loading is never awaited.
     */
    private boolean useStaticIcons;
    /**
     * Tracks foreground state between onResume and onPause; onTipsRefresh passes it to the
     * return-to-top tip.
     */
    private boolean resumed;

    /**
     * Maps each tab id to its fragment. The same id, as a string, is used as the fragment tag,
     * which is how initFragments finds fragments again after recreation.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private TabIconHelper tabIconHelper = new TabIconHelper();
    /**
     * Null until the tip view is inflated, and set back to null when the tip reports state 1;
     * every use checks for null first.
     */
    private ReturnToTopTips returnToTopTips;

    /**
     * Looks up existing fragments by tag only when restoring from saved state, so restored
     * instances are reused instead of being added to the container a second time. Any fragment not
     * found is created fresh. It ends by selecting the home tab; onCreate calls setupTabs before
     * this, so the tab listener is already in place.
     */
    private void initFragments(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();

        Fragment homeFragment = null;
        Fragment discoverFragment = null;
        Fragment feedFragment = null;
        Fragment meFragment = null;
        if (!ObjectUtils.isNull(savedInstanceState)) {
            homeFragment = fm.findFragmentByTag(String.valueOf(R.id.tab_id_home));
            discoverFragment = fm.findFragmentByTag(String.valueOf(R.id.tab_id_discover));
            feedFragment = fm.findFragmentByTag(String.valueOf(R.id.tab_id_messages));
            meFragment = fm.findFragmentByTag(String.valueOf(R.id.tab_id_explore));
        }
        if (homeFragment == null) {
            homeFragment = new KittyHomeFragment();
        }
        if (discoverFragment == null) {
            discoverFragment = new KittyDiscoverFragment();
        }
        if (feedFragment == null) {
            feedFragment = new KittyFeedFragment();
        }
        if (meFragment == null) {
            meFragment = new KittyMeFragment();
        }
        // Cleared before refilling, so repeated calls leave exactly the four tab entries.
        fragments.clear();
        fragments.put(R.id.tab_id_home, homeFragment);
        fragments.put(R.id.tab_id_discover, discoverFragment);
        fragments.put(R.id.tab_id_messages, feedFragment);
        fragments.put(R.id.tab_id_explore, meFragment);

        tabBarLayout.setSelectedTab(R.id.tab_id_home);
    }

    /**
     * Animation state is read only on devices that are not low-end. On low-end ones animPending
     * stays false, so onStart never swaps icons.
     */
    private void setupTabs() {
        tabBarLayout.setOnTabClickListener(this);
        useStaticIcons = DeviceUtils.Config.isLowEndDevice();
        if (!useStaticIcons) {
            animPending = AnimatorHelper.isPending();
        }
        updateTabIcons(true);
        hideMeTabTips();
        initReturnToTopTips();
    }

    private void hideMeTabTips() {
        ViewVisibleUtils.setVisibleGone(meTabTipsView, false);
    }

    /**
     * The stub is inflated only when the preference tag is set. The field is nulled first because
     * a ViewStub can be inflated only once.
     */
    private void initReturnToTopTips() {
        if (PrefUtils.isTagSet("TAG_MAIN_RETURN_TO_TOP")) {
            ViewStub stub = returnToTopTipsVS;
            returnToTopTipsVS = null;
            returnToTopTips = new ReturnToTopTips((TipsShowLayout) stub.inflate(), this);
        }
    }

    /**
     * With static icons, only the onCreate call sets the off images and later calls return at
     * once. Otherwise each tab gets its on image and a name key through tabIconHelper. On a later
     * refresh, such as from onStart after the animations load, the selected tab's alpha is set to
     * 0.5.
     */
    private void updateTabIcons(boolean isOnCreate) {
        if (useStaticIcons) {
            if (isOnCreate) {
                tabHomeAnimView.setImageResource(R.drawable.home_off);
                tabDiscoverAnimView.setImageResource(R.drawable.discover_off);
                tabFeedAnimView.setImageResource(R.drawable.feed_off);
                tabMeAnimView.setImageResource(R.drawable.me_off);
            }
            return;
        }
        tabIconHelper.setupTab(tabHomeAnimView, R.id.tab_id_home, R.drawable.home_on, "home");
        tabIconHelper.setupTab(tabDiscoverAnimView, R.id.tab_id_discover, R.drawable.discovery_on, "discover");
        tabIconHelper.setupTab(tabFeedAnimView, R.id.tab_id_messages, R.drawable.feed_on, "feed");
        tabIconHelper.setupTab(tabMeAnimView, R.id.tab_id_explore, R.drawable.me_on, "me");

        if (!isOnCreate) {
            tabIconHelper.setTabAlpha(tabBarLayout.getSelectedTabId(), 0.5f);
        }
    }

    @Override
    public void onChatSyncEvent(int eventCode, Object... ex) {
    }


    /********************************************************************
     * return to top tips
     ********************************************************************/

    @Override
    public void onTipStateChanged(int tipState) {
        // Other states are ignored. onResume and onTabSelected both pass 2, so the tip is shown
        // again against the current tab.
        switch (tipState) {
            case 1:
                // release the tips
                returnToTopTips = null;
                break;

            case 2:
                // show the tips if they are still present
                if (ObjectUtils.isNotNull(returnToTopTips)) {
                    returnToTopTips.show(
                            tabBarLayout.getSelectedTabId(),
                            R.id.tab_id_home
                    );
                }
                break;
        }
    }

    @Override
    public void onTipsRefresh() {
        // Passes the home tab view, the foreground flag and the current tab id, with home as the
        // target tab id, as in show above.
        if (ObjectUtils.isNotNull(returnToTopTips)) {
            returnToTopTips.update(
                    tabBarLayout.getTab(R.id.tab_id_home),
                    resumed,
                    tabBarLayout.getSelectedTabId(),
                    R.id.tab_id_home
            );
        }
    }

    /********************************************************************
     * Receive payment result notification
     ********************************************************************/
    @EventSubscribe
    public void handlePayResultNotification(PayResultNotifyEntity result) {
        if (ObjectUtils.isNull(result)) {
            return;
        }
        PayResultDispatcher.getInstance().dispatch(this, result);
        // The outcome only changes the log line; the dispatcher gets both cases.
        if (result.orderResult == TransactionStatus.AllSuccess.value) {
            PayLogger.d("MainActivity 收到发货成功推送:" + result);
        } else {
            PayLogger.d("收到发货失败推送:" + result);
        }
    }

    @EventSubscribe
    public void handleProductPayResult(ProductPayResult result) {
        // Logs only when the result was sent under this activity's page tag; results for other
        // pages pass through unlogged.
        if (result.isSenderEqualTo(this.getPageTag())) {
            PayLogger.d("MainActivity 收到 GP Consume 结果");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the login check, so it is in place even when the activity finishes
        // early; onDestroy unregisters it.
        ChatSyncManager.getInstance().register(this, ChatSyncManager.MAIN_SYNC);
        StatusBarUtils.setStatusBarColor(this, -1);
        // The tab bar and icon views used by setupTabs and initFragments come from this layout.
        setContentView(R.layout.activity_kitty_main);

        /*TabBar*/
        setupTabs();
        initFragments(savedInstanceState);

        Intent intent = getIntent();
        // If the user is not logged in, or the intent asks for the login page, finish has already
        // been called. The rest of setup is then skipped: the emulator check, routing, payment
        // prep and the chat receiver.
        if (!checkLoginAndIntent(intent)) {
            return;
        }

        EmulatorCheckUtils.startCheck();

        handleMainIntent(intent, true);

        ActivityTagger.mark(this, getPageTag());

        GooglePayHelper.prepare();

        // The listener is kept in a field next to the receiver; onDestroy passes the receiver back
        // to unregister.
        chattingReceiver = ChatEventBus.register(this, (chattingListener = new ChattingListener(this)));
        AppConfig.bindActivity(this);

        /*刷新Tip*/
        TabTipsUtils.refresh(meTabTipsView);
        TabTipsUtils.refreshBadge(feedTabTipsView);
    }

    /**
     * Both callers run checkLoginAndIntent first, which resets mainTag to 0, so the router is
     * tried whenever the intent is non-null. If routing fails, only the onCreate path picks a
     * starting tab from the strategy: home, unless the strategy says FEED, which maps to the
     * messages tab. For example, a fresh launch with no routable link under a FEED strategy
     * selects tab_id_messages. LinkUtils.handleLink runs in every case, even for a null intent.
     */
    private void handleMainIntent(Intent intent, boolean isFromCreate) {
        if (!ObjectUtils.isNull(intent)) {
            UserEventLog.log("MainLinkViewUtils onMainIntentLink isFromCreate:" + isFromCreate);
            int mainType = intent.getIntExtra("mainTag", 0);
            boolean linkResult = (mainType == 0) ? Router.route(intent, tabBarLayout, this) : false;
            if (!linkResult) {
                if (isFromCreate) {
                    TabMainType tabMainType = StrategyUtils.getMainTabType();
                    int selectedTab = R.id.tab_id_home;
                    if (ObjectUtils.isPresent(tabMainType)) {
                        switch (tabMainType) {
                            case FEED:
                                selectedTab = R.id.tab_id_messages;
                                break;
                        }
                    }
                    tabBarLayout.setSelectedTab(selectedTab);
                }
            }
        }
        LinkUtils.handleLink(this);
    }

    /**
     * Opens the login page, finishes and returns false when no user is logged in, or when mainTag
     * is 2. Otherwise it rewrites mainTag to 0, so reading the same intent again does not hit the
     * value-2 branch. A null intent passes when logged in.
     */
    private boolean checkLoginAndIntent(Intent intent) {
        if (UserPref.isLogined()) {
            if (!ObjectUtils.isNull(intent)) {
                int mainType = intent.getIntExtra("mainTag", 0);
                UserEventLog.log("MainLinkViewUtils onNewIntent:" + mainType);
                if (2 == mainType) {
                    AppConfig.openLoginPage(this, false);
                    finish();
                    return false;
                }
                intent.putExtra("mainTag", 0);
            }
        } else {
            AppConfig.openLoginPage(this, false);
            finish();
            return false;
        }
        return true;
    }

    private ChattingListener chattingListener;
    private ChattingEventReceiver chattingReceiver;

    @Override
    protected void onDestroy() {
        ChatSyncManager.getInstance().unregister(this, ChatSyncManager.MAIN_SYNC);
        ChatEventBus.unregister(this, chattingReceiver);
        // Floating views are hidden on destroy only when the live room service is not initialized.
        if (!LiveRoomService.INSTANCE.isInitialized()) {
            FloatViewManager.hideAll(true);
        }
        super.onDestroy();
    }

    @EventSubscribe
    public void onDirectToMainEvent(LiveEventBus liveEventBus) {
        // Only events of type 3 redirect. Code 112 selects discover; any other code selects home.
        if (liveEventBus.getType() == 3) {
            int type = liveEventBus.getCode();
            if (type != 112) {
                tabBarLayout.setSelectedTab(R.id.tab_id_home);
            } else {
                tabBarLayout.setSelectedTab(R.id.tab_id_discover);
            }
        }
    }

    @EventSubscribe
    public void onEmulatorCheckEvent(EmulatorCheckUtils.EmulatorCheckEvent event) {
        EmulatorCheckUtils.onCheckResult(this, event);
    }

    @EventSubscribe
    public void onLinkDelayEvent(LinkDelayEvent event) {
        LinkDelayHelper.handle(this, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Login is checked again because a new intent can ask for the login page. Passing false
        // means a failed route leaves the current tab unchanged.
        if (checkLoginAndIntent(intent)) {
            handleMainIntent(intent, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Shows the return-to-top tip again for the current tab each time the activity comes to
        // the foreground.
        onTipStateChanged(2);
        IxdevikSdkServiceKt.resumeIxdevik();
        ResumeHelper.update();
        NotifyHelper.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        StartupTracker.markStart();

        // Animations may finish loading while the activity is stopped. This check on each start
        // applies them and clears animPending, so later starts skip it.
        if (animPending && AnimatorHelper.isLoaded()) {
            AnimatorHelper.log("animator load success to set view!");
            animPending = false;
            updateTabIcons(false);
        }
    }

    /**
     * Reselecting refreshes the tab icon and, for fragments implementing DiscoverPageSpan, scrolls
     * their content to the top.
     */
    @Override
    public void onTabReselected(View tabView, int tabId) {
        tabIconHelper.refreshTab(tabId, true, true);
        Fragment fragment = fragments.get(tabId);
        if (ObjectUtils.isNotNull(fragment) && fragment instanceof DiscoverPageSpan) {
            ((DiscoverPageSpan) fragment).scrollToTop();
        }
    }

    @Override
    public void onTabSelected(View tabView, int newTabId, int oldTabId) {
        Fragment newFragment = fragments.get(newTabId);
        Fragment oldFragment = fragments.get(oldTabId);
        if (ObjectUtils.isNotNull(newFragment)) {
            // Leaving the Me fragment for any other tab restores the status bar colour that
            // onCreate set.
            if ((!(newFragment instanceof KittyMeFragment)) &&
                    ObjectUtils.isNotNull(oldFragment) && oldFragment instanceof KittyMeFragment) {
                StatusBarUtils.setStatusBarColor(this, -1);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Fragments are added lazily on first selection, tagged with their tab id string so
            // initFragments can find them after recreation.
            if (!newFragment.isAdded()) {
                transaction.add(R.id.fragment_container, newFragment, String.valueOf(newTabId));
            }
            if (ObjectUtils.isNotNull(oldFragment)) {
                // The hidden fragment is capped at STARTED and the shown one is raised to RESUMED,
                // so only the visible tab is resumed.
                transaction.hide(oldFragment)
                        .setMaxLifecycle(oldFragment, Lifecycle.State.STARTED);
            }
            transaction.show(newFragment)
                    .setMaxLifecycle(newFragment, Lifecycle.State.RESUMED);

            // Commits synchronously and allows state loss, so the fragment swap is done before the
            // icons and tips update below, even after state has been saved.
            transaction.commitNowAllowingStateLoss();
        }
        // Icons update even when no fragment is mapped to the new tab id.
        tabIconHelper.onTabChanged(oldTabId, newTabId);

        onTipStateChanged(2);
        // Only a move from home to discover makes the home fragment's guide visible.
        if (oldTabId == R.id.tab_id_home && newTabId == R.id.tab_id_discover) {
            Fragment homeFragment = fragments.get(R.id.tab_id_home);
            if (ObjectUtils.isNotNull(homeFragment) && homeFragment instanceof KittyHomeFragment) {
                ((KittyHomeFragment) homeFragment).setGuideVisible(true);
            }
        }
    }

    @EventSubscribe
    public void onUpdateTipEvent(UpdateTipEvent event) {
        // Settings and new-medal tips both refresh the Me tab tips; the four moment, like and
        // comment types refresh the feed badge.
        if (event.hasType(MDUpdateTipType.TIP_SETTINGS)) {
            TabTipsUtils.refresh(meTabTipsView);
        } else if (event.hasType(MDUpdateTipType.TIP_NEW_MEDAL)) {
            TabTipsUtils.refresh(meTabTipsView);
        }
        //消息tab冒泡提示
        if (event.containsType(MDUpdateTipType.TIP_NEW_FOLLOW_MOMENT, MDUpdateTipType.TIP_NEW_HOT_MOMENT,
                MDUpdateTipType.TIP_NEW_LIKE, MDUpdateTipType.TIP_NEW_COMMENT)) {
            TabTipsUtils.refreshBadge(feedTabTipsView);
        }
    }

    @EventSubscribe
    public void onUserBanPersistHandler(UserBanPersistHandler.Result result) {
        ConfirmDialog.show(this, result.getBanTimeString());
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String dialogTag) {
        super.onDialogResult(requestCode, which, dialogTag);
        // Request code 728 matches the confirm dialog from onExitRequest. On a positive answer,
        // floating views are hidden and the home launcher is started, which moves the app to the
        // background without finishing this activity.
        if (728 == requestCode && DialogWhich.DIALOG_POSITIVE == which) {
            FloatViewManager.hideAll(true);

            // 回到桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    public void onExitRequest() {
        // An exit request first returns to the home tab; only a request made while already on home
        // shows the confirmation.
        if (tabBarLayout.getSelectedTabId() != R.id.tab_id_home) {
            tabBarLayout.setSelectedTab(R.id.tab_id_home);
            return;
        }
        DialogUtils.showConfirm(this, 728);
    }

    @BindView(R.id.tab_id_messages_tips_view)
    View feedTabTipsView;
    @BindView(R.id.tab_id_explore_tips_view)
    View meTabTipsView;

    @Override
    public void onSwitchToFeed() {
        // Switches to the messages tab only from the dialog's callback, and checks the tab bar is
        // still present inside it.
        KittyDialogs.show(this, new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isPresent(tabBarLayout)) {
                    tabBarLayout.setSelectedTab(R.id.tab_id_messages);
                }
            }
        });
    }



    @Override
    public void onChattingEvent(ChattingEvent event) {
        ChattingEventType eventType = event.type;
        Logger.d("onChattingEvent:" + eventType + "," + this.getPageTag());
        // Only SET_ZERO, RECEIVE and CONV_UPDATE refresh the Me tab tips; other event types are
        // only logged.
        if (ChattingEventType.SET_ZERO == eventType
                || ChattingEventType.RECEIVE == eventType
                || ChattingEventType.CONV_UPDATE == eventType) {
            /*刷新Tip*/
            TabTipsUtils.refresh(meTabTipsView);
        }
    }

    @OnClick({R.id.id_live_agreement_view})
    public void onViewClick(View view) {
        // Fast repeated clicks are dropped before the agreement dialog is shown.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.id_live_agreement_view) {
            LiveAppAgreementDialog.show(this);
        }
    }
}
