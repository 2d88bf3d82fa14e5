package com.zalmerio.android.injection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.injection.component.ActivityComponent;
import com.zalmerio.android.injection.component.DaggerActivityComponent;
import com.zalmerio.android.injection.module.ActivityModule;

/**
 * The old screens' base: sets the layout (none when getLayoutId is not positive) and binds its
 * views, then runs the hooks in order: inject, attachPresenter, initData, initViews,
 * setupListeners, onViewReady.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    private ActivityComponent activityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        inject();
        attachPresenter();
        initData();
        initViews();
        setupListeners();
        onViewReady();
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

    public void attachPresenter() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void setupListeners() {
    }

    protected void onViewReady() {
    }
}
