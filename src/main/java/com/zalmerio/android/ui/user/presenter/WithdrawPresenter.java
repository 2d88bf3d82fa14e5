package com.zalmerio.android.ui.user.presenter;

import com.zalmerio.android.ui.user.view.WithdrawView;

import javax.inject.Inject;

/**
 * The withdraw screen's presenter: it holds the screen while it is open.
 */
public class WithdrawPresenter {
    private WithdrawView view;

    @Inject
    public WithdrawPresenter() {
    }

    public void attachView(WithdrawView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
