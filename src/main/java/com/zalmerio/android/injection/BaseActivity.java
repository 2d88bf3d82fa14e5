package com.zalmerio.android.injection;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.injection.component.ActivityComponent;
import com.zalmerio.android.injection.component.DaggerActivityComponent;
import com.zalmerio.android.injection.module.ActivityModule;

/**
 * The old screens' base: sets the layout (none when getLayoutId is not positive) and binds its
 * views, then runs the hooks in order: inject, injectDependencies, attachPresenter, initVariables,
 * initData, initViews, setupListeners, onViewReady, loadData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    private ActivityComponent activityComponent;
    private long lastClickTime = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        inject();
        injectDependencies();
        attachPresenter();
        initVariables();
        initData();
        initViews();
        setupListeners();
        onViewReady();
        loadData();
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

    protected abstract int getLayoutId();

    /** The screen takes no more taps or keys once it is closing. */
    protected boolean isUiBlocked() {
        return isFinishing() || isDestroyed();
    }

    public void inject() {
    }

    public void injectDependencies() {
    }

    public void attachPresenter() {
    }

    protected void initVariables() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void setupListeners() {
    }

    protected void onViewReady() {
    }

    protected void loadData() {
    }

    /** Makes the toolbar the action bar, with the up arrow that the screens' home item answers. */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** True for a second tap within half a second of the last one. */
    protected boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
