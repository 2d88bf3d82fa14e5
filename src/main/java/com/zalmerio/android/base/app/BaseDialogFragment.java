/*
 * Each hook is empty here, so a subclass overrides only the ones it needs. Fields are bound before
 * any hook runs, so every hook can use the views.
 */
package com.zalmerio.android.base.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * The old screens' dialogs: the layout of getLayoutId with its views bound, then the hooks in
 * order (inject, initListener, initViews); once shown, onDialogReady and trackGuideShown; and
 * onDialogDismissed when it goes.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the view unattached: the container only supplies layout params, and
        // the fragment machinery attaches the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks so inject, initListener and initViews see filled view
        // fields.
        ButterKnife.bind(this, view);
        inject();
        initListener();
        initViews(view, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onDialogReady();
        // getArguments is null when none were set, so overrides must allow for a null bundle.
        trackGuideShown(view, getArguments());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling has finished.
        onDialogDismissed();
    }

    public void inject() {
    }

    public void initListener() {
    }

    public void initViews(View view, Bundle savedInstanceState) {
    }

    public void onDialogReady() {
    }

    public void trackGuideShown(View guideView, Bundle arguments) {
    }

    public void onDialogDismissed() {
    }
}
