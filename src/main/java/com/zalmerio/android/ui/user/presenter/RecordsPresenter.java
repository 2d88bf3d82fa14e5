package com.zalmerio.android.ui.user.presenter;

import com.zalmerio.android.ui.user.view.RecordsView;

import javax.inject.Inject;

/**
 * The coin records screen's presenter: it holds the screen while it is open.
 */
public class RecordsPresenter {
    private RecordsView view;

    @Inject
    public RecordsPresenter() {
    }

    public void attachView(RecordsView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
