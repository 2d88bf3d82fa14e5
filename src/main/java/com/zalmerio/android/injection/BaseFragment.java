package com.zalmerio.android.injection;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.injection.component.DaggerFragmentComponent;
import com.zalmerio.android.injection.component.FragmentComponent;

/**
 * The old screens' injected fragment. It inflates the layout (getLayoutId, or getLayoutResId) and
 * binds its views, then runs the hooks in this order: injection (injectComponent,
 * injectDependencies), the arguments (readArguments), then with the view initData, initViews,
 * setupViews and loadData. The first time it resumes it calls onFirstLoad, and each pause calls
 * onFragmentInvisible. A page shown lazily loads on each resume (onLazyLoad) and lets go on each
 * pause (onLazyRelease).
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    private FragmentComponent component;
    private Unbinder unbinder;
    private boolean firstLoadDone;
    private long lastClickTime;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
        injectDependencies();
        readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews(view, savedInstanceState);
        setupViews(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstLoadDone) {
            firstLoadDone = true;
            onFirstLoad();
        }
        onLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentInvisible();
        onLazyRelease();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public FragmentComponent getFragmentComponent() {
        if (component == null) {
            component = DaggerFragmentComponent.builder()
                    .applicationComponent(LiveApplication.get(getActivity()).getAppComponent())
                    .build();
        }
        return component;
    }

    /** True for a second tap within half a second of the last one. */
    protected boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void injectComponent() {
    }

    protected void injectDependencies() {
    }

    protected void readArguments() {
    }

    protected void initData() {
    }

    protected void initViews(View view, Bundle savedInstanceState) {
    }

    protected void setupViews(View root, Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    protected void onFirstLoad() {
    }

    protected void onFragmentInvisible() {
    }

    protected void onLazyLoad() {
    }

    protected void onLazyRelease() {
    }
}
