package com.zalmerio.android.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of the old screens' pagers that starts its work only once the user sees it: the layout of
 * getLayoutId with its views bound (initViews), then onLazyInit the first time the page is seen and
 * loadIfEmpty each time it is seen; onLazyPause when it leaves sight, onLazyStop when the screen
 * stops, onLazyDestroy with its view.
 */
public abstract class LazyBaseFragment extends Fragment {
    protected Activity mActivity;

    private Unbinder unbinder;
    private boolean lazyInitDone;

    protected abstract int getLayoutId();

    public abstract void initViews(View contentView, Bundle savedInstanceState);

    protected abstract void onLazyInit();

    protected abstract void onLazyPause();

    protected abstract void onLazyStop();

    protected abstract void onLazyDestroy();

    /** The page is in sight: its data is loaded when it has none. */
    protected abstract void loadIfEmpty();

    /** True while the page's data is being loaded. */
    protected abstract boolean isLoading();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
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
        initViews(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            if (isVisibleToUser) {
                onSeen();
            } else {
                onLazyPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onSeen();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onLazyPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onLazyStop();
    }

    @Override
    public void onDestroyView() {
        onLazyDestroy();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void onSeen() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInit();
        }
        loadIfEmpty();
    }
}
