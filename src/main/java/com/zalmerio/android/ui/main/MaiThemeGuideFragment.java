/*
 * Shows a dialog that cannot be dismissed by touching outside it, and reports the user's choice to
 * the hosting activity as 0 for the old theme or 1 for the new one, then dismisses itself.
 */
package com.zalmerio.android.ui.main;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.app.BaseDialogFragment;

/**
 * Dialog that lets the user keep the old main theme or try the new one.
 */
public class MaiThemeGuideFragment extends BaseDialogFragment {
    private OnThemeChosenListener listener;

    public static MaiThemeGuideFragment newInstance() {
        return new MaiThemeGuideFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A colour of 0 makes the window background transparent, so only the layout's own drawing
        // shows.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mai_theme_guide;
    }

    @Override
    public void inject() {

    }

    @Override
    public void initListener() {
        // The hosting activity is cast to the listener, so an activity that does not implement
        // OnThemeChosenListener fails here with a ClassCastException.
        listener = (OnThemeChosenListener) getActivity();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_mai_theme_guide_dialog_use_old)
    public void onUseOldClick(View v) {
        if (listener != null) {
            listener.onThemeChosen(0);
        }
        // Dismissing with state loss allowed keeps the click from failing if the activity has
        // already saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mai_theme_guide_dialog_try_new)
    public void onTryNewClick(View v) {
        if (listener != null) {
            listener.onThemeChosen(1);
        }
        dismissAllowingStateLoss();
    }

    public interface OnThemeChosenListener {
        void onThemeChosen(int theme);
    }
}
