/*
 * Callbacks a change-password screen gives its presenter for errors, toasts, progress and the
 * network outcome.
 */
package com.zalmerio.android.ui.account.view;

import android.content.Context;

public interface ChangePasswordView {
    Context getViewContext();

    void showError(String errorMsg);

    void showToast(int id);

    void showProgress(int messageResId);

    void hideProgress();

    void onNetworkResult(boolean isSuccess);
}
