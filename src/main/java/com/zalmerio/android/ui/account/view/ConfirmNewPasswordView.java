/*
 * What ConfirmNewPasswordPresenter calls on its screen: progress with a message resource, toasts,
 * the account response after a reset, and onNetworkResult(false) for non-HTTP errors.
 */
package com.zalmerio.android.ui.account.view;

import android.content.Context;

import com.zalmerio.android.data.network.response.account.AccountResponse;

public interface ConfirmNewPasswordView {
    Context getViewContext();

    void showError(String errorMsg);

    void showToast(int messageResId);

    void showProgress(int messageResId);

    void hideProgress();

    void onPasswordChanged(AccountResponse accountResponse);

    void onNetworkResult(boolean isSuccess);
}
