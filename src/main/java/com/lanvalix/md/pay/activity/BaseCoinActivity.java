/*
 * Base screen for coin top-up activities: it lays out a tab bar over a pager of one or two pages,
 * a toolbar menu slot that subclasses point at feedback or coin-record pages, an optional
 * promotional banner and a shared loading dialog. parseIntent stores the recharge-only,
 * silver-first and request-code values that initViews and the pager adapter later read, so the
 * intent must be parsed before the views are built. Subclasses supply the toolbar setup, the pager
 * adapter, the menu choice for each page and whether a banner is shown. Banner loading runs
 * through a state field that requestBanner, handleBannerHandlerResult and onStart advance. Dialog
 * clicks go to the password helper first and then to the pager or the event bus.
 */
package com.lanvalix.md.pay.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.GoodsPriceQueryHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.opt.LiveOpBannerItem;
import base.sys.app.AppPackageUtils;
import base.sys.link.LinkOpener;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.activity.IntentParser;
import base.widget.fragment.pager.BaseFragmentPagerAdapter;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.router.MedalRouter;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.pay.security.SecurityPasswordHelper;
import com.lanvalix.md.pay.utils.BannerController;
import com.lanvalix.md.pay.utils.JustPay;

import lib.image.loader.ImageLoader2;
import core.app.config.AppConfig;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public abstract class BaseCoinActivity extends BaseMixToolbarVBActivity<ViewBinding> implements IntentParser {

    /**
     * Banner load states: IDLE before any request, RUN while a request is out, WAIT after a failed
     * result so onStart can retry, FINISH once a list has arrived; only IDLE and WAIT allow a new
     * request.
     */
    private static final int BANNER_IDLE = 0;
    private static final int BANNER_RUN = 1;
    private static final int BANNER_WAIT = 2;
    private static final int BANNER_FINISH = 3;

    private LibxViewPager viewPager;
    private LibxTabLayout tabLayout;

    /**
     * When set from the intent, the tab bar is hidden and the adapter reports a single page.
     */
    private boolean rechargeOnly;
    protected boolean silverCoinFirst;
    protected LoadingDialog progressDialog;
    private BannerController bannerView;
    /**
     * Tracks onResume and onPause so a banner list that arrives while paused is loaded but not
     * unpaused.
     */
    private boolean resumed;
    private int bannerState = BANNER_IDLE;
    protected View payRootView;

    protected View toolbarMenuView;
    protected TextView toolbarMenuText;
    protected boolean isVip;
    protected int requestCode;

    /**
     * Guarding on IDLE or WAIT stops a second call while one is in flight (RUN) and any call after
     * success (FINISH); the reply comes back through handleBannerHandlerResult, tagged with this
     * page's tag.
     */
    private void requestBanner() {
        if (bannerState == BANNER_IDLE || bannerState == BANNER_WAIT) {
            bannerState = BANNER_RUN;
            ApiLiveService.requestBanners(getPageTag(), 4);
        }
    }

    private void initBanner() {

        if (!canShowBanner()) {
            return;
        }

        // Banner clicks read the LiveOpBannerItem stored as the clicked view's tag and open its
        // link; a view without an item tag does nothing.
        bannerView = new BannerController(findViewById(IdRes2.id_banner_container), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveOpBannerItem bannerItem = ViewUtil.getViewTag(v, LiveOpBannerItem.class);
                if (ObjectUtils.isPresent(bannerItem)) {
                    LinkOpener.open(BaseCoinActivity.this, bannerItem.getLink());
                }
            }
        });

        requestBanner();
    }

    public void dismissProgress() {
        LoadingDialog.dismiss(progressDialog);
    }

    /**
     * Returns early when any link in result, priceQueryRsp, vipInfo is null, when the VIP flag is
     * unchanged, or when the tab layout is missing. Otherwise tab 1 is relabelled; for example,
     * with isVip false and a reply whose isVip is true, its text switches to the VIP game-coin
     * string. The field is updated only when tab 1's view exists, so a missing tab leaves the
     * stored flag as it was and a later reply can try again.
     */
    public void onPriceQueryResult(GoodsPriceQueryHandler.Result result) {
        if (!ObjectUtils.isNotNull(result)
            || !ObjectUtils.isNotNull(result.priceQueryRsp)
            || !ObjectUtils.isNotNull(result.priceQueryRsp.vipInfo)
            || isVip == result.priceQueryRsp.vipInfo.isVip()
            || !ObjectUtils.isPresent(tabLayout)) {
            return;
        }

        View tabView = tabLayout.getTabView(1);
        if (ObjectUtils.isPresent(tabView)) {
            isVip = result.priceQueryRsp.vipInfo.isVip();
            TextViewUtils.setText((TextView) tabView, isVip ?
                    StringRes.string_pay_tab_game_coin_vip :
                    StringRes.string_pay_tab_game_coin);
        }
    }

    protected void hideFeedbackMenu() {
        ViewVisibleUtils.setVisibleGone(toolbarMenuView, false);
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * The three show*Menu methods share one toolbar view and text and each replaces the click
     * listener, so the one called last decides what the menu opens.
     */
    protected void showFeedbackMenu() {
        ViewVisibleUtils.setVisibleGone(toolbarMenuView, true);
        TextViewUtils.setText(toolbarMenuText, StringRes.app_feedback);
        toolbarMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeedback();
            }
        });
    }

    protected void showGoldCoinRecordMenu() {
        ViewVisibleUtils.setVisibleGone(toolbarMenuView, true);
        TextViewUtils.setText(toolbarMenuText, StringRes.string_record_gold_coin);
        toolbarMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoldCoinRecord();
            }
        });
    }

    @Override
    public void parseIntent(@NonNull Intent intent) {
        // Without a "justPay" extra all three fields keep their defaults: rechargeOnly and
        // silverCoinFirst false, requestCode 0.
        JustPay justPay = (JustPay)intent.getSerializableExtra("justPay");
        if(justPay != null) {
            rechargeOnly = justPay.isRechargeOnly();
            justPay.isFromCard();
            silverCoinFirst = justPay.isSilverCoinFirst();
            requestCode = justPay.getRequestCode();
        }
    }

    protected void showSilverCoinRecordMenu() {
        ViewVisibleUtils.setVisibleGone(toolbarMenuView, true);
        TextViewUtils.setText(toolbarMenuText, StringRes.string_record_silver_coin);
        toolbarMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSilverCoinRecord();
            }
        });
    }

    public void showProgress() {
        LoadingDialog.show(progressDialog);
    }

    protected void openFeedback() {
        AppConfig.openFeedbackPage(this);
    }

    protected void openGoldCoinRecord() {
        MedalRouter.openGoldRecord(this);
    }

    protected void openSilverCoinRecord() {
        MedalRouter.openSilverRecord(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_payment;
    }

    /**
     * Subclasses subscribe to banner results and filter by sender before calling this. A false
     * flag sets WAIT so the next onStart asks again; a true flag sets FINISH, loads the list and
     * unpauses only while resumed. With banners disabled the state never moves.
     */
    public void handleBannerHandlerResult(ApiLiveService.BannerResult result) {
        if (!canShowBanner()) {
            return;
        }
        bannerState = result.getFlag() ? BANNER_FINISH : BANNER_WAIT;

        if (result.getFlag() && ObjectUtils.isPresent(bannerView)) {
            bannerView.setBannerList(result.getBannerList1());
            if (resumed) {
                bannerView.setPaused(false);
            }
        }
    }

    protected abstract boolean canShowBanner();

    /**
     * Views are looked up by id here; onViewBindingCreated is final and empty, so the binding
     * plays no part in finding them.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ToolbarUtils.setTitle(toolbar, ResourceUtils.getString(StringRes.string_recharge_coin));
        payRootView = findViewById(IdRes2.ll_pay_root);
        ImageLoader2.setBackground(payRootView, DrawableRes2.bg_payment_activity);
        toolbarMenuView = findViewById(IdRes2.fl_toolbar_menu);
        toolbarMenuText = findViewById(IdRes2.tv_toolbar_menu);
        showFeedbackMenu();
        viewPager = (LibxViewPager) findViewById(IdRes2.id_view_pager);
        tabLayout = (LibxTabLayout) findViewById(IdRes2.id_tab_layout);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });

        setupCoinToolbar();
        // Hiding the tab layout in recharge-only mode matches the single page the adapter reports.
        ViewVisibleUtils.setVisibleGone(tabLayout, !rechargeOnly);
        viewPager.setAdapter(createPagerAdapter());
        tabLayout.setupWithViewPager(viewPager);
        // Silver-first jumps to page 1 only when a second page exists; with rechargeOnly true the
        // count is 1, so the pager stays on page 0.
        if (silverCoinFirst && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
            viewPager.setCurrentPage(1);
        }
        // Calling onPageChanged directly sets the toolbar menu for the starting page without
        // depending on a selection event.
        onPageChanged(viewPager.getCurrentPage());
        // Banner setup comes last; initBanner returns before creating the controller when
        // canShowBanner is false, leaving bannerView null.
        initBanner();
    }

    abstract void setupCoinToolbar();
    abstract PagerAdapter createPagerAdapter();

    abstract void onPageChanged(int position);

    /**
     * Declared final, so subclasses cannot hook the binding callback.
     */
    @Override
    protected final void onViewBindingCreated(@NonNull ViewBinding viewBinding, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created once per activity; showProgress and dismissProgress reuse it.
        progressDialog = LoadingDialog.create(this);
        // 状态栏颜色
        Window window = getWindow();
        // The status bar colour depends on the isKitty check; the added flag lets the window draw
        // the bar background itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppPackageUtils.INSTANCE.isKitty() ? 0xFF6C71FF : 0xFF623AF4);
        }
        // Clearing the light-status-bar bit keeps the status icons in their light style against
        // the coloured bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
        SecurityPasswordHelper.init();
    }

    @Override
    public void onDestroy() {
        LoadingDialog.dismiss(progressDialog);
        // Nulled after dismissal so the destroyed activity drops its dialog reference.
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (ObjectUtils.isPresent(bannerView)) {
            bannerView.setPaused(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (ObjectUtils.isPresent(bannerView)) {
            bannerView.setPaused(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the WAIT state retries, so after a failed load, returning to the foreground asks
        // for banners again.
        if (bannerState == BANNER_WAIT) {
            requestBanner();
        }
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
        super.onDialogResult(requestCode, which, tag);

        // The password helper gets first claim on dialog clicks; when it handles one, nothing below runs.
        if (SecurityPasswordHelper.handleDialogResult(this, requestCode, which)) {
            return;
        }

        // Only positive clicks are acted on: request code 750 scrolls back to page 0 with
        // animation, 503 posts a DialogResultEvent whose payload is the dialog tag, and other
        // codes are ignored.
        if (which == DialogWhich.DIALOG_POSITIVE) {
            if (requestCode == 750) {
                viewPager.setCurrentPage(0, true);
            } else if (requestCode == 503) {
                DialogResultEvent event = new DialogResultEvent();
                event.payload = tag;
                EventBus.post(event);
            }
        }
    }

    /**
     * Shared by the subclass adapters, which only supply getItem.
     */
    protected abstract class BasePayPagerAdapter extends BaseFragmentPagerAdapter implements LibxTabLayout.TabViewProvider {

        public BasePayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Read on each call, so the page count follows rechargeOnly as parsed from the intent:
            // 1 when set, 2 otherwise.
            return rechargeOnly ? 1 : 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return ResourceUtils.getString(StringRes.string_m_coin);
            }
            // The page 1 title follows isVip, the same choice onPriceQueryResult applies to a tab
            // that already exists.
            return ResourceUtils.getString(isVip ?
                    StringRes.string_pay_tab_game_coin_vip :
                    StringRes.string_pay_tab_game_coin);
        }

        @Override
        public void onTabCreated(@NonNull View tabView, int position) {
            // Padding is cleared before the title is set on the tab view, which is cast to
            // TextView.
            ViewCompat.setPaddingRelative(tabView, 0, 0, 0, 0);
            TextViewUtils.setText((TextView) tabView, getPageTitle(position));
        }

        @Override
        public int getTabId(int position) {
            // Tab ids equal page positions, 0 and 1.
            return position;
        }
    }

    /**
     * Posted on the bus for positive clicks on request code 503 dialogs; the payload carries the
     * dialog tag string.
     */
    public static class DialogResultEvent {
        public Object payload;
    }
}
