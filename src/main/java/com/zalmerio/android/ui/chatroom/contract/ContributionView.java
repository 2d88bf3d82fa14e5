package com.zalmerio.android.ui.chatroom.contract;

/**
 * The room's contributors dialog as the contributors presenter's view: its messages are toasts and
 * a page that could not load shows its error state.
 */
public interface ContributionView extends com.zalmerio.android.ui.chatroom.view.ContributionView {
    void showToast(String message);

    @Override
    default void showMessage(String message) {
        showToast(message);
    }

    @Override
    default void showNoNetwork() {
        showError();
    }
}
