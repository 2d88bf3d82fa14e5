package com.zalmerio.android.injection;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.injection.component.DaggerFragmentComponent;
import com.zalmerio.android.injection.component.FragmentComponent;

/**
 * The old screens' injected dialog fragments: injected when created (inject, injectDependencies)
 * and given their arguments (readArguments), then the layout of getLayoutId with its views bound,
 * and with the view initAdapter, initData, initViews and initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private FragmentComponent component;
    private Unbinder unbinder;
    private long lastClickTime;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getDialogStyle() != 0) {
            setStyle(STYLE_NO_TITLE, getDialogStyle());
        }
        inject();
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
        initAdapter();
        initData();
        initViews(view, savedInstanceState);
        initView(view, savedInstanceState);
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

    /** The dialog's theme; 0 keeps the default. */
    public int getDialogStyle() {
        return 0;
    }

    public void inject() {
    }

    public void injectDependencies() {
    }

    public void readArguments() {
    }

    public void initAdapter() {
    }

    public void initData() {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void initViews(View view, Bundle savedInstanceState) {
    }
}
