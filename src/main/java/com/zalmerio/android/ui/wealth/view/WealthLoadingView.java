/*
 * Lets a presenter show and hide a screen's loading state.
 */
package com.zalmerio.android.ui.wealth.view;

public interface WealthLoadingView {
    void showLoading();

    void hideLoading();
}
