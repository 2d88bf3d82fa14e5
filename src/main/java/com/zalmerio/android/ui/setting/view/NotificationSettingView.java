package com.zalmerio.android.ui.setting.view;

import android.content.Context;

import com.zalmerio.android.data.network.response.user.UserSubscribeListResponse;

public interface NotificationSettingView {
    Context getViewContext();

    void showMessage(String message);

    void setNotificationEnabled(boolean enabled);

    void setNotificationDisturbEnabled(boolean enabled);

    /** One more page of the followed broadcasters and whether each one's lives are notified. */
    void showSubscribeList(UserSubscribeListResponse response);

    void showNoNetworkState();

    void showErrorState();

    void showEmptyState();

    /** A change of a broadcaster's notification failed: its switch goes back. */
    void revertSubscribeState(int position, boolean subscribe);
}
