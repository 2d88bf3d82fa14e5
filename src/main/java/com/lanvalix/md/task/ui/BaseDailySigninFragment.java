package com.lanvalix.md.task.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.task.DailySignInHost;
import com.lanvalix.md.task.model.SignInAward;

import java.util.List;

import base.widget.dialog.core.BaseDialogFragment;
import base.widget.fragment.BaseViewBindingFragment;

/**
 * A page of the daily sign-in dialog: it reads the dialog's awards and titles through viewModel
 * (null when the page is not in that dialog).
 */
public abstract class BaseDailySigninFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements View.OnClickListener {

    protected SignInViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        viewModel = parent instanceof DailySignInHost ? new SignInViewModel((DailySignInHost) parent) : null;
    }

    @Override
    protected void onViewBindingCreated(@NonNull VB viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
    }

    @Override
    public void onClick(View v) {
    }

    /** What the sign-in request says of where it came from: the page that opened the dialog. */
    protected String getSignInParam() {
        return viewModel == null ? "" : viewModel.host.getSource();
    }

    /** Closes the dialog that holds this page. */
    protected void dismissDialog() {
        Fragment parent = getParentFragment();
        if (parent instanceof BaseDialogFragment) {
            ((BaseDialogFragment) parent).dismiss();
        }
    }

    /** The dialog's data as its pages read it. */
    public static class SignInViewModel {
        private final DailySignInHost host;

        SignInViewModel(DailySignInHost host) {
            this.host = host;
        }

        public List<SignInAward> getSignInAwards() {
            return host.getAwards();
        }

        /** The sign-in title images, by panel position. */
        public List<String> getSignInLabels() {
            return host.getTitles();
        }

        /** The noble title images, by panel position. */
        public List<String> getRichLabels() {
            return host.getSubtitles();
        }

        public SignInAward getResultAward() {
            return host.getSelectedAward();
        }

        public void showSignInResult(SignInAward award) {
            host.showSignInResult(award);
        }
    }
}
