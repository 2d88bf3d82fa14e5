package com.zalmerio.android.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.base.app.AppManager;
import com.zalmerio.android.injection.component.ActivityComponent;
import com.zalmerio.android.injection.component.DaggerActivityComponent;
import com.zalmerio.android.injection.module.ActivityModule;

/**
 * The old ui screens' base. It sets the layout (getLayoutId, or getLayoutResId; none when not
 * positive) and binds its views, then runs the screens' hooks in this order: injection
 * (inject, setupComponent, initInjector, initInjection, injectComponent, attachPresenter,
 * onPostInject), the intent's extras (readIntentExtras, readExtras, initExtras, initVariables), the
 * presenter's dependencies (injectDependencies, initPresenter, onCreateHook), data and views (initData,
 * initToolbar, initView, initViews, initViewsHook, initListeners), then onPostInit, afterInit,
 * loadInitialState, loadData, startLiveIfNeeded, onInitFinished, onLayoutReady and trackPage; each
 * later resume (a return to the screen) runs onResumeLoad.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    private ActivityComponent activityComponent;
    private long lastRepeatTime;
    private boolean loading;
    private boolean resumedBefore;
    /** A screen sets this when it pauses, so its next resume knows it is a return. */
    protected boolean wasPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        inject();
        setupComponent();
        initInjector();
        initInjection();
        injectComponent();
        attachPresenter();
        onPostInject();
        readIntentExtras();
        readExtras();
        initExtras();
        initVariables();
        injectDependencies();
        initPresenter();
        onCreateHook();
        initData();
        initToolbar();
        initView();
        initViews();
        initViewsHook();
        initListeners();
        onPostInit();
        afterInit();
        loadInitialState();
        loadData();
        startLiveIfNeeded();
        onInitFinished();
        onLayoutReady();
        trackPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumedBefore) {
            onResumeLoad();
        }
        resumedBefore = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(LiveApplication.get(this).getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return activityComponent;
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return -1;
    }

    /** Makes the toolbar the action bar, with the up arrow that the screens' home item answers. */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The action bar's title, once setupToolbar has made the toolbar the action bar. */
    protected void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /** Frees the image memory a screen full of pictures held. */
    protected void releaseResources(Context context) {
        Glide.get(context).clearMemory();
    }

    protected void initToolbar(Toolbar toolbar) {
        setupToolbar(toolbar);
    }

    /** True when the last call came less than intervalMs ago; each call starts a new interval. */
    protected boolean isRepeatedWithin(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        boolean repeated = lastRepeatTime != 0 && now - lastRepeatTime < intervalMs;
        lastRepeatTime = now;
        return repeated;
    }

    /** Whether the screen said it is loading (setLoadingState); taps wait meanwhile. */
    protected boolean isLoading() {
        return loading;
    }

    protected void setLoadingState(boolean loading) {
        this.loading = loading;
    }

    /** True for a second tap within half a second of the last one. */
    protected boolean isDoubleClick() {
        return isRepeatedWithin(500);
    }

    protected boolean isFastClick() {
        return isDoubleClick();
    }

    protected void inject() {
    }

    protected void setupComponent() {
    }

    protected void initInjector() {
    }

    protected void initInjection() {
    }

    protected void injectComponent() {
    }

    protected void attachPresenter() {
    }

    protected void onPostInject() {
    }

    protected void readIntentExtras() {
    }

    protected void readExtras() {
    }

    protected void initExtras() {
    }

    protected void initVariables() {
    }

    protected void injectDependencies() {
    }

    protected void initPresenter() {
    }

    protected void onCreateHook() {
    }

    protected void initData() {
    }

    protected void initToolbar() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initViewsHook() {
    }

    protected void onResumeLoad() {
    }

    protected void initListeners() {
    }

    protected void onPostInit() {
    }

    protected void afterInit() {
    }

    protected void loadInitialState() {
    }

    protected void loadData() {
    }

    protected void startLiveIfNeeded() {
    }

    protected void onInitFinished() {
    }

    protected void onLayoutReady() {
    }

    /** Tells the analytics that the screen was shown. */
    protected void trackPage() {
    }

    /** Colours the status bar in the screen's own colour. */
    protected void setThemeColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** A screen's own retry, for the no-network views that ask for one. */
    protected void onRetryRequested() {
    }
}
